// Stand-in of the Bukkit 1.12.2 API (see README): only what PlayerMENU and the stand-in server call.
package org.bukkit.command;

public abstract class Command {

	private final String name;

	protected Command(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}
}
