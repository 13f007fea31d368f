// Bukkit API stand-in, written for this project.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
    public final List<ItemStack> items = new ArrayList<>();

    // Each stack takes one of 36 slots.
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            if (items.size() < 36) items.add(stacks[i]); else left.put(i, stacks[i]);
        }
        return left;
    }
}
