// Stand-in for Minecraft's items.
package net.minecraft.world.item;

public class Items {
	/**
	 * Only three items exist here.
	 */
	public static final Item DIAMOND = new Item("diamond"), NETHERITE_INGOT = new Item("netherite_ingot"), EMERALD = new Item("emerald");
}
