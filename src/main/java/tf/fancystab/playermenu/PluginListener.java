package tf.fancystab.playermenu;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Makes the menus work: the page stars, the heads and the kick reasons. A menu is told by its
 * title, read from the same config.yml and reasons.yml keys that Main builds the menus with.
 */
public class PluginListener implements Listener {
	
	Main plugin;
	
	//the player picked on a kick page, by the name of the player who picked it
	HashMap<String, String> kicktargets = new HashMap<String, String>();
	
	public PluginListener(Main plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		
		String title = event.getInventory().getTitle();
		int tpapage = this.page(title, "tpa.page");
		int kickpage = this.page(title, "kick.page");
		boolean reasons = title.equals(plugin.reasonsconfig.getString("reason.kicktitle"));
		
		//not one of our menus
		if(tpapage == 0 && kickpage == 0 && !reasons){
			return;
		}
		
		//no item leaves a menu
		event.setCancelled(true);
		
		ItemStack item = event.getCurrentItem();
		if(item == null || item.getType() == Material.AIR){
			return;
		}
		Player player = (Player) event.getWhoClicked();
		String name = item.getItemMeta().getDisplayName();
		
		if(reasons){
			//Kick the player picked before with this reason, if still online
			String picked = kicktargets.get(player.getName());
			Player target = picked == null ? null : Bukkit.getPlayerExact(picked);
			if(target != null){
				target.kickPlayer(name);
			}
			player.closeInventory();
		}else if(name.equals("Next Page") || name.equals("Previous Page")){
			// Going through the command keeps its rebuild and permission checks. Page 1 has its
			// own subcommand, the others openkickpageN or opentpapageN.
			int page = tpapage + kickpage + (name.equals("Next Page") ? 1 : -1);
			String menu = tpapage > 0 ? "tpa" : "kick";
			player.performCommand(page == 1 ? "pmenu " + menu : "pmenu open" + menu + "page" + page);
		}else if(tpapage > 0){
			//TPA request through the server's teleport plugin
			player.closeInventory();
			player.performCommand("tpa " + name);
		}else{
			kicktargets.put(player.getName(), name);
			player.performCommand("pmenu openkickreasons");
		}
	}
	
	/**
	 * The page number 1 to 4 whose title under key1 to key4 in config.yml is this title, or 0.
	 */
	int page(String title, String key){
		for(int i = 1; i <= 4; i++){
			if(title.equals(plugin.configfile.getString(key + i))){
				return i;
			}
		}
		return 0;
	}
}
