// Stand-in for NeoForge's deferred item.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> extends DeferredRegister.DeferredHolder<Item, T> {
	DeferredItem(String name, Supplier<? extends T> supplier) { super(name, supplier); }
}
