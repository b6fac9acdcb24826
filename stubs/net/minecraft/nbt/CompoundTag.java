// Stand-in for Minecraft's saved data tag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

public class CompoundTag extends LinkedHashMap<String, Object> {
	public void putDouble(String key, double value) { put(key, value); }
	public void putBoolean(String key, boolean value) { put(key, value); }
	/**
	 * Only Double values read back; Minecraft converts any numeric tag.
	 */
	public double getDouble(String key) { return get(key) instanceof Double value ? value : 0; }
	public boolean getBoolean(String key) { return get(key) instanceof Boolean value && value; }
}
