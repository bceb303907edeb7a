/* Stand-in for the game server's API, which can't be had here: only the members that the plug-in calls. */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plug-in's main class, which the server creates, hands its description and folder, and enables. */
public abstract class JavaPlugin {
	private PluginDescriptionFile description;
	private File dataFolder;

	/** Called by the server before onEnable. */
	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Runs a command of plugin.yml; false when it was not used rightly. */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
