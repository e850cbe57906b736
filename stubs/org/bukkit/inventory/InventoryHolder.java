// Stand-in of the Bukkit 1.12.2 API (see README): only what PlayerMENU and the stand-in server call.
package org.bukkit.inventory;

public interface InventoryHolder {

	Inventory getInventory();
}
