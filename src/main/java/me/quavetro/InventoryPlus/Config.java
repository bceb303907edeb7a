/*
 * Reads the selector and link item ids from Config.yml in the plugin's data folder and turns each
 * into a Material, returning them as a two-element array with the selector first and the link
 * second.
 */
package me.quavetro.InventoryPlus;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config  {
	File Config;
	FileConfiguration ConfigData;
	private InventoryPlus plugin;
	 
		public Config(InventoryPlus plugin) {
			this.plugin = plugin;
		}
		
		// Reads the item ids used for the selector and link items, writing defaults when missing
		public Material[] load(){
			 Config = new File(plugin.getDataFolder() + File.separator + "Config.yml");
			 ConfigData = YamlConfiguration.loadConfiguration(Config);
			 // When a key is missing, this call returns the built-in Material. Only the number
			 // written to the file is read on later loads.
			 Material selector = Material.BLAZE_ROD;
			 if(ConfigData.contains("selector")){
				 // The stored value must be an integer, because any other type fails this cast
				 // with a ClassCastException.
				 selector=Material.getMaterial((Integer)ConfigData.get("selector"));
			 }else{
				 ConfigData.set("selector", 369);
				 try {
					// The file is saved right after each default is set, so a missing selector key
					// is written even when the link key already exists.
					ConfigData.save(Config);
				} catch (IOException e) {
					e.printStackTrace();
				}
			 }
			 Material link = Material.ARROW;
			 if(ConfigData.contains("link")){
			  link=Material.getMaterial((Integer)ConfigData.get("link"));
			 }else{
				 ConfigData.set("link", 262);
				 try {
					ConfigData.save(Config);
				} catch (IOException e) {
					e.printStackTrace();
				}
			 }
			  return new Material[]{selector,link};
		}
	}
