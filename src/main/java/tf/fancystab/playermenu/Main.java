/*
 * Builds 54-slot inventory menus of player heads for a TPA menu and a kick menu, plus a page of
 * kick reasons, and opens them through the pmenu command. Three YAML files in the data folder are
 * loaded into fields when the plugin object is constructed, and onEnable writes defaults into any
 * file that is missing before registering the listener. Each command from a player first rebuilds
 * up to four TPA pages and four kick pages from the online list into the inventory fields, and the
 * subcommands then open one of those fields. The reasons page is built only when its own
 * subcommand runs, and reloadConfigs replaces the three configuration objects with fresh loads.
 */
package tf.fancystab.playermenu;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * The four TPA pages. When fewer pages are needed, the unused fields point at the last real
	 * page, so up to four fields can share one inventory.
	 */
	Inventory inv;
	Inventory inv2;
	Inventory inv3;
	Inventory inv4;
	
	/**
	 * Each player command recreates all four kick pages while fewer than 216 are online; with 216
	 * or more, the pages from an earlier command stay in place.
	 */
	Inventory kickinv;
	Inventory kickinv2;
	Inventory kickinv3;
	Inventory kickinv4;

	/**
	 * Created anew on every openkickreasons subcommand, so it always reflects the reasons
	 * configuration held in memory at that moment.
	 */
	Inventory reasonkick;
	
	/**
	 * Loaded while the plugin object is constructed, before onEnable has made the folder or file,
	 * so on a first run it starts empty and createConfigs fills it.
	 */
	File reasons = new File(this.getDataFolder() + "/reasons.yml");
	FileConfiguration reasonsconfig = YamlConfiguration.loadConfiguration(reasons); 

	File config = new File(this.getDataFolder() + "/config.yml");
	FileConfiguration configfile = YamlConfiguration.loadConfiguration(config); 

	/**
	 * Maps players.<name>.skin to the name whose skin that player's head shows; a name with no
	 * entry shows its own skin.
	 */
	File players = new File(this.getDataFolder() + "/players.yml");
	FileConfiguration playersfile = YamlConfiguration.loadConfiguration(players); 
	
	//Create Listener
    private PluginListener plist = new PluginListener(this);

	
	//plugin onEnable
    public void onEnable(){
    	
    	//load/create files
    	createConfigs();
    	
        //Register Listeners
    	
        this.getServer().getPluginManager().registerEvents(this.plist, this);
    	
        //print startup message
        this.getLogger().info("PlayerMENU Enabled!");
    }
    
    /**
     * Replaces the objects instead of editing them. Menus already built keep their titles and
     * contents until the next command rebuilds them.
     */
    public void reloadConfigs(){
    	configfile = YamlConfiguration.loadConfiguration(config); 
    	reasonsconfig = YamlConfiguration.loadConfiguration(reasons);
    	playersfile = YamlConfiguration.loadConfiguration(players);
    }
    

    /**
     * Each file is handled on its own. An existing file is never touched, so edits survive a
     * restart, while a missing one is created and filled with defaults. An IOException only prints
     * a trace, and the next file still runs.
     */
    public void createConfigs(){
    	
    	//no server creates the data folder, and createNewFile needs it
    	this.getDataFolder().mkdirs();
    	
    	//reasons.yml
    	if(!reasons.exists()){
    		try {
    			reasons.createNewFile();
				// Writes into the same object loaded at construction, as the two calls below also
				// do, so the defaults are in memory at once without a reload.
				this.saveReasons(reasonsconfig, reasons);
			} catch (IOException e) {
				e.printStackTrace();
			} 
    	}
    	
    	//config.yml
    	if(!config.exists()){
    		try {
				config.createNewFile();
				this.saveConfig(configfile, config);
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}
    	
    	//players.yml
    	if(!players.exists()){
    		try {
				players.createNewFile();
				this.savePlayers(playersfile, players);
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}
    	
    }
    
    /**
     * Sets nine reasons, each with a display name, an inventory slot and a material name, then
     * saves once at the end. Keys already in the object stay beside these.
     */
    public void saveReasons(FileConfiguration reasonsconfig, File reasons){
    	
    	try {
			
			reasonsconfig.set("reason.kicktitle", "Kick Reasons");
			reasonsconfig.set("reason.kick1.Name", "Reason1");
			reasonsconfig.set("reason.kick2.Name", "Reason2");
			reasonsconfig.set("reason.kick3.Name", "Reason3");
			reasonsconfig.set("reason.kick4.Name", "Reason4");
			reasonsconfig.set("reason.kick5.Name", "Reason5");
			reasonsconfig.set("reason.kick6.Name", "Reason6");
			reasonsconfig.set("reason.kick7.Name", "Reason7");
			reasonsconfig.set("reason.kick8.Name", "Reason8");
			reasonsconfig.set("reason.kick9.Name", "Reason9");

			// Slots count from 0 across rows of 9, so 21 is row 2, column 3 (21 / 9 = 2, 21 % 9 =
			// 3). Together with 22, 23, 30 to 32 and 39 to 41, the nine reasons form a 3-by-3
			// block near the middle of the page.
			reasonsconfig.set("reason.kick1.Position", 21);
			reasonsconfig.set("reason.kick2.Position", 22);
			reasonsconfig.set("reason.kick3.Position", 23);
			reasonsconfig.set("reason.kick4.Position", 30);
			reasonsconfig.set("reason.kick5.Position", 31);
			reasonsconfig.set("reason.kick6.Position", 32);
			reasonsconfig.set("reason.kick7.Position", 39);
			reasonsconfig.set("reason.kick8.Position", 40);
			reasonsconfig.set("reason.kick9.Position", 41);
			
			// Stored as text and turned back into a Material when the reasons page is built.
			reasonsconfig.set("reason.kick1.Material", "PAPER");
			reasonsconfig.set("reason.kick2.Material", "PAPER");
			reasonsconfig.set("reason.kick3.Material", "PAPER");
			reasonsconfig.set("reason.kick4.Material", "PAPER");
			reasonsconfig.set("reason.kick5.Material", "PAPER");
			reasonsconfig.set("reason.kick6.Material", "PAPER");
			reasonsconfig.set("reason.kick7.Material", "PAPER");
			reasonsconfig.set("reason.kick8.Material", "PAPER");
			reasonsconfig.set("reason.kick9.Material", "PAPER");
			
			reasonsconfig.save(reasons);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    }
    
    /**
     * Writes one sample entry showing the layout: the key under players is an online name, and
     * skin names the head texture to use for it.
     */
    public void savePlayers(FileConfiguration playersfile, File players){
    	try {
			playersfile.set("players.Playername.skin", "PremiumPlayer");
			playersfile.save(players);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Has two parameters, so it is an overload beside JavaPlugin's no-argument saveConfig() rather
     * than a replacement for it. The titles it writes are read each time a page is created:
     * tpa.pageN for TPA pages and kick.pageN for kick pages.
     */
    public void saveConfig(FileConfiguration configfile, File config){
    	
    	try {
    		configfile.set("tpa.page1", "TPA Menu Page 1");
    		configfile.set("tpa.page2", "TPA Menu Page 2");
    		configfile.set("tpa.page3", "TPA Menu Page 3");
    		configfile.set("tpa.page4", "TPA Menu Page 4");
    		
    		configfile.set("kick.page1", "Kick Menu Page 1");
    		configfile.set("kick.page2", "Kick Menu Page 2");
    		configfile.set("kick.page3", "Kick Menu Page 3");
    		configfile.set("kick.page4", "Kick Menu Page 4");
    		
			configfile.save(config);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    }

    
  //plugin onDisable
    public void onDisable(){
    	
    	//print shutdown message
    	this.getLogger().info("PlayerMENU Disabled!");

    }
    
	/**
	 * Every command that a player routes here first rebuilds the TPA and kick menus from the current online
	 * list, before the label and arguments are checked. So the page subcommands open pages built
	 * during this same call. Reload and usage messages also pay for the rebuild.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		// Counted once here to choose how many TPA pages to create. The loops walk the online list
		// again and number the players with n as they go.
		int playerCount = Bukkit.getOnlinePlayers().size();
		
		// The menus belong to a player, so the console skips the rebuild and gets its message below.
		if(sender instanceof Player){
		// All four kick pages are recreated below 216 online, whatever the count; the later pages
		// simply stay empty of heads when the count does not reach them.
		if(playerCount < 216){
			
			kickinv = Bukkit.createInventory((Player) sender, 54, configfile.getString("kick.page1"));
			kickinv2 = Bukkit.createInventory((Player) sender, 54, configfile.getString("kick.page2"));
			kickinv3 = Bukkit.createInventory((Player) sender, 54, configfile.getString("kick.page3"));
			kickinv4 = Bukkit.createInventory((Player) sender, 54, configfile.getString("kick.page4"));
			
			ItemStack nextpage = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta metanext = nextpage.getItemMeta();
			metanext.setDisplayName("Next Page");
			nextpage.setItemMeta(metanext);
			
			ItemStack prevpage = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta metaprev = prevpage.getItemMeta();
			metaprev.setDisplayName("Previous Page");
			prevpage.setItemMeta(metaprev);
			
			// In a 54-slot page, 53 is the bottom-right slot and 45 the bottom-left one. Page 1
			// gets only Next, page 4 only Previous, and pages 2 and 3 get both.
			kickinv.setItem(53, nextpage);
			kickinv2.setItem(53, nextpage);
			kickinv3.setItem(53, nextpage);
			kickinv2.setItem(45, prevpage);
			kickinv3.setItem(45, prevpage);
			kickinv4.setItem(45, prevpage);
			
			//n is advanced once per online player, by the first page check
			int n = 0;
			for (Player p: Bukkit.getOnlinePlayers()) 
			{
				// Ranges by n: 1 to 52 go to page 1, 53 to 104 to page 2, 105 to 156 to page 3 and
				// 157 to 215 to page 4. Hidden players and the sender still use up a number, so a
				// page can hold fewer heads than its range. Example: with 60 online, numbers 53 to
				// 60 go to page 2.
				if (++n < 53) 
				{
					//Page 1
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						// Data value 3 gives the player-head form of SKULL_ITEM; the owner set
						// below chooses the skin.
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						// If a players.<name> section is present, the head shows the configured
						// skin, while the display name stays the real name used to identify the
						// player.
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						// addItem fills the first empty slot, so heads pack from slot 0 and step
						// around the star slots.
						kickinv.addItem(head);
					}
				}
				else if (n < 105) 
				{
					//Page 2
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						kickinv2.addItem(head);
					}
				}
				else if (n < 157) 
				{
					//Page 3
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						kickinv3.addItem(head);
					}
				}
				else if (n < 216) 
				{
					//Page 4
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						kickinv4.addItem(head);
					}
				}
			}	
		}
		
		//If the server has less than 54 players on
		if(playerCount < 54){
			// Below 54 online one page fits everyone: at most 53 players minus the sender is 52
			// heads for 54 slots, so this page has no star.
			inv = Bukkit.createInventory((Player) sender, 54, configfile.getString("tpa.page1"));
			//a page past the last one opens the last one, not a missing or old page
			inv2 = inv3 = inv4 = inv;
			for (Player p: Bukkit.getOnlinePlayers()) 
			{
				if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){

					ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
					SkullMeta meta = (SkullMeta) head.getItemMeta();
					meta.setDisplayName(p.getName());
						
					if(playersfile.get("players." + p.getName()) != null){
						meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
					}else{
						meta.setOwner(p.getName());
					}
					head.setItemMeta(meta);

					inv.addItem(head);
				}
			}
			
		//If the server has between 54 and 108 players on
		}
		else if(playerCount >= 54 && playerCount <= 108){
			// From 54 to 108 online there are two pages; pages 3 and 4 alias page 2 so their
			// subcommands still open a page from this call.
			inv = Bukkit.createInventory((Player) sender, 54, configfile.getString("tpa.page1"));
			inv2 = Bukkit.createInventory((Player) sender, 54, configfile.getString("tpa.page2"));
			inv3 = inv4 = inv2;
			
			ItemStack nextpage = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta metanext = nextpage.getItemMeta();
			metanext.setDisplayName("Next Page");
			nextpage.setItemMeta(metanext);
			
			// Only page 1 gets Next. The TPA pages carry no Previous star, unlike the kick pages.
			inv.setItem(53, nextpage);
			int n = 0;
			for (Player p: Bukkit.getOnlinePlayers()) 
			{
				n++;
				// Numbers 1 to 53 fill page 1's free slots 0 to 52, and every later number goes to
				// page 2. Example: at 70 online, numbers 54 to 70 land on page 2.
				if (n < 54) 
				{
					//Page 1
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						inv.addItem(head);
					}
				}
				else 
				{
					//Page 2
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						inv2.addItem(head);
					}
				}
			}			
		}
		//If the server has between 108 and 162 players on
		else if(playerCount > 108 && playerCount <= 162){
			// From 109 to 162 online there are three pages, and page 4 aliases page 3.
			inv = Bukkit.createInventory((Player) sender, 54, configfile.getString("tpa.page1"));
			inv2 = Bukkit.createInventory((Player) sender, 54, configfile.getString("tpa.page2"));
			inv3 = Bukkit.createInventory((Player) sender, 54, configfile.getString("tpa.page3"));
			inv4 = inv3;
			
			ItemStack nextpage = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta metanext = nextpage.getItemMeta();
			metanext.setDisplayName("Next Page");
			nextpage.setItemMeta(metanext);
			
			inv.setItem(53, nextpage);
			inv2.setItem(53, nextpage);
			int n = 0;
			for (Player p: Bukkit.getOnlinePlayers()) 
			{
				// Ranges: 1 to 53 go to page 1, 54 to 106 to page 2 and 107 to 162 to page 3.
				// Pages 1 and 2 each have 53 slots free beside their star.
				if (++n < 54) 
				{
					//Page 1
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						inv.addItem(head);
					}
				}
				else if (n < 107) 
				{
					//Page 2
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						inv2.addItem(head);
					}
				}
				else if (n <= 162) 
				{
					//Page 3
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						inv3.addItem(head);
					}
				}
			}			
		}
		//If the server has between 162 and 216 players on
		else if(playerCount > 162 && playerCount <= 216){
			// From 163 to 216 online, all four TPA pages are created separately, so no field
			// aliases another.
			inv = Bukkit.createInventory((Player) sender, 54, configfile.getString("tpa.page1"));
			inv2 = Bukkit.createInventory((Player) sender, 54, configfile.getString("tpa.page2"));
			inv3 = Bukkit.createInventory((Player) sender, 54, configfile.getString("tpa.page3"));
			inv4 = Bukkit.createInventory((Player) sender, 54, configfile.getString("tpa.page4"));
			
			ItemStack nextpage = new ItemStack(Material.NETHER_STAR, 1);
			ItemMeta metanext = nextpage.getItemMeta();
			metanext.setDisplayName("Next Page");
			nextpage.setItemMeta(metanext);
			
			inv.setItem(53, nextpage);
			inv2.setItem(53, nextpage);
			inv3.setItem(53, nextpage);
			
			
			int n = 0;
			for (Player p: Bukkit.getOnlinePlayers()) 
			{
				// Ranges: 1 to 53, 54 to 106, 107 to 159 and 160 to 216 for pages 1 to 4. Example:
				// at 170 online, numbers 160 to 170 fill page 4.
				if (++n < 54) 
				{
					//Page 1
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						inv.addItem(head);
					}
				}
				else if (n < 107) 
				{
					//Page 2
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						inv2.addItem(head);
					}
				}
				else if (n < 160) 
				{
					//Page 3
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						inv3.addItem(head);
					}
				}
				else if (n <= 216) 
				{
					//Page 4
					if (((Player) sender).canSee(p) && !p.getName().equals(sender.getName())){
	
						ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) head.getItemMeta();
						meta.setDisplayName(p.getName());
							
						if(playersfile.get("players." + p.getName()) != null){
							meta.setOwner(playersfile.getString("players." + p.getName() + ".skin"));
						}else{
							meta.setOwner(p.getName());
						}
						head.setItemMeta(meta);
	
						inv4.addItem(head);
					}
				}
			}			
		}
		}
		
		
	
	//Command used in plugin
    if(label.equalsIgnoreCase("pmenu"))
    {
    	
    	//If command wasn't run by a player
	     if (!(sender instanceof Player)) {
	         // The console reaches this check with no menus built, and it is turned away before
	         // any cast to Player.
	         sender.sendMessage("This command can only be run by a player.");
	     } else 
     	//Correct usage
     	if (args.length != 1) {
     		// Any argument count other than one, including none, prints the same usage text as an
     		// unknown subcommand.
     		sender.sendMessage(ChatColor.RED + "[PlayerMENU] Usage:");
     		sender.sendMessage(ChatColor.RED + "[PlayerMENU] /pmenu tpa");
     		sender.sendMessage(ChatColor.RED + "[PlayerMENU] /pmenu kick");
     		sender.sendMessage(ChatColor.RED + "[PlayerMENU] /pmenu reload");
     	} //Reload the Config
  	    else if(args[0].equalsIgnoreCase("reload")){
  	    	// Reload uses its own permission, separate from playermenu.use and playermenu.kick.
  	    	if (!sender.hasPermission("playermenu.reload")){
  	    		sender.sendMessage(ChatColor.RED +  "You don't have permission for that.");
     		}else{
     			// The menus for this call were built from the old objects before this point, so
     			// new titles appear from the next command on. The reasons page reads the new
     			// values the next time it opens.
     			this.reloadConfigs();
  	    		sender.sendMessage(ChatColor.GREEN + "[PlayerMENU] Config Reloaded");
     		}
    	//Open Main tpa page
     	} else if(args[0].equalsIgnoreCase("tpa")){
     		// Each TPA subcommand checks playermenu.use and opens a page field built at the top of
     		// this same call.
     		if (!sender.hasPermission("playermenu.use")){
  	    		sender.sendMessage(ChatColor.RED +  "You don't have permission for that.");
     		}else{
     			((Player) sender).openInventory(inv);
     		}
     	} else if(args[0].equalsIgnoreCase("opentpapage2")){
     		if (!sender.hasPermission("playermenu.use")){
  	    		sender.sendMessage(ChatColor.RED +  "You don't have permission for that.");
     		}else{
     			((Player) sender).openInventory(inv2);
     		}
     	} else if(args[0].equalsIgnoreCase("opentpapage3")){
     		if (!sender.hasPermission("playermenu.use")){
  	    		sender.sendMessage(ChatColor.RED +  "You don't have permission for that.");
     		}else{
     			((Player) sender).openInventory(inv3);
     		}
     	} else if(args[0].equalsIgnoreCase("opentpapage4")){
     		if (!sender.hasPermission("playermenu.use")){
  	    		sender.sendMessage(ChatColor.RED +  "You don't have permission for that.");
     		}else{
     			((Player) sender).openInventory(inv4);
     		}
     	} else if(args[0].equalsIgnoreCase("openkickpage2")){
     		// The kick subcommands all check playermenu.kick. At 216 or more online they open
     		// pages from an earlier call, because the rebuild above was skipped.
     		if (!sender.hasPermission("playermenu.kick")){
  	    		sender.sendMessage(ChatColor.RED +  "You don't have permission for that.");
     		}else{
     			((Player) sender).openInventory(kickinv2);
     		}
     	} else if(args[0].equalsIgnoreCase("openkickpage3")){
     		if (!sender.hasPermission("playermenu.kick")){
  	    		sender.sendMessage(ChatColor.RED +  "You don't have permission for that.");
     		}else{
     			((Player) sender).openInventory(kickinv3);
     		}
     	} else if(args[0].equalsIgnoreCase("openkickpage4")){
     		if (!sender.hasPermission("playermenu.kick")){
  	    		sender.sendMessage(ChatColor.RED +  "You don't have permission for that.");
     		}else{
     			((Player) sender).openInventory(kickinv4);
     		}
     	} else if(args[0].equalsIgnoreCase("openkickreasons")){
     		if (!sender.hasPermission("playermenu.kick")){
  	    		sender.sendMessage(ChatColor.RED +  "You don't have permission for that.");
     		}else{
     			// Because the inventory is new each time, a reason whose slot changed after a
     			// reload leaves nothing behind at its old slot.
     			reasonkick = Bukkit.createInventory((Player) sender, 54, reasonsconfig.getString("reason.kicktitle"));
     			
     			// Material.getMaterial matches the text against an enum constant name, such as
     			// PAPER.
     			ItemStack reason1 = new ItemStack(Material.getMaterial(reasonsconfig.getString("reason.kick1.Material")), 1);
     			ItemStack reason2 = new ItemStack(Material.getMaterial(reasonsconfig.getString("reason.kick2.Material")), 1);
     			ItemStack reason3 = new ItemStack(Material.getMaterial(reasonsconfig.getString("reason.kick3.Material")), 1);
     			ItemStack reason4 = new ItemStack(Material.getMaterial(reasonsconfig.getString("reason.kick4.Material")), 1);
     			ItemStack reason5 = new ItemStack(Material.getMaterial(reasonsconfig.getString("reason.kick5.Material")), 1);
     			ItemStack reason6 = new ItemStack(Material.getMaterial(reasonsconfig.getString("reason.kick6.Material")), 1);
     			ItemStack reason7 = new ItemStack(Material.getMaterial(reasonsconfig.getString("reason.kick7.Material")), 1);
     			ItemStack reason8 = new ItemStack(Material.getMaterial(reasonsconfig.getString("reason.kick8.Material")), 1);
     			ItemStack reason9 = new ItemStack(Material.getMaterial(reasonsconfig.getString("reason.kick9.Material")), 1);
     			
     			ItemMeta reason1meta = reason1.getItemMeta();
     			ItemMeta reason2meta = reason2.getItemMeta();
     			ItemMeta reason3meta = reason3.getItemMeta();
     			ItemMeta reason4meta = reason4.getItemMeta();
     			ItemMeta reason5meta = reason5.getItemMeta();
     			ItemMeta reason6meta = reason6.getItemMeta();
     			ItemMeta reason7meta = reason7.getItemMeta();
     			ItemMeta reason8meta = reason8.getItemMeta();
     			ItemMeta reason9meta = reason9.getItemMeta();
     			
     			reason1meta.setDisplayName(reasonsconfig.getString("reason.kick1.Name"));
     			reason2meta.setDisplayName(reasonsconfig.getString("reason.kick2.Name"));
     			reason3meta.setDisplayName(reasonsconfig.getString("reason.kick3.Name"));
     			reason4meta.setDisplayName(reasonsconfig.getString("reason.kick4.Name"));
     			reason5meta.setDisplayName(reasonsconfig.getString("reason.kick5.Name"));
     			reason6meta.setDisplayName(reasonsconfig.getString("reason.kick6.Name"));
     			reason7meta.setDisplayName(reasonsconfig.getString("reason.kick7.Name"));
     			reason8meta.setDisplayName(reasonsconfig.getString("reason.kick8.Name"));
     			reason9meta.setDisplayName(reasonsconfig.getString("reason.kick9.Name"));
     			
     			reason1.setItemMeta(reason1meta);
     			reason2.setItemMeta(reason2meta);
     			reason3.setItemMeta(reason3meta);
     			reason4.setItemMeta(reason4meta);
     			reason5.setItemMeta(reason5meta);
     			reason6.setItemMeta(reason6meta);
     			reason7.setItemMeta(reason7meta);
     			reason8.setItemMeta(reason8meta);
     			reason9.setItemMeta(reason9meta);
     			
     			// getInt gives 0 for a missing key, so a reason without Position lands in slot 0.
     			// If two reasons name the same slot, only the later one remains, since setItem
     			// replaces what is there.
     			reasonkick.setItem(reasonsconfig.getInt("reason.kick1.Position"), reason1);
     			reasonkick.setItem(reasonsconfig.getInt("reason.kick2.Position"), reason2);
     			reasonkick.setItem(reasonsconfig.getInt("reason.kick3.Position"), reason3);
     			reasonkick.setItem(reasonsconfig.getInt("reason.kick4.Position"), reason4);
     			reasonkick.setItem(reasonsconfig.getInt("reason.kick5.Position"), reason5);
     			reasonkick.setItem(reasonsconfig.getInt("reason.kick6.Position"), reason6);
     			reasonkick.setItem(reasonsconfig.getInt("reason.kick7.Position"), reason7);
     			reasonkick.setItem(reasonsconfig.getInt("reason.kick8.Position"), reason8);
     			reasonkick.setItem(reasonsconfig.getInt("reason.kick9.Position"), reason9);
     			
     			((Player) sender).openInventory(reasonkick);
     		}
    	//Open Main kick page
     	} else if(args[0].equalsIgnoreCase("kick")){
     		if (!sender.hasPermission("playermenu.kick")){
  	    		sender.sendMessage(ChatColor.RED +  "You don't have permission for that.");
     		}else{
     			((Player) sender).openInventory(kickinv);
     		}
     	} else {
     		//Incorrect usage
     		sender.sendMessage(ChatColor.RED + "[PlayerMENU] Usage:");
     		// Reached for a single unknown argument; the text matches the wrong-count case above.
     		sender.sendMessage(ChatColor.RED + "[PlayerMENU] /pmenu tpa");
     		sender.sendMessage(ChatColor.RED + "[PlayerMENU] /pmenu kick");
     		sender.sendMessage(ChatColor.RED + "[PlayerMENU] /pmenu reload");
     	}	
    }
    // Always true, so Bukkit never shows the plugin.yml usage for this command. Labels other than
    // pmenu that are routed here only cause the rebuild.
    return true;
   }
}
