// Bukkit API stand-in, written for this project.
package org.bukkit;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public class World {
    public final List<ItemStack> dropped = new ArrayList<>();

    /**
     * Bukkit returns an Item; this, nothing.
     */
    public void dropItemNaturally(Location location, ItemStack item) {
        dropped.add(item);
        Bukkit.getServer().getLogger().info("Dropped " + item + " at " + location);
    }
}
