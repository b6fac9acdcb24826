// Stand-in for NeoForge's attachment type.
package net.neoforged.neoforge.attachment;

import java.util.*;
import java.util.function.Supplier;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class AttachmentType<T> {
	public static final List<AttachmentType<?>> SERIALIZABLE = new ArrayList<>();
	public final Supplier<T> defaultValue;
	public boolean copyOnDeath;
	AttachmentType(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }
	/**
	 * Returns the type itself here; NeoForge returns a builder.
	 */
	public static <S extends INBTSerializable<?>> AttachmentType<S> serializable(Supplier<S> defaultValue) { return new AttachmentType<>(defaultValue); }
	public AttachmentType<T> copyOnDeath() { copyOnDeath = true; return this; }
	public AttachmentType<T> build() { SERIALIZABLE.add(this); return this; }
}
