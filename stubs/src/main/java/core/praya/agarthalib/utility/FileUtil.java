// Stand-in for AgarthaLib, the maker's helper library (not served): files under a plug-in's data folder; the "silent" ones report no error.
package core.praya.agarthalib.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class FileUtil {

	private FileUtil() {
	}

	public static File getFile(JavaPlugin plugin, String path) {
		return new File(plugin.getDataFolder(), path);
	}

	public static void saveResource(JavaPlugin plugin, String path) {
		plugin.saveResource(path, false);
	}

	public static FileConfiguration getFileConfiguration(File file) {
		return YamlConfiguration.loadConfiguration(file);
	}

	// The plug-in jar's own copy of a file; an empty configuration where the jar has none
	public static FileConfiguration getFileConfigurationResource(JavaPlugin plugin, String path) {
		final InputStream stream = plugin.getResource(path);
		try {
			return stream != null ? YamlConfiguration.loadConfiguration(stream) : new YamlConfiguration();
		} catch (IOException exception) {
			return new YamlConfiguration();
		}
	}

	public static void setRaw(File folder) {
		folder.mkdirs();
	}

	public static void createFileSilent(File file) {
		try {
			file.createNewFile();
		} catch (IOException exception) {
			return;
		}
	}

	public static void writeObjectSilent(File file, Object object) {
		try (ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(file))) {
			output.writeObject(object);
		} catch (IOException exception) {
			return;
		}
	}

	public static Object readObjectSilent(File file) {
		try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(file))) {
			return input.readObject();
		} catch (IOException | ClassNotFoundException exception) {
			return null;
		}
	}
}
