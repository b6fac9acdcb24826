// Stand-in for Minecraft's item.
package net.minecraft.world.item;

public class Item {
	public static class Properties {}
	public String name;
	/**
	 * Properties are ignored here.
	 */
	public Item(Properties properties) {}
	Item(String name) { this.name = name; }
	public String toString() { return name; }
}
