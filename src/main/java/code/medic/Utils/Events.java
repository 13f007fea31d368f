/*
 * Provides static helpers used by the command class: building and handing out a configured item,
 * and listing item keys and online player names for tab completion.
 */
package code.medic.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Events {

    public static void GiveItems(String key, Integer amount, Player player){
        // Reads the Items.<key> fields. Id must be a Material name because Material.getMaterial
        // looks it up by name, and the amount becomes the stack size.
        ItemStack item = new ItemStack(Material.getMaterial(Config.get().getString("Items."+key+".Id")), amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Msg.Color(Config.get().getString("Items."+key+".Display")));
        List<String> ItemLore = Config.get().getStringList("Items."+key+".Lore");
        // Each lore line gets its "&" codes translated in place before being set on the meta.
        ItemLore.replaceAll(s -> ChatColor.translateAlternateColorCodes('&', s));
        meta.setLore(ItemLore);
        // A missing Model reads as 0 and a missing Unbreakable as false, the defaults of getInt
        // and getBoolean.
        meta.setCustomModelData(Config.get().getInt("Items."+key+".Model"));
        meta.setUnbreakable(Config.get().getBoolean("Items." + key + ".Unbreakable"));
        item.setItemMeta(meta);
        item.setDurability((short) Config.get().getInt("Items."+key+".Durability"));
        // addItem returns the stacks that did not fit, and an empty map means everything was
        // stored. Otherwise the player gets a fixed notice and the item is dropped at their
        // location.
        if (player.getInventory().addItem(item).isEmpty()) { return; }
        player.sendMessage(Msg.Color("&c&l(!) &fช่องเก็บของเต็ม"));
        player.getWorld().dropItemNaturally(player.getLocation(), item);
    }

    /**
     * Returns all top-level keys under Items, sorted alphabetically.
     */
    public static List<String> getItemList(String arg) {      
        ArrayList<String> list = new ArrayList<>();
        ConfigurationSection items = Config.get().getConfigurationSection("Items");
        for (String s : items.getKeys(false)) {
            list.add(s);
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Collects the names of all online players and sorts them alphabetically.
     */
    public static List<String> PlayersOnline(String arg) {      
        ArrayList<String> list = new ArrayList<>();
        for (Player s : Bukkit.getOnlinePlayers()) 
            list.add(s.getName());
        Collections.sort(list);
        return list;
    }
}
