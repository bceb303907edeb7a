/* Stand-in for the game server's API, which can't be had here: only the members that the plug-in calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Values under paths, written as YAML. A dotted path such as "Alice.inv0item3" names a value in a
 * nested section. An ItemStack is kept as a section marked "==: ItemStack" and read back as one.
 */
public class FileConfiguration {
	private static final String ITEM = "ItemStack";

	final Map<String, Object> root = new LinkedHashMap<String, Object>();

	public boolean contains(String path) {
		return get(path) != null;
	}

	/** The value at the path, or null. */
	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return toItem(value);
	}

	/** Sets the value at the path, making the sections on the way; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		String key = keys[keys.length - 1];
		if (value == null) {
			section.remove(key);
		} else {
			section.put(key, value instanceof ItemStack ? toMap((ItemStack) value) : value);
		}
	}

	/** Writes all values to the file, making its missing folders. */
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, writer);
		}
	}

	private static Map<String, Object> toMap(ItemStack item) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("==", ITEM);
		map.put("type", item.getType().name());
		map.put("amount", item.getAmount());
		ItemMeta meta = item.getItemMeta();
		if (meta != null) {
			Map<String, Object> stored = new LinkedHashMap<String, Object>();
			if (meta.hasDisplayName()) {
				stored.put("display-name", meta.getDisplayName());
			}
			Map<String, Object> enchants = new LinkedHashMap<String, Object>();
			for (Map.Entry<Enchantment, Integer> enchant : meta.getEnchants().entrySet()) {
				enchants.put(enchant.getKey().name(), enchant.getValue());
			}
			stored.put("enchants", enchants);
			map.put("meta", stored);
		}
		return map;
	}

	private static Object toItem(Object value) {
		if (!(value instanceof Map) || !ITEM.equals(((Map<?, ?>) value).get("=="))) {
			return value;
		}
		Map<?, ?> map = (Map<?, ?>) value;
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"));
		Map<?, ?> stored = (Map<?, ?>) map.get("meta");
		if (stored != null) {
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName((String) stored.get("display-name"));
			for (Map.Entry<?, ?> enchant : ((Map<?, ?>) stored.get("enchants")).entrySet()) {
				meta.addEnchant(Enchantment.valueOf((String) enchant.getKey()), (Integer) enchant.getValue(), true);
			}
			item.setItemMeta(meta);
		}
		return item;
	}
}
