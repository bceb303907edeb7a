/*
 * Stand-in for the game server, which can't be had here. It loads the plug-in that plugin.yml names
 * the way a server does, and turns console lines into players, their chat commands and events.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps every player who ever joined in seen and the online ones in online, whose live values view
 * goes to Bukkit, so later joins appear in getOnlinePlayers. start must come before run; enable
 * builds a fresh PluginManager and plug-in object, and reload repeats it after onDisable.
 */
public class Server {
	private final File folder;
	private final Map<String, Player> seen = new HashMap<String, Player>();
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private PluginDescriptionFile description;
	private PluginManager pluginManager;
	private JavaPlugin plugin;

	/** A server whose plug-ins keep their data under folder/plugins. */
	public Server(File folder) {
		this.folder = folder;
	}

	/** Runs a server in the working folder on the lines of standard input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			if (!server.run(line)) {
				return;
			}
		}
		server.run("stop");
	}

	/** Reads plugin.yml from the classpath and enables the plug-in it names. */
	public void start() throws Exception {
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		enable();
	}

	private void enable() throws Exception {
		pluginManager = new PluginManager();
		Bukkit.setServer(online.values(), pluginManager);
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins" + File.separator + description.getName()));
		plugin.onEnable();
	}

	/** A player who is online. */
	public Player player(String name) {
		Player player = online.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** Runs one console line; false once the server has stopped. */
	public boolean run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "join":
					join(words[1], words.length > 2 ? GameMode.valueOf(words[2].toUpperCase()) : GameMode.SURVIVAL);
					break;
				case "quit":
					pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
					online.remove(words[1]);
					break;
				case "gamemode":
					gameMode(player(words[2]), GameMode.valueOf(words[1].toUpperCase()));
					break;
				case "give":
					PlayerInventory inventory = player(words[1]).getInventory();
					int amount = words.length > 3 ? Integer.parseInt(words[3]) : 1;
					inventory.setItem(inventory.firstEmpty(), new ItemStack(Material.valueOf(words[2].toUpperCase()), amount));
					break;
				case "hold":
					player(words[1]).getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
					break;
				case "chat":
					chat(player(words[1]), line.trim().split("\\s+", 3)[2]);
					break;
				case "rightclick":
					pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_AIR));
					break;
				case "click":
					ItemStack cursor = new ItemStack(Material.valueOf(words[3].toUpperCase()));
					pluginManager.callEvent(new InventoryClickEvent(player(words[1]), Integer.parseInt(words[2]), cursor));
					break;
				case "inventory":
					print(player(words[1]));
					break;
				case "reload":
					plugin.onDisable();
					enable();
					break;
				case "stop":
					plugin.onDisable();
					return false;
				default:
					System.out.println("Unknown command. Lines: join NAME [creative|survival], quit NAME, gamemode MODE NAME, give NAME MATERIAL [AMOUNT], hold NAME SLOT, chat NAME TEXT, rightclick NAME, click NAME SLOT MATERIAL, inventory NAME, reload, stop");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	private void join(String name, GameMode mode) {
		Player player = seen.get(name);
		if (player == null) {
			player = new Player(name);
			seen.put(name, player);
		}
		player.setGameMode(mode);
		online.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	private void gameMode(Player player, GameMode mode) {
		if (player.getGameMode() != mode) {
			pluginManager.callEvent(new PlayerGameModeChangeEvent(player, mode));
			player.setGameMode(mode);
		}
	}

	/** A line that starts with "/" is a command once PlayerCommandPreprocessEvent has had it. */
	private void chat(Player player, String text) {
		if (!text.startsWith("/")) {
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
		pluginManager.callEvent(event);
		String[] words = event.getMessage().substring(1).split(" ");
		if (description.getCommands().containsKey(words[0].toLowerCase())) {
			// Only plugin.yml commands reach the plug-in, matched by their lowercased first word.
			// Unlike a real server, other commands and plain chat go nowhere, and a false result
			// from onCommand shows no usage text.
			plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private static void print(Player player) {
		PlayerInventory inventory = player.getInventory();
		System.out.println(player.getName() + " holds slot " + inventory.getHeldItemSlot());
		for (int i = 0; i < 36; i++) {
			ItemStack item = inventory.getItem(i);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				String name = meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : "";
				System.out.println("  " + i + ": " + item.getType() + " x" + item.getAmount() + name + (meta.getEnchants().isEmpty() ? "" : " " + meta.getEnchants()));
			}
		}
	}
}
