// Stand-in of the Bukkit 1.12.2 API (see README): only what PlayerMENU and the stand-in server call.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {

	Collection<? extends Player> getOnlinePlayers();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	Player getPlayerExact(String name);

	PluginManager getPluginManager();

	Logger getLogger();
}
