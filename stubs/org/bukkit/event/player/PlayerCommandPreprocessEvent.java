/* Stand-in for the game server's API, which can't be had here: only the members that the plug-in calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired for a chat line that starts with "/", before the server runs it as a command. */
public class PlayerCommandPreprocessEvent extends PlayerEvent {
	private String message;

	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
