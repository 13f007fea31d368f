// Bukkit API stand-in, written for this project.
package org.bukkit.command;

import java.util.*;
import java.util.function.Consumer;

public class CommandSender {
    public static Consumer<String> echo = line -> {};
    public final List<String> messages = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    public boolean op;
    private final String name;

    public CommandSender(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Op passes all here; in Bukkit, not permissions defaulting false.
     */
    public boolean hasPermission(String permission) { return op || permissions.contains(permission); }

    public void sendMessage(String message) {
        messages.add(message);
        echo.accept(name + ": " + message);
    }
}
