/*
 * Keeps playerdata.yml as static YAML; setup must run first, and save goes through Config's shared
 * helper, which only logs a failed write.
 */
package code.medic.Utils;

import code.medic.Main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class playerdata {

    private static File file;
    private static YamlConfiguration customFile;

    public static void setup() {
        file = new File(Main.get().getDataFolder(), "playerdata.yml");
        customFile = YamlConfiguration.loadConfiguration(file);
    }

    public static YamlConfiguration get() {
        return customFile;
    }

    public static void save() {
        Config.save(customFile, file);
    }
}
