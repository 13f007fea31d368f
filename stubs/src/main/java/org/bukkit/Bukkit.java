// Bukkit API stand-in, written for this project.
package org.bukkit;

import java.util.List;
import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }

    /**
     * Overwrites; Bukkit throws once set.
     */
    public static void setServer(Server server) { Bukkit.server = server; }

    public static List<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
}
