// Stand-in of the Bukkit 1.12.2 API (see README): only what PlayerMENU and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

	//plugins/<name from plugin.yml>, known before the subclass's field initializers run
	private final File dataFolder = new File("plugins", (String) new Yaml().<Map<String, Object>>load(
			getClass().getClassLoader().getResourceAsStream("plugin.yml")).get("name"));

	public File getDataFolder(){
		return dataFolder;
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	public Logger getLogger(){
		return getServer().getLogger();
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
