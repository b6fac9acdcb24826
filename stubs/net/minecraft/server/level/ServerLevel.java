// Stand-in for Minecraft's server level: a flat world.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel implements LevelAccessor {
	public final Map<String, ServerPlayer> players = new LinkedHashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public String dimension() { return "overworld"; }
	public boolean isClientSide() { return false; }
	/**
	 * Returns 64 for every column, unlike a real level's terrain.
	 */
	public int getHeight(Heightmap.Types type, int x, int z) { return 64; }
	public void addFreshEntity(Entity entity) { entities.add(entity); }
}
