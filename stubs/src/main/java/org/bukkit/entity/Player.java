// Bukkit API stand-in, written for this project.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender implements OfflinePlayer {
    private final PlayerInventory inventory = new PlayerInventory();
    /**
     * Fixed here; a Bukkit player's location follows its movement.
     */
    private final Location location;

    public Player(String name, Location location) {
        super(name);
        this.location = location;
    }

    public PlayerInventory getInventory() { return inventory; }

    public Location getLocation() { return location; }

    public World getWorld() { return location.world(); }
}
