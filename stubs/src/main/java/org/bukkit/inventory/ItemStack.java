// Bukkit API stand-in, written for this project.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta = new ItemMeta();
    private short durability;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    /**
     * Returns the held meta itself; Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() { return meta; }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    public void setDurability(short durability) { this.durability = durability; }

    @Override
    public String toString() { return type + " x" + amount + " " + meta + " durability=" + durability; }
}
