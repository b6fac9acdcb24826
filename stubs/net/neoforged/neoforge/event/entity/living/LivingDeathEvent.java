// Stand-in for NeoForge's death event.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public record LivingDeathEvent(Entity getEntity) implements Event {
}
