/*
 * Persists one player's hotbar grid, selected set number, mode and message flag to a YAML file
 * named after the player in the plugin's Players folder. createFile must run first, because it
 * sets the file and the loaded data that every other method reads or writes. The loaders return
 * defaults for absent keys: empty slots, a null mode, selection 0 and message true.
 */
package me.quavetro.InventoryPlus;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SaveInv 
{
	File Inventories;
	
	FileConfiguration InventoriesData;
	
	private InventoryPlus plugin;
	
	public SaveInv(InventoryPlus plugin)
	{
		this.plugin = plugin;
	}
	
	public void createFile(Player player)
	{	
		// Rebuilt on each call, so calling it for another player replaces the file and data the
		// other methods use.
		Inventories = new File(plugin.getDataFolder() + File.separator + "Players" + File.separator + player.getName() + ".yml");
		
		InventoriesData = YamlConfiguration.loadConfiguration(Inventories);
	}
	
	public ItemStack[][] loadInv(Player player)
	{		
		ItemStack[][] inv = 
			{
				new ItemStack[10],
				new ItemStack[10],
				new ItemStack[10],
				new ItemStack[10],
				new ItemStack[10],
				new ItemStack[10],
				new ItemStack[10],
				new ItemStack[10],
				new ItemStack[10],
			};

		for(int i = 0; i < 9; i++)
		{
			for(int slot = 0; slot < 10; slot++)
			{
				// Keys join the name, row and column, as in name.inv3item9 for row 3 column 9; an
				// absent key leaves that slot null.
				if(InventoriesData.contains(player.getName() + ".inv" + i + "item" + slot))
				{
					inv[i][slot] = ((ItemStack) InventoriesData.get(player.getName() + ".inv" + i + "item" + slot));
				}
			}
		}
		
		return inv;
	}
	
	public String loadMode(Player player)
	{
		// These keys have no dot after the name, so they sit at the top level beside the player's
		// section, not inside it.
		if(InventoriesData.contains(player.getName() + "mode"))
		{
			return (String) InventoriesData.get(player.getName() + "mode");
		}
		else
		{
			return null;
		}
	}
	
	public int loadSelect(Player player)
	{
		if(InventoriesData.contains(player.getName() + "selectedInv"))
		{
			return (Integer) InventoriesData.get(player.getName() + "selectedInv");
		}
		else
		{
			return 0;
		}
	}
	
	public boolean loadMessage(Player player)
	{
		if(InventoriesData.contains(player.getName() + "message"))
		{
			return (Boolean) InventoriesData.get(player.getName() + "message");
		}
		else
		{
			return true;
		}
	}
	
	public void save(Player player, ItemStack[][] inv, int selectedInv, String mode, boolean message)
	{	
		for(int i = 0; i < 9; i++)
		{
			for(int slot = 0; slot < 10; slot++)
			{
				// All 90 cells are written, so a null cell removes any item stored earlier under
				// that key.
				InventoriesData.set(player.getName() + ".inv" + i + "item" + slot, inv[i][slot]);
			}
		}
		
		InventoriesData.set(player.getName() + "selectedInv", selectedInv);
		
		InventoriesData.set(player.getName() + "mode", mode);
		
		InventoriesData.set(player.getName() + "message", message);
		
		// A failed write is only printed; the data in memory still holds the new values.
		try 
		{
			InventoriesData.save(Inventories);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
}
