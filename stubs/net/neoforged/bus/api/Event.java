// Stand-in for NeoForge's event.
package net.neoforged.bus.api;

public interface Event {
}
