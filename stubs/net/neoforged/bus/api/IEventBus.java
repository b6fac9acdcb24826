// Stand-in for NeoForge's event bus.
package net.neoforged.bus.api;

import java.lang.reflect.Method;
import java.util.*;

public class IEventBus {
	final List<Method> listeners = new ArrayList<>();
	/**
	 * Takes classes only; NeoForge also accepts listener object instances.
	 */
	public void register(Object target) {
		for (Method method : ((Class<?>) target).getMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class))
				listeners.add(method);
	}
	public void post(Event event) {
		for (Method method : listeners)
			if (method.getParameterTypes()[0] == event.getClass())
				try { method.invoke(null, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
	}
}
