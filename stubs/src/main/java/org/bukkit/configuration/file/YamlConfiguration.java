// Bukkit API stand-in, written for this project.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.*;

public class YamlConfiguration extends ConfigurationSection {
    private YamlConfiguration(Map<String, Object> values) { super(values); }

    // A file that can't be read gives an empty configuration.
    public static YamlConfiguration loadConfiguration(File file) {
        Map<String, Object> values = null;
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            values = new Yaml().load(reader);
        } catch (IOException e) {
        }
        return new YamlConfiguration(values == null ? new LinkedHashMap<>() : values);
    }

    // No defaults are ever added here, so copying them has nothing to do.
    public YamlConfiguration options() { return this; }

    public YamlConfiguration copyDefaults(boolean value) { return this; }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(options).dump(values));
    }
}
