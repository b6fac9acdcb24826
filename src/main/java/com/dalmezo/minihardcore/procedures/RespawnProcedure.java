/*
 * Revives the player named by the "PlayerToHaul" command argument, provided that player is in
 * spectator mode and the command's executing entity holds a respawn token. The token's
 * RespawnTokenPower, read from the executor's PLAYER_VARIABLES, chooses the revival. Powers 1 to 3
 * teleport the target to the surface at x 0, z 0, with or without clearing its inventory and with
 * random gift drops for power 3. Power 4 teleports the target to the executor's stored respawn
 * point. A server-player target is switched to survival, and every power value, known or not,
 * clears PlayerHasARespawnToken and syncs it. The target is re-read from the command context each
 * time it is needed.
 */
package com.dalmezo.minihardcore.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.dalmezo.minihardcore.network.MinihardcoreModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class RespawnProcedure {
	/**
	 * entity is the executor, whose token and respawn point are used; x, y, z are where power 3
	 * gift items drop, not where the revived player lands.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Reused for each of the three random gift rolls in power 3.
		double giftCount = 0;
		// On the server this reads the player's game mode directly; on the client it reads the
		// connection's player list entry. It returns false when that entry is missing or the
		// entity is not a player.
		if (new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
				} else if (_ent != null && _ent.level().isClientSide() && _ent instanceof Player _player) {
					return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
							&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SPECTATOR;
				}
				return false;
			}
		}.checkGamemode(new Object() {
			// Returns null after printing the stack trace if the argument cannot be resolved. A
			// null target fails the spectator check, so the command reports "Player not dead".
			public Entity getEntity() {
				try {
					return EntityArgument.getEntity(arguments, "PlayerToHaul");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity())) {
			// The token is checked on the executor, not on the revived target.
			if ((entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).PlayerHasARespawnToken) {
				// Power 1 clears the target's whole inventory before moving it.
				if ((entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnTokenPower == 1) {
					if (new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.getEntity(arguments, "PlayerToHaul");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity() instanceof Player _player)
						_player.getInventory().clearContent();
					Entity _ent = new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.getEntity(arguments, "PlayerToHaul");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity();
					// teleportTo moves the entity on the server, and the connection teleport then
					// sends the same position, with the current rotation, to the player's client.
					// The y value comes from the MOTION_BLOCKING_NO_LEAVES heightmap at column 0,
					// 0, which is the first block above the highest motion-blocking block,
					// ignoring leaves.
					_ent.teleportTo(0, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0), 0);
					if (_ent instanceof ServerPlayer _serverPlayer) {
						_serverPlayer.connection.teleport(0, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0), 0, _ent.getYRot(),
								_ent.getXRot());
						_serverPlayer.setGameMode(GameType.SURVIVAL);
					}
					{
						// The token is spent only after the teleport; every power branch ends with
						// these same three steps.
						MinihardcoreModVariables.PlayerVariables _vars = (entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES));
						_vars.PlayerHasARespawnToken = false;
						_vars.syncPlayerVariables(entity);
					}
				} else {
					// Power 2 works like power 1 but keeps the inventory.
					if ((entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnTokenPower == 2) {
						Entity _ent = new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.getEntity(arguments, "PlayerToHaul");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return null;
							}
						}.getEntity();
						_ent.teleportTo(0, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0), 0);
						if (_ent instanceof ServerPlayer _serverPlayer) {
							_serverPlayer.connection.teleport(0, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0), 0, _ent.getYRot(),
									_ent.getXRot());
							_serverPlayer.setGameMode(GameType.SURVIVAL);
						}
						{
							MinihardcoreModVariables.PlayerVariables _vars = (entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES));
							_vars.PlayerHasARespawnToken = false;
							_vars.syncPlayerVariables(entity);
						}
					} else {
						// Power 3 works like power 1 and then rolls gift drops.
						if ((entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnTokenPower == 3) {
							if (new Object() {
								public Entity getEntity() {
									try {
										return EntityArgument.getEntity(arguments, "PlayerToHaul");
									} catch (CommandSyntaxException e) {
										e.printStackTrace();
									}
									return null;
								}
							}.getEntity() instanceof Player _player)
								_player.getInventory().clearContent();
							Entity _ent = new Object() {
								public Entity getEntity() {
									try {
										return EntityArgument.getEntity(arguments, "PlayerToHaul");
									} catch (CommandSyntaxException e) {
										e.printStackTrace();
									}
									return null;
								}
							}.getEntity();
							_ent.teleportTo(0, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0), 0);
							if (_ent instanceof ServerPlayer _serverPlayer) {
								_serverPlayer.connection.teleport(0, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0), 0, _ent.getYRot(),
										_ent.getXRot());
								_serverPlayer.setGameMode(GameType.SURVIVAL);
							}
							// Mth.nextDouble returns a value in [0, 2), and the int cast truncates
							// it, so each roll drops zero or one item. For example, 1.7 drops one
							// diamond and 0.9 drops none.
							giftCount = Mth.nextDouble(RandomSource.create(), 0, 2);
							for (int index0 = 0; index0 < (int) giftCount; index0++) {
								if (world instanceof ServerLevel _level) {
									ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.DIAMOND));
									// A one-tick pickup delay lets the drop be collected almost at
									// once, and unlimited lifetime keeps it from despawning.
									entityToSpawn.setPickUpDelay(1);
									entityToSpawn.setUnlimitedLifetime();
									_level.addFreshEntity(entityToSpawn);
								}
							}
							giftCount = Mth.nextDouble(RandomSource.create(), 0, 2);
							for (int index1 = 0; index1 < (int) giftCount; index1++) {
								if (world instanceof ServerLevel _level) {
									ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.NETHERITE_INGOT));
									entityToSpawn.setPickUpDelay(1);
									entityToSpawn.setUnlimitedLifetime();
									_level.addFreshEntity(entityToSpawn);
								}
							}
							giftCount = Mth.nextDouble(RandomSource.create(), 0, 2);
							for (int index2 = 0; index2 < (int) giftCount; index2++) {
								if (world instanceof ServerLevel _level) {
									ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.EMERALD));
									entityToSpawn.setPickUpDelay(1);
									entityToSpawn.setUnlimitedLifetime();
									_level.addFreshEntity(entityToSpawn);
								}
							}
							{
								MinihardcoreModVariables.PlayerVariables _vars = (entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES));
								_vars.PlayerHasARespawnToken = false;
								_vars.syncPlayerVariables(entity);
							}
						} else {
							// Power 4 keeps the inventory and sends the target to the executor's
							// stored RespawnPointX/Y/Z instead of the surface at 0, 0.
							if ((entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnTokenPower == 4) {
								Entity _ent = new Object() {
									public Entity getEntity() {
										try {
											return EntityArgument.getEntity(arguments, "PlayerToHaul");
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
										}
										return null;
									}
								}.getEntity();
								_ent.teleportTo((entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnPointX, (entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnPointY,
										(entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnPointZ);
								if (_ent instanceof ServerPlayer _serverPlayer) {
									_serverPlayer.connection.teleport((entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnPointX, (entity
											.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnPointY, (entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnPointZ, _ent.getYRot(),
											_ent.getXRot());
									_serverPlayer.setGameMode(GameType.SURVIVAL);
								}
								{
									MinihardcoreModVariables.PlayerVariables _vars = (entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES));
									_vars.PlayerHasARespawnToken = false;
									_vars.syncPlayerVariables(entity);
								}
							} else {
								{
									// Any other power value still consumes the token but revives
									// no one.
									MinihardcoreModVariables.PlayerVariables _vars = (entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES));
									_vars.PlayerHasARespawnToken = false;
									_vars.syncPlayerVariables(entity);
								}
							}
						}
					}
				}
			} else {
				// Messages go to the executor and are sent only on the server side; false puts
				// them in chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("No respawn token"), false);
			}
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Player not dead"), false);
		}
	}
}
