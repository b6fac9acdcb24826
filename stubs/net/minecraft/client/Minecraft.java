// Stand-in for the Minecraft client, which does not run here.
package net.minecraft.client;

import java.util.UUID;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public interface Minecraft {
	interface Part { void displayItemActivation(ItemStack stack); Part getPlayerInfo(UUID id); GameType getGameMode(); }
	Part gameRenderer = null;
	static Minecraft getInstance() { throw new IllegalStateException(); }
	Part getConnection();
}
