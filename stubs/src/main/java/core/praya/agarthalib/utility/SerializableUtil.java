// Stand-in for AgarthaLib, the maker's helper library (not served): Java serialization as Base64 text; the "silent" ones give null on error.
package core.praya.agarthalib.utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Base64;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class SerializableUtil {

	private SerializableUtil() {
	}

	public static String serializeBase64Silent(Object object) {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream output = new ObjectOutputStream(bytes)) {
			output.writeObject(object);
		} catch (IOException exception) {
			return null;
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	// A class is looked for here, then in each plug-in, as the server's plug-in class loaders do
	public static Object deserializeBase64Silent(String serialized) {
		try (ObjectInputStream input = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(serialized))) {

			@Override
			protected Class<?> resolveClass(ObjectStreamClass description) throws IOException, ClassNotFoundException {
				try {
					return super.resolveClass(description);
				} catch (ClassNotFoundException exception) {
					for (JavaPlugin plugin : Bukkit.getPluginManager().getPlugins()) {
						try {
							return Class.forName(description.getName(), false, plugin.getClass().getClassLoader());
						} catch (ClassNotFoundException notInPlugin) {
							continue;
						}
					}
					throw exception;
				}
			}
		}) {
			return input.readObject();
		} catch (IOException | ClassNotFoundException | IllegalArgumentException exception) {
			return null;
		}
	}
}
