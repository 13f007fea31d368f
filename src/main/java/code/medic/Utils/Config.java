/*
 * Holds config.yml from the plug-in's data folder as one static YAML object; setup must run first,
 * since it sets the file that get, reload and save rely on.
 */
package code.medic.Utils;

import code.medic.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    private static File file;
    private static YamlConfiguration customFile;

    public static void setup() {
        file = new File(Main.get().getDataFolder(), "config.yml");
        reload();
    }

    public static YamlConfiguration get() {
        return customFile;
    }

    public static void save() {
        save(customFile, file);
    }

    static void save(YamlConfiguration data, File to) {
        try {
            data.save(to);
        } catch (IOException e) {
            Main.get().getServer().getLogger().severe("Could not save " + to);
        }
    }

    public static void reload() {
        // A new object replaces the old one, so a reference taken from get before a reload keeps
        // the stale values.
        customFile = YamlConfiguration.loadConfiguration(file);
    }
}
