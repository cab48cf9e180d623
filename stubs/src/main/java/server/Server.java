// Server stand-in: enables the plugin; packet listeners go nowhere.
package server;

import static net.bytebuddy.matcher.ElementMatchers.any;

import com.comphenix.protocol.*;
import java.lang.reflect.*;
import java.util.*;
import net.bytebuddy.*;
import net.bytebuddy.implementation.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public class Server {
	public static JavaPlugin enable() throws Exception {
		Field manager = ProtocolLibrary.class.getDeclaredField("manager");
		manager.setAccessible(true);
		// The generated subclass overrides every method to do nothing and return null, zero or
		// false, so ProtocolLibrary hands the plugin a manager whose calls have no effect.
		manager.set(null, new ByteBuddy().subclass(ProtocolManager.class).method(any()).intercept(StubMethod.INSTANCE)
				.make().load(Server.class.getClassLoader()).getLoaded().newInstance());
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		// Builds the main class named in plugin.yml with its no-argument constructor and calls
		// onEnable directly; a Bukkit server would call onLoad first.
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		System.out.println("Settings are in " + enable().getDataFolder());
	}
}
