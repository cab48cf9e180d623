// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class YamlConfiguration {
	/**
	 * Keeps one flat map, so a dotted path is a single key here, while Bukkit splits paths at dots
	 * into nested sections.
	 */
	private Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		// A read error throws here, whereas Bukkit logs it and returns an empty configuration.
		if (file.length() > 0) try (Reader reader = Files.newBufferedReader(file.toPath())) {
			config.values = new Yaml().load(reader);
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return config;
	}
	public boolean contains(String path) { return values.containsKey(path); }
	public String getString(String path) { return Objects.toString(values.get(path), null); }
	/**
	 * A value that is not an Integer throws ClassCastException here, where Bukkit returns 0 for
	 * non-numbers; getBoolean likewise throws where Bukkit returns the default.
	 */
	public int getInt(String path) { return (int) values.getOrDefault(path, 0); }
	public boolean getBoolean(String path) { return getBoolean(path, false); }
	public boolean getBoolean(String path, boolean def) { return (boolean) values.getOrDefault(path, def); }
	public void set(String path, Object value) { values.put(path, value); }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), Arrays.asList(new Yaml().dumpAsMap(values).trim()));
	}
}
