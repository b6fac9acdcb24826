/*
 * Handles a living entity's death and, for players, spends one saved chance in a fixed order: a
 * life first, then a totem, then a mini totem. Each spend decrements the matching counter in the
 * player's attached PLAYER_VARIABLES data and syncs it. It plays that item's activation animation
 * when running on the client and sets a forced respawn position on the server player. Totem and
 * mini totem spends also set PlayerWanted. With no chance left, a server player is switched to
 * spectator mode.
 */
package com.dalmezo.minihardcore.procedures;

import com.dalmezo.minihardcore.init.MinihardcoreModItems;
import com.dalmezo.minihardcore.network.MinihardcoreModVariables;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class PLAYERDIEDProcedure {
	
	@SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        // The coordinates passed on are the dying entity's own, so the respawn points set below
        // are its death position.
        if (event.getEntity() != null) {
            execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(),
                    event.getEntity());
        }
    }

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
			return;
        // Deaths of entities that are not players have no effect.
        if (entity instanceof Player) {
			// A life is spent only while LifeCount is positive, and at zero the else branch moves
			// on to totems, so the counter never goes below zero. Example: LifeCount 1 becomes 0
			// and is synced, and the next death checks TotemCount instead.
			if ((entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).LifeCount > 0) {
				(entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).LifeCount = (entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).LifeCount - 1;
				(entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
				// True only when this runs on the client side, which is the only place the client
				// Minecraft instance is touched.
				if (world.isClientSide()) {
					Minecraft.getInstance().gameRenderer.displayItemActivation(new ItemStack(MinihardcoreModItems.LIFE.get()));
				}
				// Respawning is forced at the death position unless below the world; the final
				// true/false arguments set the point as forced and skip the chat message.
				if (entity instanceof ServerPlayer _serverPlayer && y >= world.getMinBuildHeight())
					_serverPlayer.setRespawnPosition(_serverPlayer.level().dimension(), BlockPos.containing(x, y, z), _serverPlayer.getYRot(), true, false);
			} else {
				// A totem also respawns at the death spot, but unlike a life it sets PlayerWanted.
				if ((entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).TotemCount > 0) {
					(entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).TotemCount = (entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).TotemCount - 1;
					(entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
					if (world.isClientSide()) {
						Minecraft.getInstance().gameRenderer.displayItemActivation(new ItemStack(MinihardcoreModItems.TOTEM.get()));
					}
					// The same height rule applies as for a life. A death at y = -70 in a level
					// whose minimum build height is -64 leaves the existing respawn position
					// unchanged.
					if (entity instanceof ServerPlayer _serverPlayer && y >= world.getMinBuildHeight())
						_serverPlayer.setRespawnPosition(_serverPlayer.level().dimension(), BlockPos.containing(x, y, z), _serverPlayer.getYRot(), true, false);
					(entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).PlayerWanted = true;
					(entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
				} else {
					// Reached only when LifeCount and TotemCount are both zero. If MiniTotemCount
					// is also zero, a server player is put in spectator mode, which
					// RespawnProcedure checks for before reviving.
					if ((entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).MiniTotemCount > 0) {
						(entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).MiniTotemCount = (entity .getData(MinihardcoreModVariables.PLAYER_VARIABLES)).MiniTotemCount - 1;
						(entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
						if (world.isClientSide()) {
							Minecraft.getInstance().gameRenderer.displayItemActivation(new ItemStack(MinihardcoreModItems.MINI_TOTEM.get()));
						}
						// Unlike the other two branches, this respawns at the stored
						// RespawnPointX/Y/Z rather than the death spot, and it has no
						// minimum-height check. BlockPos.containing floors each coordinate, so
						// 10.7, 64.2, -3.5 gives block 10, 64, -4.
						if (entity instanceof ServerPlayer _serverPlayer)
							_serverPlayer.setRespawnPosition(_serverPlayer.level().dimension(), BlockPos.containing((entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnPointX, (entity
									.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnPointY, (entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).RespawnPointZ), _serverPlayer
									.getYRot(), true, false);
						(entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).PlayerWanted = true;
						(entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
					} else if (entity instanceof ServerPlayer _player)
						_player.setGameMode(GameType.SPECTATOR);
				}
			}
		}
    }
}
