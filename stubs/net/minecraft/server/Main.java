// Stand-in for the Minecraft server: loads the mods beside it and plays them from typed lines.
package net.minecraft.server;

import com.mojang.brigadier.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.living.*;

public class Main {
	public static final ServerLevel level = new ServerLevel();
	static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	static {
		try {
			Path classes = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			for (Path file : Files.walk(classes).filter(file -> file.toString().endsWith(".class")).toList()) {
				Class<?> loaded = Class.forName(classes.relativize(file).toString().replace(".class", "").replace('/', '.'), false, Main.class.getClassLoader());
				if (loaded.isAnnotationPresent(Mod.class))
					loaded.getConstructor(IEventBus.class).newInstance(new IEventBus());
				if (loaded.isAnnotationPresent(EventBusSubscriber.class))
					NeoForge.EVENT_BUS.register(loaded);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}
	/**
	 * Plays lines typed on standard input instead of starting a dedicated server.
	 */
	public static void main(String[] args) {
		for (Scanner in = new Scanner(System.in); in.hasNextLine();)
			System.out.print(run(in.nextLine()));
	}
	public static String run(String line) {
		String[] words = line.trim().split(" +");
		String out = "";
		int dropped = level.entities.size();
		try {
			switch (words[0]) {
			case "join" -> {
				ServerPlayer player = new ServerPlayer(level, words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				CompoundTag saved = new CompoundTag();
				for (String[] field : Arrays.stream(words, 5, words.length).map(field -> field.split("=")).toList())
					saved.put(field[0], field[1].matches("true|false") ? Boolean.valueOf(field[1]) : Double.valueOf(field[1]));
				AttachmentType.SERIALIZABLE.forEach(type -> player.data.put(type, load(type, saved)));
				level.players.put(words[1], player);
			}
			case "give" -> player(words[1]).getInventory().add(new ItemStack((Item) Items.class.getField(words[2].toUpperCase()).get(null)));
			case "die" -> {
				ServerPlayer player = player(words[1]);
				// The same player object lives on after death here; Minecraft builds a new
				// ServerPlayer on respawn and copies kept data onto it.
				NeoForge.EVENT_BUS.post(new LivingDeathEvent(player));
				player.data.keySet().removeIf(type -> !type.copyOnDeath);
				player.data.replaceAll((type, value) -> load(type, ((INBTSerializable<CompoundTag>) value).serializeNBT(null)));
				// Without a respawn point this stub uses 0,64,0; Minecraft uses the world spawn.
				var spawn = Objects.requireNonNullElse(player.respawnPosition, new net.minecraft.core.BlockPos(0, 64, 0));
				player.teleportTo(spawn.x(), spawn.y(), spawn.z());
			}
			default -> dispatcher.execute(line.trim().substring(words[0].length()).trim(), new CommandSourceStack(player(words[0])));
			}
		} catch (Exception e) {
			out += words[0] + ": " + e + "\n";
		}
		for (Entity item : level.entities.subList(dropped, level.entities.size()))
			out += "dropped " + ((ItemEntity) item).stack + " at " + at(item) + "\n";
		for (ServerPlayer player : level.players.values()) {
			for (String message : player.chat)
				out += "<" + player.name + " sees> " + message + "\n";
			player.chat.clear();
			out += player.name + " at " + at(player) + ", " + player.gameMode.getGameModeForPlayer() + ", respawn " + player.respawnPosition + ", inventory " + player.getInventory() + ", saved";
			for (Object value : player.data.values())
				out += " " + ((INBTSerializable<?>) value).serializeNBT(null);
			out += "\n";
		}
		return out;
	}
	static String at(Entity entity) { return entity.getX() + " " + entity.getY() + " " + entity.getZ(); }
	static ServerPlayer player(String name) { return Optional.ofNullable(level.players.get(name)).orElseThrow(() -> new IllegalArgumentException("unknown player or verb " + name)); }
	static Object load(AttachmentType<?> type, CompoundTag saved) {
		INBTSerializable<CompoundTag> value = (INBTSerializable<CompoundTag>) type.defaultValue.get();
		value.deserializeNBT(null, saved);
		return value;
	}
}
