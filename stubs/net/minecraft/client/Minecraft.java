// Stand-in for the Minecraft client, which does not run here.
package net.minecraft.client;

import java.util.UUID;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public interface Minecraft {
	interface GameRenderer { void displayItemActivation(ItemStack stack); }
	interface ClientPacketListener { PlayerInfo getPlayerInfo(UUID id); }
	interface PlayerInfo { GameType getGameMode(); }
	GameRenderer gameRenderer = null;
	/**
	 * Throws here, unlike Minecraft, which returns the client.
	 */
	static Minecraft getInstance() { throw new IllegalStateException(); }
	ClientPacketListener getConnection();
}
