// Stand-in for Minecraft's dropped item.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ItemEntity extends Entity {
	public final ItemStack stack;
	public ItemEntity(ServerLevel level, double x, double y, double z, ItemStack stack) { super(level, x, y, z); this.stack = stack; }
	/**
	 * Both setters do nothing in this stub.
	 */
	public void setPickUpDelay(int ticks) {}
	public void setUnlimitedLifetime() {}
}
