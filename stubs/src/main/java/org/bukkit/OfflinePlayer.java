// Bukkit API stand-in, written for this project.
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}
