/*
 * Mod entry point: its constructor registers the item register and the player-data attachment
 * register on the mod event bus, so both fill during loading.
 */
package com.dalmezo.minihardcore;

import com.dalmezo.minihardcore.init.MinihardcoreModItems;
import com.dalmezo.minihardcore.network.MinihardcoreModVariables;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(MinihardcoreMod.MODID)
public class MinihardcoreMod {
	public static final String MODID = "minihardcore";

	public MinihardcoreMod(IEventBus modEventBus) {
		MinihardcoreModItems.REGISTRY.register(modEventBus);
		MinihardcoreModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}
}
