/*
 * Runs the InventoryPlus plug-in on the Server class from standin, feeding it console lines and
 * then checking players' slots, chat messages and the YAML files the plug-in writes. Each test
 * gets its own temporary folder. start builds a server there and runs the opening lines, run sends
 * more, and the helpers read back through server.player, so a player must still be online when
 * read. Two tests start a second server on the same folder, which is how they check that data
 * lasts across a restart.
 */
package me.quavetro.InventoryPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

/** Drives the plug-in through the stand-in server, as players on a server would. */
class InventoryPlusTest {
	/**
	 * JUnit makes a fresh folder for each test, so no test sees another's plug-in files.
	 */
	@TempDir
	File folder;

	/**
	 * Replaced on each start; the old server's players are not carried over.
	 */
	Server server;

	/**
	 * Sets up the server and calls its start, which enables the plug-in, before any line runs,
	 * because every line depends on that.
	 */
	void start(String... lines) throws Exception {
		server = new Server(folder);
		server.start();
		run(lines);
	}

	void run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
	}

	/**
	 * Null means the slot is empty, since PlayerInventory keeps empty slots as null.
	 */
	ItemStack slot(String name, int slot) {
		return server.player(name).getInventory().getItem(slot);
	}

	String nameAt(String name, int slot) {
		return slot(name, slot).getItemMeta().getDisplayName();
	}

	List<String> messages(String name) {
		return server.player(name).getMessages();
	}

	/**
	 * Throws IndexOutOfBoundsException when the player has had no message, because get(-1) is out
	 * of range.
	 */
	String last(String name) {
		List<String> messages = messages(name);
		return messages.get(messages.size() - 1);
	}

	/**
	 * Reads a file under the plug-in's data folder and throws if the plug-in never wrote it.
	 */
	String file(String path) throws Exception {
		return new String(Files.readAllBytes(new File(folder, "plugins/InventoryPlus/" + path).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	void startWritesConfigAndStopAndReloadKeepEveryOnlinePlayer() throws Exception {
		start("join Sue", "join Alice creative", "give Alice DIAMOND 5", "chat Alice /inv 2", "reload", "chat Alice /inv 1");
		// 369 and 262 are the Material stub's ids for BLAZE_ROD and ARROW, the default selector
		// and link types.
		assertTrue(file("Config.yml").contains("selector: 369"));
		assertTrue(file("Config.yml").contains("link: 262"));
		// The diamond stored before reload comes back, so a reload keeps the stored hotbars.
		assertEquals(Material.DIAMOND, slot("Alice", 0).getType());
		run("chat Alice /inv 3", "give Alice STONE", "stop");
		// stop alone must write the selected inventory and the current hotbar to the player's
		// file.
		assertTrue(file("Players/Alice.yml").contains("AliceselectedInv: 3"));
		assertTrue(file("Players/Alice.yml").contains("type: STONE"));
	}

	@Test
	void configuredItemTypesAreHandedOutAndLookedFor() throws Exception {
		new File(folder, "plugins/InventoryPlus").mkdirs();
		// 280 is STICK and 264 is DIAMOND in the Material stub.
		Files.write(new File(folder, "plugins/InventoryPlus/Config.yml").toPath(), "selector: 280\nlink: 264\n".getBytes());
		start("join Alice creative", "chat Alice /inv selector");
		PlayerInventory inventory = server.player("Alice").getInventory();
		// Moves the selector out of the hotbar into slot 20.
		inventory.setItem(20, inventory.getItem(0));
		inventory.clear(0);
		run("chat Alice /inv 2", "chat Alice /inv link 3");
		assertEquals(Material.STICK, slot("Alice", 20).getType());
		// The selector in slot 20 is still renamed, so the plug-in must find it by its configured
		// type and not by its slot.
		assertEquals("Inventory Selector, Current:2", nameAt("Alice", 20));
		assertEquals(Material.DIAMOND, slot("Alice", 0).getType());
		run("hold Alice 8", "rightclick Alice");
		assertEquals(ChatColor.GOLD + "Closing Inventory 2", last("Alice"));
	}

	@Test
	void helpListsTheUsageLines() throws Exception {
		start("join Alice creative", "chat Alice /inv", "chat Alice /HELP Inv");
		// /HELP Inv, in mixed case, must also reach the plug-in; its listing starts at index 7,
		// right after the 7 lines from /inv.
		assertEquals(14, messages("Alice").size());
		assertEquals(ChatColor.GOLD + "================ InventoryPlus ================", messages("Alice").get(7));
	}

	@Test
	void switchByNumberStoresAndLoadsTheHotbar() throws Exception {
		start("join Alice creative", "give Alice DIAMOND 5", "chat Alice /inv 2");
		assertEquals(Arrays.asList(ChatColor.GOLD + "woosh", ChatColor.GOLD + "Opening Inventory 2"), messages("Alice"));
		// Inventory 2 starts with an empty hotbar.
		assertNull(slot("Alice", 0));
		assertEquals("Inventory Selector, Current:2", nameAt("Alice", 8));
		run("chat Alice /inv 1");
		assertEquals(5, slot("Alice", 0).getAmount());
		// Back in inventory 1, the selector that /inv 2 put in slot 8 is gone.
		assertNull(slot("Alice", 8));
	}

	@Test
	void selectorOpensTheMenuWhichOpensTheHeldSlotsInventory() throws Exception {
		start("join Alice creative", "give Alice STONE", "chat Alice /inv selector");
		// STONE takes slot 0, so the selector goes to the first empty slot, 1.
		assertEquals("Inventory Selector, Current:1", nameAt("Alice", 1));
		assertEquals(3, slot("Alice", 1).getItemMeta().getEnchants().get(Enchantment.THORNS));
		run("hold Alice 1", "rightclick Alice", "click Alice 4 DIRT", "chat Alice /inv selector");
		assertEquals(ChatColor.GOLD + "Closing Inventory 1", messages("Alice").get(1));
		assertNull(slot("Alice", 0));
		assertEquals(3, slot("Alice", 4).getItemMeta().getEnchants().get(Enchantment.THORNS));
		run("hold Alice 2", "rightclick Alice");
		// Holding slot index 2 in the menu opens inventory 3, since the number is the slot plus
		// one.
		assertEquals(ChatColor.GOLD + "Opening Inventory 3", last("Alice"));
		assertEquals("Inventory Selector, Current:3", nameAt("Alice", 8));
		run("hold Alice 8", "rightclick Alice");
		assertEquals(Material.DIRT, slot("Alice", 4).getType());
		assertNull(slot("Alice", 1));
		run("chat Alice /inv 1");
		// substring(2) drops the colour prefix, which the ChatColor stub makes two characters
		// long.
		assertEquals("command not allowed in inventory selector", last("Alice").substring(2));
	}

	@Test
	void selectorAndLinkReplaceTheHeldItemWhenNoSlotIsEmpty() throws Exception {
		start("join Alice creative");
		// 36 stones fill every slot, so firstEmpty returns -1 and the new items must take the held
		// slot.
		for (int i = 0; i < 36; i++) {
			run("give Alice STONE");
		}
		run("hold Alice 3", "chat Alice /inv selector", "hold Alice 4", "chat Alice /inv link 2");
		assertEquals("Inventory Selector, Current:1", nameAt("Alice", 3));
		assertEquals("Inventory Link 2, Current:1", nameAt("Alice", 4));
	}

	@Test
	void linksOpenTheirInventory() throws Exception {
		start("join Alice creative", "chat Alice /inv link 2", "give Alice DIAMOND 5");
		assertEquals(Material.ARROW, slot("Alice", 0).getType());
		assertEquals("Inventory Link 2, Current:1", nameAt("Alice", 0));
		run("rightclick Alice");
		assertEquals(ChatColor.GOLD + "Opening Inventory 2", last("Alice"));
		run("chat Alice /inv 1", "hold Alice 1", "chat Alice /inv link 3 hand");
		assertEquals(1, slot("Alice", 1).getAmount());
		// Unlike the link made from a number alone, the name for a hand-made link has no space
		// after the comma, and the assertion needs that exact text.
		assertEquals("Inventory Link 3,Current:1", nameAt("Alice", 1));
		run("rightclick Alice");
		assertEquals(ChatColor.GOLD + "Opening Inventory 3", last("Alice"));
	}

	@Test
	void argumentErrors() throws Exception {
		start("join Alice creative");
		String[][] cases = {
			{"/inv 0", "Number too low, min 1"},
			{"/inv 10", "Number too high, max 9"},
			{"/inv foo", "Argument not known"},
			{"/inv link", "Not enough arguments, must be /inv link (number of inventory)"},
			{"/inv link 0", "Number too low, min 1"},
			{"/inv link 10", "Number too high, max 9"},
			{"/inv link x", "Argument not known, must be /inv link (number of inventory)"},
			{"/inv foo 2", "Argument not known"},
			{"/inv link 2 hand", "You must be holding an item"},
			{"/inv link 10 hand", "Number too high, max 9"},
			{"/inv link 2 foot", "Argument not known, must be /inv link (number of inventory) hand"},
			{"/inv link x hand", "Argument not known, must be /inv link (number of inventory) hand"},
			{"/inv foo 2 hand", "Argument not known"},
			{"/inv link 2 hand now", "Too many arguments!"},
		};
		for (String[] c : cases) {
			run("chat Alice " + c[0]);
			// The third argument names the failing command in the assertion message.
			assertEquals(ChatColor.RED + c[1], last("Alice"), c[0]);
		}
		// None of the failing commands may hand out an item.
		assertNull(slot("Alice", 0));
	}

	@Test
	void invDoesNothingOutsideCreative() throws Exception {
		start("join Sue", "give Sue DIAMOND", "chat Sue /inv 2", "chat Sue /inv", "chat Sue /inv 0");
		// Outside creative mode, /inv sends nothing, not even errors, and leaves the hotbar alone.
		assertTrue(messages("Sue").isEmpty());
		assertEquals(Material.DIAMOND, slot("Sue", 0).getType());
	}

	@Test
	void messagesOffSilencesMessagesAndErrors() throws Exception {
		start("join Alice creative", "give Alice DIAMOND", "chat Alice /inv message", "chat Alice /inv 2", "chat Alice /inv 0");
		assertEquals(Arrays.asList(ChatColor.GOLD + "inventory messages set to false"), messages("Alice"));
		// With messages off, the switch still happens, and the error from /inv 0 is not shown
		// either.
		assertNull(slot("Alice", 0));
		run("chat Alice /inv message");
		assertEquals(ChatColor.GOLD + "inventory messages set to true", last("Alice"));
	}

	@Test
	void filesKeepTheInventoriesAcrossQuitAndStart() throws Exception {
		start("join Alice creative", "give Alice DIAMOND 5", "chat Alice /inv save");
		assertEquals(ChatColor.GOLD + "Saved your inventory", last("Alice"));
		// /inv save writes the file at once, without waiting for quit or stop.
		assertTrue(file("Players/Alice.yml").contains("type: DIAMOND"));
		run("chat Alice /inv 2", "give Alice STONE", "chat Alice /inv message", "quit Alice", "stop");
		// The new server makes new Player objects with empty inventories, so what follows can only
		// come from the files.
		start("join Alice creative");
		// Alice quit while in inventory 2, so its stone is what she gets back.
		assertEquals(Material.STONE, slot("Alice", 0).getType());
		run("chat Alice /inv 1");
		assertEquals(5, slot("Alice", 0).getAmount());
		// The messages setting turned off before the restart is still off.
		assertTrue(messages("Alice").isEmpty());
	}

	@Test
	void creativeModePutsBackTheStoredHotbar() throws Exception {
		start("join Alice creative", "give Alice DIAMOND 5", "chat Alice /inv save", "gamemode survival Alice", "give Alice STONE", "gamemode creative Alice");
		assertEquals(Material.DIAMOND, slot("Alice", 0).getType());
		// Returning to creative mode puts the saved hotbar back, dropping the stone given in
		// survival.
		assertNull(slot("Alice", 1));
		run("give Alice DIRT", "gamemode survival Alice", "gamemode creative Alice");
		// The hotbar held when leaving creative mode is the one restored.
		assertEquals(Material.DIRT, slot("Alice", 1).getType());
		run("quit Alice", "stop");
		start("join Alice survival", "gamemode creative Alice");
		// After the restart, the DIRT can only come from the saved file.
		assertEquals(Material.DIRT, slot("Alice", 1).getType());
	}
}
