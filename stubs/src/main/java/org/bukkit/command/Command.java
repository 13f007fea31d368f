// Bukkit API stand-in, written for this project.
package org.bukkit.command;

public abstract class Command {}
