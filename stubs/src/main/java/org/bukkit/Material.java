// Bukkit API stand-in, written for this project.
package org.bukkit;

public enum Material {
    AIR, APPLE, GOLDEN_APPLE, PAPER, POTION, RED_DYE, STONE;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }
}
