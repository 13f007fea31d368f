// Bukkit API stand-in, written for this project.
package org.bukkit;

public record Location(World world, double x, double y, double z) {}
