// Bukkit API stand-in, written for this project.
package org.bukkit;

import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;

public class Server {
    public final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final ServicesManager servicesManager = new ServicesManager();
    private final List<Player> players = new ArrayList<>();
    private final World world = new World();

    public Logger getLogger() { return Logger.getLogger("Minecraft"); }

    public PluginManager getPluginManager() { return pluginManager; }

    public ServicesManager getServicesManager() { return servicesManager; }

    public List<Player> getOnlinePlayers() { return players; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    /**
     * Bukkit's Server has no join; each player here starts in the one world at 0, 64, 0.
     */
    public Player join(String name) {
        Player player = new Player(name, new Location(world, 0, 64, 0));
        players.add(player);
        return player;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
