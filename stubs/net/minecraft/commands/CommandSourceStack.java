// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public record CommandSourceStack(Entity getEntity) {
	public record Vec3(double x, double y, double z) {}
	/**
	 * Needs an entity here; Minecraft's works without one.
	 */
	public ServerLevel getLevel() { return getEntity.level(); }
	public Vec3 getPosition() { return new Vec3(getEntity.getX(), getEntity.getY(), getEntity.getZ()); }
}
