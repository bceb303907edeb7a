/* Stand-in for the game server's API, which can't be had here: only the members that the plug-in calls. */
package org.bukkit.inventory;

import org.bukkit.Material;

/** The 36 main slots of a player, 0-8 being the hotbar, and the held hotbar slot. */
public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private int heldItemSlot;

	/** The stack in the slot, or null when it is empty. */
	public ItemStack getItem(int index) {
		return slots[index];
	}

	/** Puts a copy of the stack into the slot; null or air empties it. */
	public void setItem(int index, ItemStack item) {
		slots[index] = item == null || item.getType() == Material.AIR ? null : new ItemStack(item);
	}

	public void clear(int index) {
		slots[index] = null;
	}

	/** The first empty slot, or -1 when there is none. */
	public int firstEmpty() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				return i;
			}
		}
		return -1;
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	/** The held stack, or an air stack of amount 0 when the hand is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = slots[heldItemSlot];
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}

	public void setItemInHand(ItemStack item) {
		setItem(heldItemSlot, item);
	}
}
