/*
 * JUnit tests that drive the mod through Main by typed command lines and compare string snapshots
 * of player state. die and haul each run one action and return position, saved values, inventory
 * and game mode in one line. Main.level is static and shared by every test, and join replaces any
 * player of the same name, so each haul starts from newly joined players.
 */
package com.dalmezo.minihardcore;

import static net.minecraft.world.level.GameType.*;
import static org.junit.Assert.*;

import com.dalmezo.minihardcore.init.MinihardcoreModItems;
import com.dalmezo.minihardcore.network.MinihardcoreModVariables;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import org.junit.Test;

public class MinihardcoreTest {
	static String out;

	static MinihardcoreModVariables.PlayerVariables vars(Entity entity) {
		return entity.getData(MinihardcoreModVariables.PLAYER_VARIABLES);
	}

	static String die(ServerPlayer player) {
		Main.run("die " + player.name);
		return vars(player).LifeCount + " " + vars(player).TotemCount + " " + vars(player).MiniTotemCount + " " + vars(player).PlayerWanted + " " + player.respawnPosition + " "
				+ player.gameMode.getGameModeForPlayer();
	}

	static String haul(boolean token, int power, GameType targetMode) {
		Main.run("join Runner 5 64 5 RespawnPointX=7 RespawnPointY=66 RespawnPointZ=8 PlayerHasARespawnToken=" + token + " RespawnTokenPower=" + power);
		Main.run("join Target 20 64 20");
		Main.run("give Target diamond");
		ServerPlayer target = Main.level.players.get("Target");
		target.setGameMode(targetMode);
		out = Main.run("Runner respawn Target");
		return target.getX() + " " + target.getY() + " " + target.getZ() + " " + target.getInventory() + " " + vars(Main.level.players.get("Runner")).PlayerHasARespawnToken + " "
				+ target.gameMode.getGameModeForPlayer();
	}

	@Test
	public void modStartRegistersItems() {
		// An empty line fails as a command, but calling run loads Main, whose setup builds the mod
		// and fills the item holders that would otherwise throw on get.
		Main.run("");
		assertEquals("life totem mini_totem", MinihardcoreModItems.LIFE.get() + " " + MinihardcoreModItems.TOTEM.get() + " " + MinihardcoreModItems.MINI_TOTEM.get());
	}

	@Test
	public void eachDeathSpendsTheNextTier() {
		// Dee holds 2 lives, 1 totem and 1 mini totem, spent in that order before she turns
		// spectator. The death at y=-100 leaves the respawn at the first death spot, the totem
		// death marks her wanted, and the mini-totem death sends her to 100,80,100.
		Main.run("join Dee 10 70 -3 LifeCount=2 TotemCount=1 MiniTotemCount=1 RespawnPointX=100 RespawnPointY=80 RespawnPointZ=100");
		ServerPlayer dee = Main.level.players.get("Dee");
		assertEquals("1.0 1.0 1.0 false BlockPos[x=10, y=70, z=-3] SURVIVAL", die(dee));
		dee.teleportTo(1, -100, 2);
		assertEquals("0.0 1.0 1.0 false BlockPos[x=10, y=70, z=-3] SURVIVAL", die(dee));
		dee.teleportTo(1, 65, 2);
		assertEquals("0.0 0.0 1.0 true BlockPos[x=1, y=65, z=2] SURVIVAL", die(dee));
		assertEquals("0.0 0.0 0.0 true BlockPos[x=100, y=80, z=100] SURVIVAL", die(dee));
		assertEquals("0.0 0.0 0.0 true BlockPos[x=100, y=80, z=100] SPECTATOR", die(dee));
		Entity mob = new Entity(Main.level, 0, 64, 0);
		vars(mob).LifeCount = 1;
		NeoForge.EVENT_BUS.post(new LivingDeathEvent(mob));
		assertEquals(1, vars(mob).LifeCount, 0);
	}

	@Test
	public void respawnCommand() {
		assertEquals("0.0 64.0 0.0 [] false SURVIVAL", haul(true, 1, SPECTATOR));
		assertEquals("0.0 64.0 0.0 [1 diamond] false SURVIVAL", haul(true, 2, SPECTATOR));
		assertEquals("0.0 64.0 0.0 [] false SURVIVAL", haul(true, 3, SPECTATOR));
		String gift = " at 5.0 64.0 5.0\n)?";
		// With lines not starting with d removed, only dropped-item lines remain; the pattern
		// allows a diamond, a netherite ingot and an emerald, each optional and in that order, at
		// the Runner's spot 5,64,5.
		assertTrue(out, out.replaceAll("(?m)^[^d].*\n", "").matches("(dropped 1 diamond" + gift + "(dropped 1 netherite_ingot" + gift + "(dropped 1 emerald" + gift));
		assertEquals("7.0 66.0 8.0 [1 diamond] false SURVIVAL", haul(true, 4, SPECTATOR));
		assertEquals("20.0 64.0 20.0 [1 diamond] false SPECTATOR", haul(true, 5, SPECTATOR));
		assertEquals("20.0 64.0 20.0 [1 diamond] false SPECTATOR", haul(false, 1, SPECTATOR));
		assertTrue(out.contains("<Runner sees> No respawn token"));
		assertEquals("20.0 64.0 20.0 [1 diamond] true SURVIVAL", haul(true, 1, SURVIVAL));
		assertTrue(out.contains("<Runner sees> Player not dead"));
	}
}
