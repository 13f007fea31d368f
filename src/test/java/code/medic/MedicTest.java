package code.medic;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.List;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import standin.Console;

class MedicTest {
    @TempDir File plugins;
    JavaPlugin plugin;
    Server server;
    Player doctor, patient;
    CommandSender console = new CommandSender("CONSOLE");

    @BeforeEach
    void start() throws Exception {
        plugin = Console.start(getClass().getClassLoader(), plugins, true);
        server = plugin.getServer();
        doctor = server.join("Somchai");
        patient = server.join("Anan");
        doctor.op = console.op = true;
    }

    String run(CommandSender sender, String line) {
        // Cleared first, so the result holds only this command's replies, joined with |.
        sender.messages.clear();
        server.dispatchCommand(sender, line);
        return String.join("|", sender.messages);
    }

    String text(String key) {
        // Read from disk on each call, so after an edit the expected text follows the edited file.
        return ChatColor.translateAlternateColorCodes('&', YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "config.yml")).getString(key));
    }

    List<String> tab(Player player, String typed) {
        // The -1 limit keeps a trailing empty word, so "get " asks to complete a blank second
        // word.
        return server.getPluginCommand("medic").tabComplete(player, "medic", typed.split(" ", -1));
    }

    @Test
    void enablesOnlyWithVault() throws Exception {
        assertTrue(new File(plugin.getDataFolder(), "playerdata.yml").isFile());
        assertFalse(run(console, "medic").isEmpty());
        // Without Vault the plug-in stays disabled; the stub command then returns false before its
        // executor runs, so no reply is sent.
        plugin = Console.start(getClass().getClassLoader(), new File(plugins, "bare"), false);
        server = plugin.getServer();
        assertFalse(plugin.isEnabled());
        assertEquals("", run(console, "medic"));
    }

    @Test
    void help() {
        String help = run(doctor, "medic help");
        // Bare medic, even from the patient without permissions, shows the same help an op gets
        // from medic help.
        assertEquals(help, run(patient, "medic"));
        assertTrue(help.startsWith("§6§m-----§r " + text("Prefix") + " §6§m-----\n§a/medic get <Id> <Amount> §f> " + text("GetHelp")));
        // Help lines repeat the label as typed, since the server lowercases it only to find the
        // command.
        assertTrue(run(doctor, "MEDIC").contains("\n§a/MEDIC reload §f> " + text("ReloadHelp") + "\n"));
    }

    @Test
    void list() {
        assertEquals(" §6Lists §f: Bandage§6,§f Medkit§6,§f ", run(doctor, "medic list"));
    }

    @Test
    void get() {
        assertEquals("§a§l(!) §fคุณได้รับ §fผ้าพันแผล §fจำนวน 2", run(doctor, "medic get Bandage 2"));
        assertEquals("[PAPER x2 §fผ้าพันแผล [§7ห้ามเลือด] model=1001 unbreakable=true durability=5]", doctor.getInventory().items.toString());
    }

    @Test
    void give() {
        // The name matches regardless of case; the reply uses the player's own name.
        assertEquals("§a§l(!) §fให้ §cชุดปฐมพยาบาล §fกับ Anan จำนวน 3", run(console, "medic give anan Medkit 3"));
        assertEquals(List.of("§a§l(!) §fคุณได้รับ §cชุดปฐมพยาบาล §fจำนวน 3"), patient.messages);
        assertTrue(patient.getInventory().items.get(0).toString().startsWith("RED_DYE x3"));
    }

    @Test
    void reloadReadsEditedConfig() throws Exception {
        Path config = plugin.getDataFolder().toPath().resolve("config.yml");
        Files.writeString(config, Files.readString(config).replace("Bandage", "Splint"));
        assertEquals(text("Reload"), run(doctor, "medic reload"));
        assertEquals(" §6Lists §f: Splint§6,§f Medkit§6,§f ", run(doctor, "medic list"));
    }

    @Test
    void tabCompletes() {
        assertEquals(List.of("get", "give", "help", "list", "reload"), tab(doctor, ""));
        assertEquals(List.of("get", "give"), tab(doctor, "G"));
        assertEquals(List.of("Bandage", "Medkit"), tab(doctor, "get "));
        assertEquals(List.of("2"), tab(doctor, "get Bandage 2"));
        assertEquals(List.of("Anan", "Somchai"), tab(doctor, "give "));
        assertEquals(List.of("1", "2", "3"), tab(doctor, "give Anan Medkit "));
        // Without permission, S completes only to matching player names, not to item ids.
        assertEquals(List.of("Somchai"), tab(patient, "get S"));
    }

    @Test
    void deathChargesFeeWhenBalanceAllows() {
        Economy bank = server.getServicesManager().getRegistration(Economy.class).getProvider();
        server.getPluginManager().callEvent(new PlayerDeathEvent(patient));
        assertEquals(List.of("§c§l(!) §fเสียค่ารักษา 100.0 บาท"), patient.messages);
        // Balances start at 1000; the first death took 100, leaving 900, and this leaves 50, so
        // the second fee of 100 fails: nothing is withdrawn and no message is sent.
        bank.withdrawPlayer(patient, 850);
        patient.messages.clear();
        server.getPluginManager().callEvent(new PlayerDeathEvent(patient));
        assertEquals(50, bank.getBalance(patient));
        assertTrue(patient.messages.isEmpty());
    }

    @Test
    void refusesWithoutPermission() {
        for (String line : List.of("help", "reload", "list", "get Bandage 1", "give Anan Bandage 1")) {
            assertEquals(text("Permission"), run(patient, "medic " + line));
        }
    }

    @Test
    void refusesWrongWords() {
        // Each refusal is the configured text plus the offending word; item ids match
        // case-sensitively, so bandage fails.
        assertEquals(text("AmountWrong") + "x", run(doctor, "medic get Bandage x"));
        assertEquals(text("AmountWrong") + "5x", run(doctor, "medic give Anan Bandage 5x"));
        assertEquals(text("ItemWrong") + "bandage", run(doctor, "medic get bandage 1"));
        assertEquals(text("ItemWrong") + "Nope", run(doctor, "medic give Anan Nope 1"));
        assertEquals(text("PlayerOffline") + "Nobody", run(doctor, "medic give Nobody Bandage 1"));
        assertEquals(text("CmdWrong") + "§c/medic heal", run(doctor, "medic heal"));
        // A missing amount, or get sent by the console, gives the wrong-command text alone.
        assertEquals(text("CmdWrong"), run(doctor, "medic get Bandage"));
        assertEquals(text("CmdWrong"), run(console, "medic get Bandage 1"));
        assertEquals("", run(doctor, "medic take Anan Bandage 1"));
        assertTrue(doctor.getInventory().items.isEmpty() && patient.getInventory().items.isEmpty());
    }

    @Test
    void fullInventoryDropsTheStack() {
        // The stub inventory holds 36 stacks, one per slot, so 36 single Medkits fill it and the
        // Bandage after them can't fit.
        for (int i = 0; i < 36; i++) run(doctor, "medic get Medkit 1");
        run(doctor, "medic get Bandage 1");
        // Index 0 is this run's first reply, since run clears the list before each command.
        assertEquals("§c§l(!) §fช่องเก็บของเต็ม", doctor.messages.get(0));
        assertTrue(doctor.getWorld().dropped.get(0).toString().startsWith("PAPER x1"));
    }
}
