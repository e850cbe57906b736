// Stand-in of the Bukkit 1.12.2 API (see README): only what PlayerMENU and the stand-in server call.
package org.bukkit;

public enum Material {

	NETHER_STAR, SKULL_ITEM, PAPER, AIR;

	public static Material getMaterial(String name){
		for(Material material : values()){
			if(material.name().equals(name)){
				return material;
			}
		}
		return null;
	}
}
