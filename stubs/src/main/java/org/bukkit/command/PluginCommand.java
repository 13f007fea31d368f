// Bukkit API stand-in, written for this project.
package org.bukkit.command;

import java.util.List;
import java.util.stream.Collectors;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(Plugin owner) { this.owner = owner; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Bukkit throws for a disabled plugin, tests permission first and sends usage on false;
        // none here.
        return owner.isEnabled() && executor.onCommand(sender, this, label, args);
    }

    // Where the executor offers null, online players are offered.
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        List<String> offered = executor instanceof TabCompleter ? ((TabCompleter) executor).onTabComplete(sender, this, alias, args) : null;
        if (offered != null) return offered;
        String last = args[args.length - 1].toLowerCase();
        return Bukkit.getOnlinePlayers().stream().map(Player::getName).filter(name -> name.toLowerCase().startsWith(last)).sorted().collect(Collectors.toList());
    }
}
