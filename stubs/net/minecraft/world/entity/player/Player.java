// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
	public record GameProfile(UUID getId) {}
	public static class Inventory extends ArrayList<ItemStack> { public void clearContent() { clear(); } }
	public final String name;
	public final List<String> chat = new ArrayList<>();
	final Inventory inventory = new Inventory();
	public Player(ServerLevel level, String name, double x, double y, double z) { super(level, x, y, z); this.name = name; }
	public Inventory getInventory() { return inventory; }
	public GameProfile getGameProfile() { return new GameProfile(UUID.nameUUIDFromBytes(name.getBytes())); }
	/**
	 * Overlay flag is ignored; Minecraft shows overlay text above the hotbar, not in chat.
	 */
	public void displayClientMessage(Component message, boolean overlay) { chat.add(message.text()); }
}
