package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API: a YAML configuration of top-level keys, with defaults for the keys it lacks.
 */
public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) list.add(String.valueOf(item));
		}
		return list;
	}

	/**
	 * Reads YAML into the values, or into the defaults, and closes the reader.
	 */
	public void load(Reader reader, boolean asDefaults) throws IOException {
		try (Reader in = reader) {
			Map<String, Object> map = new Yaml().load(in);
			if (map != null) (asDefaults ? defaults : values).putAll(map);
		}
	}

	/**
	 * Writes the values, without the defaults, as block-style YAML.
	 */
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(values, writer);
		}
	}
}
