/* Stand-in for the game server's API, which can't be had here: only the members that the plug-in calls. */
package org.bukkit.event.player;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/** Fired before the player's game mode changes. */
public class PlayerGameModeChangeEvent extends PlayerEvent {
	private final GameMode newGameMode;

	public PlayerGameModeChangeEvent(Player player, GameMode newGameMode) {
		super(player);
		this.newGameMode = newGameMode;
	}

	public GameMode getNewGameMode() {
		return newGameMode;
	}
}
