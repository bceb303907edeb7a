/* Stand-in for the game server's API, which can't be had here: only the members that the plug-in calls. */
package org.bukkit.command;

/** Whoever runs a command; on this server always a player. */
public interface CommandSender {
}
