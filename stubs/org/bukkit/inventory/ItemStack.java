// Stand-in of the Bukkit 1.12.2 API (see README): only what PlayerMENU and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

	private final Material type;
	private Meta meta;

	/**
	 * The amount is dropped here, unlike Bukkit's ItemStack, which keeps it.
	 */
	public ItemStack(Material type, int amount){
		this.type = type;
		this.meta = type == Material.SKULL_ITEM ? new Skull() : new Meta();
	}

	/**
	 * The damage value is ignored too, which Bukkit keeps as durability.
	 */
	public ItemStack(Material type, int amount, short damage){
		this(type, amount);
	}

	public Material getType(){
		return type;
	}

	//a copy: changes show on the item only after setItemMeta
	public ItemMeta getItemMeta(){
		return meta.copy();
	}

	public boolean setItemMeta(ItemMeta itemMeta){
		meta = ((Meta) itemMeta).copy();
		return true;
	}

	private static class Meta implements ItemMeta, Cloneable {

		private String displayName;

		public String getDisplayName(){
			return displayName;
		}

		public void setDisplayName(String name){
			displayName = name;
		}

		public boolean hasDisplayName(){
			return displayName != null;
		}

		Meta copy(){
			try {
				return (Meta) clone();
			} catch (CloneNotSupportedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static class Skull extends Meta implements SkullMeta {

		private String owner;

		public String getOwner(){
			return owner;
		}

		public boolean setOwner(String owner){
			this.owner = owner;
			return true;
		}
	}
}
