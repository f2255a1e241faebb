package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API: hands each event to every registered @EventHandler method that takes its type.
 */
public class PluginManager {

	private final List<Consumer<Object>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1) continue;
			Class<?> type = method.getParameterTypes()[0];
			handlers.add(event -> {
				if (!type.isInstance(event)) return;
				try {
					method.invoke(listener, event);
				} catch (InvocationTargetException e) {
					// A failing handler throws here and stops the handlers after it, whereas
					// Bukkit logs the error and goes on.
					throw new IllegalStateException("Could not pass " + type.getSimpleName() + " to " + plugin.getName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			});
		}
	}

	public void callEvent(Object event) {
		for (Consumer<Object> handler : handlers) handler.accept(event);
	}
}
