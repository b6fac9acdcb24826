/*
 * Declares three plain items, life, totem and mini_totem, in the mod's namespace; each holder
 * yields its Item only after the mod constructor registers REGISTRY on the mod bus.
 */
package com.dalmezo.minihardcore.init;

import com.dalmezo.minihardcore.MinihardcoreMod;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MinihardcoreModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems(MinihardcoreMod.MODID);
	public static final DeferredItem<Item> LIFE = REGISTRY.register("life", () -> new Item(new Item.Properties()));
	public static final DeferredItem<Item> TOTEM = REGISTRY.register("totem", () -> new Item(new Item.Properties()));
	public static final DeferredItem<Item> MINI_TOTEM = REGISTRY.register("mini_totem", () -> new Item(new Item.Properties()));
}
