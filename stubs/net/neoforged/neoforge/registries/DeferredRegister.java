// Stand-in for NeoForge's deferred register.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	final List<DeferredHolder<T, ?>> entries = new ArrayList<>();
	public static <T> DeferredRegister<T> create(Object key, String namespace) { return new DeferredRegister<>(); }
	public static Items createItems(String namespace) { return new Items(); }
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) { return add(new DeferredHolder<>(name, supplier)); }
	<H extends DeferredHolder<T, ?>> H add(H holder) { entries.add(holder); return holder; }
	/**
	 * Creates every entry as soon as this is called, ignoring the bus; NeoForge creates them
	 * during the registry event.
	 */
	public void register(IEventBus bus) { entries.forEach(DeferredHolder::make); }
	public static class Items extends DeferredRegister<Item> {
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) { return add(new DeferredItem<>(name, supplier)); }
	}
	public static class DeferredHolder<T, I extends T> implements Supplier<I> {
		final String name; final Supplier<? extends I> supplier; I value;
		DeferredHolder(String name, Supplier<? extends I> supplier) { this.name = name; this.supplier = supplier; }
		void make() { if ((value = supplier.get()) instanceof Item item) item.name = name; }
		public I get() { return Objects.requireNonNull(value); }
	}
}
