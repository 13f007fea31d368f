// Bukkit API stand-in, written for this project.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Server server;
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public PluginManager(Server server) { this.server = server; }

    public Plugin getPlugin(String name) { return plugins.get(name); }

    public void addPlugin(String name, Plugin plugin) { plugins.put(name, plugin); }

    // The host's part: loads the plug-in that plugin.yml names.
    public JavaPlugin loadPlugin(ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()));
        addPlugin(description.getName(), plugin);
        for (String name : description.getCommands().keySet()) server.commands.put(name, new PluginCommand(plugin));
        return plugin;
    }

    public void enablePlugin(Plugin plugin) { ((JavaPlugin) plugin).setEnabled(true); }

    /**
     * Listeners stay registered; Bukkit's disable unregisters the plugin's handlers.
     */
    public void disablePlugin(Plugin plugin) { ((JavaPlugin) plugin).setEnabled(false); }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(listener, method));
        }
    }

    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (ReflectiveOperationException e) {
                // A failing handler ends dispatch with this exception; Bukkit logs it and goes on
                // to the other handlers.
                throw new IllegalStateException(e);
            }
        }
    }
}
