/*
 * Keeps per-player saved state as a NeoForge data attachment: life, totem and mini-totem counts, a
 * wanted flag, a stored respawn point, and a respawn token with its power. NeoForge saves the
 * object through serializeNBT and restores it through deserializeNBT, and copyOnDeath carries it
 * to the player entity created on respawn. Callers read it with getData(PLAYER_VARIABLES) and
 * store it with syncPlayerVariables.
 */
package com.dalmezo.minihardcore.network;

import com.dalmezo.minihardcore.MinihardcoreMod;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class MinihardcoreModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, MinihardcoreMod.MODID);
	/**
	 * An entity that has never had this attachment gets a new PlayerVariables with every number 0
	 * and both flags false on its first getData.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables",
			() -> AttachmentType.serializable(() -> new PlayerVariables()).copyOnDeath().build());

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public double LifeCount;
		public double TotemCount;
		public double MiniTotemCount;
		public boolean PlayerWanted;
		public double RespawnPointX;
		public double RespawnPointY;
		public double RespawnPointZ;
		public boolean PlayerHasARespawnToken;
		public double RespawnTokenPower;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("LifeCount", LifeCount);
			nbt.putDouble("TotemCount", TotemCount);
			nbt.putDouble("MiniTotemCount", MiniTotemCount);
			nbt.putBoolean("PlayerWanetd", PlayerWanted);
			nbt.putDouble("RespawnPointX", RespawnPointX);
			nbt.putDouble("RespawnPointY", RespawnPointY);
			nbt.putDouble("RespawnPointZ", RespawnPointZ);
			nbt.putBoolean("PlayerHasARespawnToken", PlayerHasARespawnToken);
			nbt.putDouble("RespawnTokenPower", RespawnTokenPower);
			return nbt;
		}

		/**
		 * Keys must match those written in serializeNBT exactly; a key that is absent reads back
		 * as 0 or false rather than failing.
		 */
		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			LifeCount = nbt.getDouble("LifeCount");
			TotemCount = nbt.getDouble("TotemCount");
			MiniTotemCount = nbt.getDouble("MiniTotemCount");
			PlayerWanted = nbt.getBoolean("PlayerWanetd");
			RespawnPointX = nbt.getDouble("RespawnPointX");
			RespawnPointY = nbt.getDouble("RespawnPointY");
			RespawnPointZ = nbt.getDouble("RespawnPointZ");
			PlayerHasARespawnToken = nbt.getBoolean("PlayerHasARespawnToken");
			RespawnTokenPower = nbt.getDouble("RespawnTokenPower");
		}

		/**
		 * Puts this instance in as the entity's attachment, replacing whatever object the entity
		 * held.
		 */
		public void syncPlayerVariables(Entity entity) {
			entity.setData(PLAYER_VARIABLES, this);
		}
	}
}
