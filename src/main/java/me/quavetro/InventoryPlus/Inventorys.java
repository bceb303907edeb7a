/*
 * Keeps nine stored hotbars for one player and swaps them in and out of the live inventory. In the
 * nine-by-ten grid, row n - 1 holds hotbar slots 0 to 8 of stored set n in its columns 0 to 8.
 * Column 9, read down the rows, holds the player's own hotbar: load stores it when full is set,
 * and save puts it back when load is set. currentInv picks the row counting from one, so it must
 * hold 1 to 9 before load or save runs.
 */
package me.quavetro.InventoryPlus;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventorys 
{
	/**
	 * If still null, load or save creates this as nine rows of ten, so each row has one column
	 * beyond the nine hotbar slots.
	 */
	ItemStack[][] inv;
	
	String currentMode;
	
	/**
	 * Active stored set, counted from one; the methods read and write row currentInv - 1, so the
	 * value must be 1 to 9.
	 */
	int currentInv;
	
	boolean message;
	
	public String mode()
	{
		return currentMode;
	}
	
	public void mode(String value)
	{
		currentMode = value;
	}
	
	public boolean message()
	{
		return message;
	}
	
	public void message(boolean value)
	{
		message = value;
	}
	
	public ItemStack[][] getItems()
	{
		return inv;
	}
	
	public void setItems(ItemStack[][] items)
	{
		inv = items;
	}
	
	public int inv()
	{
		return currentInv;
	}
	
	public void inv(int value)
	{
		currentInv = value;
	}
	
	public void load(Player player, boolean full, Material selector)
	{
		if(inv == null)
		{
			inv = new ItemStack[][]
					{
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10]
					};
		}
		// Hotbar slot i goes into column 9 of row i, so the nine rows together hold one whole
		// hotbar outside the numbered sets.
		if(full)
		{
			for(int i = 0; i < 9; i++)
			{
				inv[i][9] = player.getInventory().getItem(i);
			}
		}
		
		// Clearing first means a null entry in the row leaves its slot empty instead of keeping
		// the old item.
		for(int i = 0; i < 9; i++)
		{
			player.getInventory().clear(i);
		}
		boolean newInv = true;
		
		for(int i = 0; i < 9; i++)
		{
			player.getInventory().setItem(i, inv[currentInv - 1][i]);
			try
			{
				// throws for an empty slot, so newInv stays true only if every slot is empty
				inv[currentInv - 1][i].getAmount();
				newInv = false;
			}
			catch(NullPointerException e)
			{
				
			}
		}
		
		// Scans all 36 main inventory slots, hotbar included, so selectors and links anywhere show
		// the new number.
		for(int i = 0; i < 36; i++)
		{
			try
			{
				// throws for an empty slot, which is then skipped
				player.getInventory().getItem(i).getAmount();
				// Any NullPointerException in this check skips the slot. Selectors of the configured
				// type are relabelled with the current number.
				if(player.getInventory().getItem(i).getItemMeta().getDisplayName().contains("Inventory Selector") && player.getInventory().getItem(i).getType() == selector)
				{
					ItemStack item = new ItemStack(selector);
					ItemMeta meta = item.getItemMeta();
		    		meta.setDisplayName("Inventory Selector, Current:" + currentInv);
		    		meta.addEnchant(Enchantment.THORNS, 3, true);
		    		item.setAmount(1);
		    		item.setItemMeta(meta);
		    		player.getInventory().setItem(i, item);
				}
				if(player.getInventory().getItem(i).getItemMeta().getDisplayName().contains("Inventory Link"))
				{
					ItemStack item = player.getInventory().getItem(i);
					ItemMeta meta = item.getItemMeta();
		    		// "Inventory Link " is 15 characters long, so charAt(15) is the one character
		    		// after it: a name starting "Inventory Link 4" keeps 4 and gains ", Current:"
		    		// plus currentInv.
		    		meta.setDisplayName("Inventory Link " + player.getInventory().getItem(i).getItemMeta().getDisplayName().charAt(15) + ", Current:" + currentInv);
		    		meta.addEnchant(Enchantment.THORNS, 3, true);
		    		item.setAmount(1);
		    		item.setItemMeta(meta);
		    		player.getInventory().setItem(i, item);
				}
			}
			catch(NullPointerException e)
			{
				
			}
		}
		// An empty row other than set 1 gets a selector in the last hotbar slot, so the player can
		// still switch away from it.
		if(newInv && currentInv != 1)
		{
			ItemStack item = new ItemStack(selector);
			ItemMeta meta = item.getItemMeta();
    		meta.setDisplayName("Inventory Selector, Current:" + currentInv);
    		meta.addEnchant(Enchantment.THORNS, 3, true);
    		item.setAmount(1);
    		item.setItemMeta(meta);
    		player.getInventory().setItem(8, item);
		}
	}
	public void save(Player player, boolean load)
	{
		if(inv == null)
		{
			inv = new ItemStack[][]
					{
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10],
						new ItemStack[10]
					};
		}
		for(int i = 0; i < 9; i++)
		{
			// Stores the live hotbar into the active row before any restore, so the set being
			// shown is kept.
			inv[currentInv - 1][i] = player.getInventory().getItem(i);
		}
		// With load set, the hotbar that a full load stored in column 9 is put back, undoing the
		// swap.
		if(load)
		{
			for(int i = 0; i < 9; i++)
			{
				player.getInventory().clear(i);
			}
			for(int i = 0; i < 9; i++)
			{
				player.getInventory().setItem(i, inv[i][9]);
			}
		}
	}
}
