/*
 * Handles the medic command and its tab completion. With no arguments or with help, it prints a
 * usage block built from config texts. The list subcommand prints every key under the Items
 * section, and reload re-reads the config. The get and give subcommands hand a configured item to
 * the sender or to a named online player through Events.GiveItems. Every message text comes from
 * Config and passes through Msg.Color, and each subcommand except the bare usage block checks its
 * own medic.* permission before acting. Tab completion offers subcommands, item keys, online names
 * and amounts 1 to 3, chosen by argument position.
 */
package code.medic;

import code.medic.Utils.Config;
import code.medic.Utils.Events;
import code.medic.Utils.Msg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor, TabCompleter {

    /**
     * Dispatches on argument count first, then on the first word: 0 gives usage, 1 gives
     * reload/help/list, 3 starting with get gives get, and 4 gives give. Every path returns true,
     * so Bukkit never prints the command's own usage string.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        
        if(args.length == 0){
            // This is the same usage block as help but with no permission check. Each line pairs
            // the label actually typed (commandLabel, which may be an alias) with a help text from
            // config.
            sender.sendMessage(Msg.Color(   "&6&m-----&r " + Config.get().getString("Prefix") + " &6&m-----" + "\n" +
                                            "&a/" + commandLabel + " get <Id> <Amount> &f> " + Config.get().getString("GetHelp") + "\n" + 
                                            "&a/" + commandLabel + " give <Player> <Id> <Amount> &f> " + Config.get().getString("GiveHelp") + "\n" + 
                                            "&a/" + commandLabel + " list &f> " + Config.get().getString("ListHelp") + "\n" + 
                                            "&a/" + commandLabel + " reload &f> " + Config.get().getString("ReloadHelp") + "\n" + 
                                            "&a/" + commandLabel + " help &f> " + Config.get().getString("Help") + "\n" + 
                                            "&6&m-----&r " + Config.get().getString("Prefix") + " &6&m-----"));
            return true;
        } else if(args.length == 1){

            if(args[0].equalsIgnoreCase("reload")){

                // A sender without medic.reload only gets the Permission message, and the config
                // is left untouched.
                if (!sender.hasPermission("medic.reload")){
                sender.sendMessage(Msg.Color(Config.get().getString("Permission")));
                return true;
                }
                // The confirmation is read from the config before Config.reload runs, so its text
                // comes from the old settings.
                sender.sendMessage(Msg.Color(Config.get().getString("Reload")));
                Config.reload();
                return true;

            } else if(args[0].equalsIgnoreCase("help")){

                if (!sender.hasPermission("medic.help")){
                sender.sendMessage(Msg.Color(Config.get().getString("Permission")));
                return true;
                }
                sender.sendMessage(Msg.Color(   "&6&m-----&r " + Config.get().getString("Prefix") + " &6&m-----" + "\n" + 
                                                "&a/" + commandLabel + " get <Id> <Amount> &f> " + Config.get().getString("GetHelp") + "\n" + 
                                                "&a/" + commandLabel + " give <Player> <Id> <Amount> &f> " + Config.get().getString("GiveHelp") + "\n" + 
                                                "&a/" + commandLabel + " list &f> " + Config.get().getString("ListHelp") + "\n" + 
                                                "&a/" + commandLabel + " reload &f> " + Config.get().getString("ReloadHelp") + "\n" + 
                                                "&a/" + commandLabel + " help &f> " + Config.get().getString("Help") + "\n" + 
                                                "&6&m-----&r " + Config.get().getString("Prefix") + " &6&m-----"));
                return true;

            } else if(args[0].equalsIgnoreCase("list")){

                if (!sender.hasPermission("medic.list")){
                    sender.sendMessage(Msg.Color(Config.get().getString("Permission")));
                    return true;
                }

                // For keys a and b this builds "a&6,&f b&6,&f ", keeping the trailing separator.
                // getKeys(false) yields only the top-level keys under Items, not their fields.
                String temp = "";
                ConfigurationSection items = Config.get().getConfigurationSection("Items");
                for (String key : items.getKeys(false)) {
                    temp = temp + key + "&6,&f ";
                }

                sender.sendMessage(Msg.Color(" &6Lists &f: " + temp));
		        return true;

            } else if(!args[0].equalsIgnoreCase("reload") || !args[0].equalsIgnoreCase("help") || !args[0].equalsIgnoreCase("list")) {

                // Reached for any other single word. For example, "/medic foo" prints the CmdWrong
                // text followed by "/medic foo".
                sender.sendMessage(Msg.Color(Config.get().getString("CmdWrong") + "&c/" + commandLabel + " " + args[0]));
                return true;

            }
        } else if(args.length == 3 && args[0].equalsIgnoreCase("get")){

            if (!sender.hasPermission("medic.get")){
                sender.sendMessage(Msg.Color(Config.get().getString("Permission")));
                return true;
            }

            // The default of 1 is always replaced by the parsed value or the method returns early.
            int amount = 1;

            try {
                // Any integer text parses, including zero or negative values, and is passed on
                // unchanged. Text such as "5x" ends at AmountWrong.
                amount = Integer.parseInt(args[2]);
            } catch (NumberFormatException e) {
            	sender.sendMessage(Msg.Color(Config.get().getString("AmountWrong") + args[2]));
            	return true;
            }

            // The amount is checked before the player check, so a console sender sees AmountWrong
            // for a bad amount and CmdWrong otherwise.
            if (!(sender instanceof Player)) {
                sender.sendMessage(Msg.Color(Config.get().getString("CmdWrong")));
                return true;
            }
            Player player = (Player) sender;

            ConfigurationSection items = Config.get().getConfigurationSection("Items");
            // Key matching is case-sensitive, unlike the subcommand names. For example, "Bandage"
            // does not match a key "bandage".
            for (String key : items.getKeys(false)) {
                if (args[1].equals(key)) {
                	Events.GiveItems(key, amount, player);
                    // In the GetItem text, <i> becomes the item's Display value and <a> the
                    // amount.
                    sender.sendMessage(Msg.Color(Config.get().getString("GetItem").replace("<i>", Config.get().getString("Items."+key+".Display")).replace("<a>", String.valueOf(amount))));
		            return true;
            	}
            }

            // Reached only when no key under Items equals the typed id exactly.
            sender.sendMessage(Msg.Color(Config.get().getString("ItemWrong") + args[1]));
            return true;

        } else if(args.length == 4){

            // Four arguments that do not start with give skip this block and reach the final
            // return with no message.
            if(args[0].equalsIgnoreCase("give")){
                if (!sender.hasPermission("medic.give")){
                    sender.sendMessage(Msg.Color(Config.get().getString("Permission")));
                    return true;
                }

                Player target = null;
                // The name match is case-insensitive and the loop does not stop early, so the last
                // matching online player is kept.
                for (Player onlinePlayer : Main.get().getServer().getOnlinePlayers()) {
                    if (args[1].equalsIgnoreCase(onlinePlayer.getName()))
                        target = onlinePlayer;
                }

                // Only online players can be found, so an offline or misspelled name ends here
                // before the amount is parsed.
                if(target == null) {
                    sender.sendMessage(Msg.Color(Config.get().getString("PlayerOffline") + args[1]));
                    return true;
                }

                int amount = 1;
                try {
                    amount = Integer.parseInt(args[3]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(Msg.Color(Config.get().getString("AmountWrong") + args[3]));
                    return true;
                }

                ConfigurationSection items = Config.get().getConfigurationSection("Items");
                for (String key : items.getKeys(false)) {
                    if (args[2].equals(key)) {
                        Events.GiveItems(key, amount, target);
                        // The sender gets GiveItem with <p> set to the target's exact name, while
                        // the target separately receives GetItem.
                        sender.sendMessage(Msg.Color(Config.get().getString("GiveItem").replace("<i>", Config.get().getString("Items."+key+".Display")).replace("<p>", target.getName()).replace("<a>", String.valueOf(amount))));
                        target.sendMessage(Msg.Color(Config.get().getString("GetItem").replace("<i>", Config.get().getString("Items."+key+".Display")).replace("<a>", String.valueOf(amount))));
                        return true;
                    }
                }

                sender.sendMessage(Msg.Color(Config.get().getString("ItemWrong") + args[2]));
                return true;

            }
                
        } else {
            // Covers two arguments, more than four, and three that do not start with get.
            sender.sendMessage(Msg.Color(Config.get().getString("CmdWrong")));
            return true;
        }
        
        // Reached only when four arguments do not start with give.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (sender instanceof Player) {
            if (!sender.hasPermission("medic.tab")) {
            	return null;
        	}
            
            if (args.length == 1) {
                ArrayList<String> arg = new ArrayList<>();
                String[] list = { "get", "give", "list", "reload", "help" };
                // This is a prefix match on the lowercased input: "Gi" becomes "gi" and yields
                // only "give". Empty input offers all five.
                if (!args[0].equalsIgnoreCase("")){
                    for (String tab : list) {
                        if (tab.startsWith(args[0].toLowerCase())) {
                            arg.add(tab);
                        }
                    }
                } else {
                    for(String tab :list) {
                        arg.add(tab);
                    }
                }
                // Sorting gives the order get, give, help, list, reload.
                Collections.sort(arg);
                return arg;
            } else if(args[0].equalsIgnoreCase("get")) {
                ArrayList<String> arg = new ArrayList<>();
                if(args.length == 2){
                    // Offers every item key, sorted, whatever has been typed so far.
                    return Events.getItemList(args[1]);           
                } else if(args.length == 3){
                    // These are suggested amounts only; the command itself accepts any integer.
                    String[] list = { "1", "2", "3" };
                    if (!args[2].equalsIgnoreCase("")){
                        for (String s : list) {
                            if (s.startsWith(args[2].toLowerCase())) {
                                arg.add(s);
                            }
                        }
                    } else {
                        for(String s :list) {
                            arg.add(s);
                        }
                    }
                }
                // For get beyond the amount position the list stays empty, so nothing is
                // suggested.
                Collections.sort(arg);
                return arg;
            } else if(args[0].equalsIgnoreCase("give")) {
                if(args.length == 2){
                    // Offers the names of all online players, sorted, whatever has been typed so
                    // far.
                    return Events.PlayersOnline(args[1]);           
                } else if(args.length == 3){
                    return Events.getItemList(args[2]);           
                } else {
                    ArrayList<String> arg = new ArrayList<>();
                    // Only the fourth position gets amount hints, and later positions return an
                    // empty list.
                    if(args.length == 4){
                        String[] list = { "1", "2", "3" };
                        if (!args[3].equalsIgnoreCase("")){
                            for (String s : list) {
                                if (s.startsWith(args[3].toLowerCase())) {
                                    arg.add(s);
                                }
                            }
                        } else {
                            for(String s :list) {
                                arg.add(s);
                            }
                        }
                    }
                    Collections.sort(arg);
                    return arg;
                }
            }
        }
        
        return null;
    }
}
