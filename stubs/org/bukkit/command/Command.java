/* Stand-in for the game server's API, which can't be had here: only the members that the plug-in calls. */
package org.bukkit.command;

/** A command of plugin.yml, handed to onCommand. */
public class Command {
}
