// Stand-in for Minecraft's level view.
package net.minecraft.world.level;

import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelAccessor {
	boolean isClientSide();
	int getHeight(Heightmap.Types type, int x, int z);
	/**
	 * Fixed at -64 here.
	 */
	default int getMinBuildHeight() { return -64; }
}
