/* Stand-in for the game server's API, which can't be had here: only the members that the plug-in calls. */
package org.bukkit;

/** Item types with their numeric item ids. */
public enum Material {
	AIR(0), STONE(1), DIRT(3), ARROW(262), DIAMOND(264), STICK(280), BLAZE_ROD(369);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** The type with this item id, or null. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
