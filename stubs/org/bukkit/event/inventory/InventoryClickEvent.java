/* Stand-in for the game server's API, which can't be had here: only the members that the plug-in calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the player's inventory, with a stack on the cursor. */
public class InventoryClickEvent {
	private final Player whoClicked;
	private final int slot;
	private final ItemStack cursor;

	public InventoryClickEvent(Player whoClicked, int slot, ItemStack cursor) {
		this.whoClicked = whoClicked;
		this.slot = slot;
		this.cursor = cursor;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCursor() {
		return cursor;
	}
}
