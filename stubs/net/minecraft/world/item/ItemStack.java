// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

public record ItemStack(Item item) {
	public String toString() { return "1 " + item; }
}
