/*
 * Looks up the registered Economy provider and keeps it in a static field; getEconomy returns null
 * until setupEconomy has succeeded.
 */
package code.medic.Utils;

import code.medic.Main;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.plugin.RegisteredServiceProvider;

public class VaultAPI {

    private static Economy econ;

    // False when no plugin named Vault is loaded or no Economy provider is registered.
    public static boolean setupEconomy() {
        if (Main.get().getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = Main.get().getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        // Set only on success, so a later failed setup keeps any provider found before.
        econ = rsp.getProvider();
        return true;
    }

    public static Economy getEconomy() {
        return econ;
    }
}
