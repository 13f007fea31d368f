// Stand-in server console, written for this project: runs the plug-in jar, takes typed lines.
package standin;

import java.io.*;
import java.net.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

    // The stand-in economy: balances in memory, every player starting with 1000.
    public static class Bank implements Economy {
        private final Map<String, Double> balances = new HashMap<>();

        public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getName(), 1000.0); }

        public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
            double balance = getBalance(player);
            boolean paid = balance >= amount;
            if (paid) balances.put(player.getName(), balance - amount);
            return new EconomyResponse(paid);
        }
    }

    public static JavaPlugin start(ClassLoader loader, File pluginsFolder, boolean vault) throws ReflectiveOperationException {
        Server server = new Server();
        Bukkit.setServer(server);
        if (vault) {
            server.getPluginManager().addPlugin("Vault", () -> true);
            server.getServicesManager().register(Economy.class, new Bank());
        }
        JavaPlugin plugin = server.getPluginManager().loadPlugin(loader, pluginsFolder);
        server.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    // Arguments: the plug-in jar, then any word to start without Vault.
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        CommandSender.echo = System.out::println;
        JavaPlugin plugin = start(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()), new File("plugins"), args.length < 2);
        Server server = plugin.getServer();
        CommandSender console = new CommandSender("CONSOLE");
        console.op = true;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // In Bukkit, stop shuts the whole server down; here it only ends this input loop, and then
        // just this one plug-in is disabled.
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] w = line.split(" ", 3);
            Player player = server.getOnlinePlayers().stream().filter(p -> w.length > 1 && p.getName().equals(w[1])).findFirst().orElse(null);
            try {
                switch (w[0]) {
                    case "join" -> server.join(w[1]);
                    case "op" -> player.op = true;
                    case "as" -> server.dispatchCommand(player, w[2]);
                    case "tab" -> {
                        String[] typed = w[2].split(" ", -1);
                        System.out.println(server.getPluginCommand(typed[0]).tabComplete(player, typed[0], Arrays.copyOfRange(typed, 1, typed.length)));
                    }
                    // In Bukkit this event follows a real death; here a typed kill line raises it
                    // directly.
                    case "kill" -> server.getPluginManager().callEvent(new PlayerDeathEvent(player));
                    case "inv" -> player.getInventory().items.forEach(System.out::println);
                    case "bal" -> System.out.println(server.getServicesManager().getRegistration(Economy.class).getProvider().getBalance(player));
                    default -> server.dispatchCommand(console, line);
                }
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
        server.getPluginManager().disablePlugin(plugin);
    }
}
