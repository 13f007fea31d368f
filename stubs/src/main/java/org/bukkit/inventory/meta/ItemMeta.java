// Bukkit API stand-in, written for this project.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Unlike Bukkit, set values here come back only through toString.
 */
public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private Integer customModelData;
    private boolean unbreakable;

    public void setDisplayName(String name) { displayName = name; }

    public void setLore(List<String> lore) { this.lore = lore; }

    public void setCustomModelData(Integer data) { customModelData = data; }

    public void setUnbreakable(boolean unbreakable) { this.unbreakable = unbreakable; }

    @Override
    public String toString() { return displayName + " " + lore + " model=" + customModelData + " unbreakable=" + unbreakable; }
}
