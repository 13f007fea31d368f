/*
 * Serves as the plugin entry point. On enable it stores the instance for Main.get and prepares the
 * default config, Config and playerdata files. It then requires a Vault economy, notes whether a
 * plugin named crackshot is loaded, and registers the death listener and the medic command.
 */
package code.medic;

import code.medic.Events.PlayerDeath;
import code.medic.Utils.Config;
import code.medic.Utils.VaultAPI;
import code.medic.Utils.playerdata;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set first in onEnable and cleared in onDisable, so get() returns null outside the enabled
     * period.
     */
    private static Main MainClass;
    /**
     * Starts true and is set false during enable when no plugin named crackshot is loaded.
     */
    public static Boolean crackshot = true;

    @Override
    public void onEnable() {

        MainClass = this;
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        Config.setup();
        Config.get().options().copyDefaults(true);
        Config.save();
        playerdata.setup();
        playerdata.get().options().copyDefaults(false);
        playerdata.save();

        // Without an economy the plugin disables itself and returns, so the listener and command
        // below are never registered.
        if (!VaultAPI.setupEconomy()) {
            getServer().getLogger().severe("No Vault Plugin found.");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

        if(getServer().getPluginManager().getPlugin("crackshot") == null){
            crackshot = false;
        }

        getServer().getLogger().info(ChatColor.translateAlternateColorCodes('&', "&6&lVersion: &f" + getDescription().getVersion()));
        getServer().getPluginManager().registerEvents(new PlayerDeath(), this);
        getCommand("medic").setExecutor(new Commands());
        
    }

    @Override
    public void onDisable() {
        MainClass = null;
    }

    public static Main get() {
        return MainClass;
    }

    
}
