// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.attachment.AttachmentType;

public class Entity {
	public final Map<AttachmentType<?>, Object> data = new HashMap<>();
	final ServerLevel level;
	double x, y, z;
	public Entity(ServerLevel level, double x, double y, double z) { this.level = level; teleportTo(x, y, z); }
	public ServerLevel level() { return level; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	/**
	 * Rotation is always 0 here, unlike a real entity's facing.
	 */
	public float getYRot() { return 0; }
	public float getXRot() { return 0; }
	public void teleportTo(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) data.computeIfAbsent(type.get(), key -> key.defaultValue.get()); }
	public <T> void setData(Supplier<AttachmentType<T>> type, T value) { data.put(type.get(), value); }
}
