// Stand-in of a Minecraft 1.12.2 server (see README): it loads the plugin named by plugin.yml as a
// server does and takes console lines from standard input, printing what players get and see.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {

	private final PrintStream out;
	private final Logger logger = Logger.getAnonymousLogger();
	private final List<Online> online = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Set<String> commands;
	private final JavaPlugin plugin;

	private final CommandSender console = new CommandSender(){
		public void sendMessage(String message){
			out.println("[console] " + message);
		}

		public String getName(){
			return "CONSOLE";
		}

		public boolean hasPermission(String name){
			return true;
		}
	};

	//loads and enables the plugin that plugin.yml on the classpath names
	@SuppressWarnings("unchecked")
	public StandInServer(PrintStream out) throws Exception{
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler(){
			public void publish(LogRecord record){
				StandInServer.this.out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush(){
			}

			public void close(){
			}
		});
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = ((Map<String, Object>) description.get("commands")).keySet();
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception{
		StandInServer server = new StandInServer(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")){
			try {
				server.line(line);
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		server.stop();
	}

	//one console line: join, perm, hide, cmd, click, or a command typed by the console
	public void line(String line) throws Exception{
		String[] words = line.trim().split("\\s+", 3);
		if(words[0].equals("join")){
			for(String name : line.trim().split("\\s+")){
				if(!name.equals("join")){
					online.add(new Online(name));
				}
			}
		}else if(words[0].equals("perm")){
			player(words[1]).permissions.add(words[2]);
		}else if(words[0].equals("hide")){
			player(words[1]).hidden.add(words[2]);
		}else if(words[0].equals("cmd")){
			player(words[1]).performCommand(words[2]);
		}else if(words[0].equals("click")){
			Online player = player(words[1]);
			InventoryClickEvent event = new InventoryClickEvent(player, player.open != null ? player.open : player.getInventory(), Integer.parseInt(words[2]));
			for(Listener listener : listeners){
				for(Method method : listener.getClass().getMethods()){
					// Every annotated method runs in reflection order, with none of Bukkit's
					// priority or ignoreCancelled handling.
					if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
						method.invoke(listener, event);
					}
				}
			}
			out.println(player.getName() + "'s click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
		}else if(!line.trim().isEmpty()){
			dispatch(console, line);
		}
	}

	public void stop(){
		plugin.onDisable();
	}

	private Online player(String name){
		return (Online) getPlayerExact(name);
	}

	private boolean dispatch(CommandSender sender, String line){
		String[] words = line.trim().split("\\s+");
		String label = words[0].toLowerCase();
		// Only the lowercased name matches; the aliases from plugin.yml, which Bukkit honours, are
		// not registered here.
		if(!commands.contains(label)){
			sender.sendMessage("Unknown command");
			return false;
		}
		// A false result sends nothing here, while Bukkit sends the command's usage line from
		// plugin.yml.
		return plugin.onCommand(sender, new Command(label){}, label, Arrays.copyOfRange(words, 1, words.length));
	}

	public List<Online> getOnlinePlayers(){
		return online;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title){
		// The owner is dropped, unlike Bukkit, where the inventory keeps it as its holder.
		return new Chest(size, title);
	}

	public Player getPlayerExact(String name){
		for(Online player : online){
			// Names must match case here, while Bukkit's getPlayerExact ignores case.
			if(player.getName().equals(name)){
				return player;
			}
		}
		return null;
	}

	public PluginManager getPluginManager(){
		return this;
	}

	public Logger getLogger(){
		return logger;
	}

	public void registerEvents(Listener listener, Plugin plugin){
		listeners.add(listener);
	}

	private class Online implements Player {

		private final String name;
		private final Set<String> permissions = new HashSet<>();
		private final Set<String> hidden = new HashSet<>();
		private final Inventory inventory = new Chest(36, "Inventory");
		private Inventory open;

		Online(String name){
			this.name = name;
		}

		public String getName(){
			return name;
		}

		public void sendMessage(String message){
			out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String name){
			return permissions.contains(name);
		}

		public boolean canSee(Player player){
			return !hidden.contains(player.getName());
		}

		public boolean performCommand(String command){
			out.println(name + " performs /" + command);
			return dispatch(this, command);
		}

		public void kickPlayer(String message){
			out.println(name + " is kicked: " + message);
			online.remove(this);
		}

		public Inventory getInventory(){
			return inventory;
		}

		//prints the title and a line for each filled slot
		public InventoryView openInventory(Inventory inventory){
			// The previous menu is replaced without being closed, while Bukkit closes it before
			// opening the next one.
			open = inventory;
			out.println(name + " opens \"" + inventory.getTitle() + "\"");
			for(int slot = 0; slot < inventory.getSize(); slot++){
				ItemStack item = inventory.getItem(slot);
				if(item != null){
					ItemMeta meta = item.getItemMeta();
					out.println("  " + slot + " " + item.getType() + (meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : "")
							+ (meta instanceof SkullMeta ? " owner " + ((SkullMeta) meta).getOwner() : ""));
				}
			}
			return new InventoryView(){};
		}

		public void closeInventory(){
			if(open != null){
				out.println(name + " closes \"" + open.getTitle() + "\"");
				open = null;
			}
		}
	}

	private static class Chest implements Inventory {

		private final ItemStack[] items;
		private final String title;

		Chest(int size, String title){
			this.items = new ItemStack[size];
			this.title = title;
		}

		public int getSize(){
			return items.length;
		}

		public String getTitle(){
			return title;
		}

		public ItemStack getItem(int index){
			return items[index];
		}

		public void setItem(int index, ItemStack item){
			items[index] = item;
		}

		//fills the lowest empty slots and returns what did not fit, by argument index
		public HashMap<Integer, ItemStack> addItem(ItemStack... add){
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for(int i = 0; i < add.length; i++){
				// Each item takes a whole empty slot here, whereas Bukkit first stacks onto equal
				// items.
				int slot = Arrays.asList(items).indexOf(null);
				if(slot < 0){
					left.put(i, add[i]);
				}else{
					items[slot] = add[i];
				}
			}
			return left;
		}
	}
}
