// Stand-in for Bukkit's PluginManager (the Bukkit API is not served): loads and enables a plug-in as its plugin.yml
// names it, and registers and calls event handlers in the order of their priority.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record Registration(JavaPlugin plugin, Listener listener, Method method, EventPriority priority) {
	}

	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Registration> registrations = new ArrayList<>();

	public JavaPlugin loadPlugin(ClassLoader loader, File pluginsFolder) throws IOException, ReflectiveOperationException {
		final PluginDescriptionFile description;
		try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
			if (stream == null) {
				throw new IOException("No plugin.yml");
			}
			description = new PluginDescriptionFile(stream);
		}
		final JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		this.plugins.add(plugin);
		Bukkit.print("Enabling " + description.getName() + " v" + description.getVersion());
		// Loading also enables the plug-in here; in Bukkit, loadPlugin and enablePlugin are
		// separate calls.
		plugin.setEnabled(true);
		return plugin;
	}

	public List<JavaPlugin> getPlugins() {
		return new ArrayList<>(this.plugins);
	}

	public <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		for (JavaPlugin plugin : this.plugins) {
			if (clazz.isInstance(plugin)) {
				return clazz.cast(plugin);
			}
		}
		return null;
	}

	public boolean isPluginEnabled(String name) {
		for (JavaPlugin plugin : this.plugins) {
			if (plugin.getName().equalsIgnoreCase(name) && plugin.isEnabled()) {
				return true;
			}
		}
		return false;
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (plugin.isEnabled()) {
			Bukkit.print("Disabling " + plugin.getName());
			plugin.setEnabled(false);
			this.registrations.removeIf(registration -> registration.plugin() == plugin);
			Bukkit.cancelTasks(plugin);
		}
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are found here; Bukkit also takes the listener's own non-public
		// handlers.
		for (Method method : listener.getClass().getMethods()) {
			final EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				this.registrations.add(new Registration(plugin, listener, method, handler.priority()));
			}
		}
	}

	public void callEvent(Event event) {
		final List<Registration> handlers = new ArrayList<>(this.registrations);
		handlers.sort(Comparator.comparing(Registration::priority));
		for (Registration registration : handlers) {
			// A handler here receives any subclass of its parameter type, while Bukkit calls only
			// the handlers listed in the event's own HandlerList.
			if (registration.method().getParameterTypes()[0].isInstance(event)) {
				try {
					registration.method().invoke(registration.listener(), event);
				} catch (IllegalAccessException | InvocationTargetException exception) {
					// A failing handler stops the call here, so later handlers don't run; Bukkit
					// logs the error and goes on.
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + registration.plugin().getName(), exception.getCause() != null ? exception.getCause() : exception);
				}
			}
		}
	}
}
