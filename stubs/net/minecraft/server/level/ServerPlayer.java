// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public static class GameMode {
		GameType type = GameType.SURVIVAL;
		public GameType getGameModeForPlayer() { return type; }
	}
	public class Connection {
		public void teleport(double x, double y, double z, float yRot, float xRot) { teleportTo(x, y, z); }
	}
	public final GameMode gameMode = new GameMode();
	public final Connection connection = new Connection();
	public BlockPos respawnPosition;
	public ServerPlayer(ServerLevel level, String name, double x, double y, double z) { super(level, name, x, y, z); }
	public void setGameMode(GameType type) { gameMode.type = type; }
	/**
	 * Only stores the position; dimension, angle, forced and message arguments are ignored here,
	 * unlike Minecraft.
	 */
	public void setRespawnPosition(String dimension, BlockPos position, float angle, boolean forced, boolean sendMessage) { respawnPosition = position; }
}
