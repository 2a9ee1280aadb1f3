// The stand-in Minecraft server (no server is served): it loads one plug-in jar as its plugin.yml names it, enables
// it with the data folder plugins/<name>/ under the server folder, and takes console lines until "stop":
//   join NAME | quit NAME | op NAME | damage NAME AMOUNT | regain NAME AMOUNT REASON | respawn NAME | tick N
//   as NAME COMMAND... | tab NAME|console COMMAND... | any other line is a command typed at the console.
// What a player is sent shows as "[NAME] text", the console's as plain text, colour codes removed.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class Bukkit {

	private static final class Task {

		private final JavaPlugin plugin;
		private final BukkitRunnable runnable;
		private final long period;
		private long next;

		private Task(JavaPlugin plugin, BukkitRunnable runnable, long next, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static final List<Task> tasks = new ArrayList<>();
	private static PluginManager pluginManager = new PluginManager();
	private static PrintStream out = System.out;
	private static long currentTick;

	private static final CommandSender console = new CommandSender() {

		@Override
		public void sendMessage(String message) {
			print(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	private Bukkit() {
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("Usage: java -jar stubs.jar <plug-in jar> [server folder, default: server]");
			System.exit(2);
		}
		final URL jar = new File(args[0]).toURI().toURL();
		start(new File(args.length > 1 ? args[1] : "server"), new URLClassLoader(new URL[] {jar}, Bukkit.class.getClassLoader()), System.out);
		final BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = reader.readLine()) != null && !line.trim().equalsIgnoreCase("stop")) {
			try {
				console(line);
			} catch (RuntimeException exception) {
				exception.printStackTrace(out);
			}
		}
		stop();
	}

	// Starts the server anew, with no player and no task, and loads the plug-in whose plugin.yml the loader holds
	public static JavaPlugin start(File folder, ClassLoader loader, PrintStream output) throws Exception {
		out = output;
		pluginManager = new PluginManager();
		players.clear();
		tasks.clear();
		currentTick = 0;
		return pluginManager.loadPlugin(loader, new File(folder, "plugins"));
	}

	public static void stop() {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			pluginManager.disablePlugin(plugin);
		}
	}

	public static void console(String line) {
		final String[] words = line.trim().split("\\s+");
		final String action = words[0].toLowerCase();
		final Player player = words.length > 1 ? getPlayer(words[1]) : null;
		if (line.isBlank()) {
			return;
		} else if (action.equals("join")) {
			final Player joined = player != null ? player : new Player(words[1]);
			players.put(joined.getName().toLowerCase(), joined);
			pluginManager.callEvent(new PlayerJoinEvent(joined));
			print(joined.getName() + " joined the game");
			return;
		} else if (action.equals("tick")) {
			tick(Long.parseLong(words[1]));
			return;
		} else if (action.equals("tab") && words[1].equalsIgnoreCase("console")) {
			dispatch(console, line.stripLeading().split(" ", 3)[2], true);
			return;
		} else if (!Arrays.asList("quit", "op", "damage", "regain", "respawn", "as", "tab").contains(action)) {
			dispatch(console, line, false);
			return;
		} else if (player == null) {
			print("No player " + (words.length > 1 ? words[1] : "") + " is online");
			return;
		}
		switch (action) {
		case "quit":
			players.remove(player.getName().toLowerCase());
			print(player.getName() + " left the game");
			break;
		case "op":
			player.setOp(true);
			print("Made " + player.getName() + " a server operator");
			break;
		case "damage":
			player.setHealth(Math.max(0, player.getHealth() - Double.parseDouble(words[2])));
			break;
		case "regain":
			final double amount = Double.parseDouble(words[2]);
			final EntityRegainHealthEvent event = new EntityRegainHealthEvent(player, EntityRegainHealthEvent.RegainReason.valueOf(words[3].toUpperCase()));
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				player.setHealth(Math.min(player.getMaxHealth(), player.getHealth() + amount));
			}
			break;
		case "respawn":
			// A new body: vanilla max health, full health, no health scale
			player.setMaxHealth(20);
			player.setHealth(20);
			player.setHealthScaled(false);
			pluginManager.callEvent(new PlayerRespawnEvent(player));
			break;
		default:
			dispatch(player, line.stripLeading().split(" ", 3)[2], action.equals("tab"));
		}
	}

	// As in Bukkit, a command drops empty words, and a tab completion keeps them: the last one is what is being typed
	private static void dispatch(CommandSender sender, String commandLine, boolean tab) {
		final String[] words = tab ? commandLine.split(" ", -1) : commandLine.trim().split("\\s+");
		final String label = words[0].replaceFirst("^/", "");
		final String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			final PluginCommand command = plugin.isEnabled() ? plugin.getCommand(label) : null;
			if (command != null && tab) {
				print(String.valueOf(command.getTabCompleter().onTabComplete(sender, command, label, args)));
				return;
			} else if (command != null) {
				command.getExecutor().onCommand(sender, command, label, args);
				return;
			}
		}
		print("Unknown command: " + label);
	}

	public static void print(String text) {
		out.println(text.replaceAll("(?i)[&\u00a7][0-9a-fk-or]", ""));
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static Player getPlayer(UUID uniqueId) {
		for (Player player : players.values()) {
			if (player.getUniqueId().equals(uniqueId)) {
				return player;
			}
		}
		return null;
	}

	// The address the server is configured to bind, as -Dserver-ip=... sets it; none by default
	public static String getIp() {
		return System.getProperty("server-ip", "");
	}

	public static void schedule(JavaPlugin plugin, BukkitRunnable runnable, long delay, long period) {
		tasks.add(new Task(plugin, runnable, currentTick + Math.max(1, delay), period));
	}

	public static void cancel(BukkitRunnable runnable) {
		tasks.removeIf(task -> task.runnable == runnable);
	}

	public static void cancelTasks(JavaPlugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}

	public static void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.next == currentTick && tasks.contains(task)) {
					if (task.period > 0) {
						task.next += task.period;
					} else {
						tasks.remove(task);
					}
					task.runnable.run();
				}
			}
		}
	}
}
