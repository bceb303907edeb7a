/* Stand-in for the game server's API, which can't be had here: only the members that the plug-in calls. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Collection<Player> onlinePlayers;
	private static PluginManager pluginManager;

	private Bukkit() {
	}

	/** Called by the server that runs the plug-in. */
	public static void setServer(Collection<Player> players, PluginManager manager) {
		onlinePlayers = players;
		pluginManager = manager;
	}

	public static Collection<Player> getOnlinePlayers() {
		return onlinePlayers;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
