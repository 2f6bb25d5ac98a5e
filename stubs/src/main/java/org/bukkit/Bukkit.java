// Stand-in for the Bukkit server: loads one plug-in and reads console lines.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    private static Bukkit server;

    public final CommandSender console = new CommandSender("CONSOLE");
    public File dataFolder;
    public final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private Thread task = new Thread();

    public Bukkit(File folder) {
        dataFolder = folder;
        server = this;
    }

    public static Bukkit getScheduler() { return server; }

    public Bukkit getPluginManager() { return this; }

    public void load(ClassLoader loader) throws Exception {
        Map<String, Map<String, ?>> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        yml.get("commands").keySet().forEach(name -> commands.put(name, new Command(name)));
        dataFolder = new File(dataFolder, "plugins/" + yml.get("name"));
        ((org.bukkit.plugin.java.JavaPlugin) loader.loadClass("" + yml.get("main")).getConstructor().newInstance()).onEnable();
    }

    public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }

    /**
     * Starts a new thread and keeps only the latest, which join waits on; Bukkit runs the task on
     * its scheduler's pool.
     */
    public void runTaskAsynchronously(Object plugin, Runnable task) {
        this.task = new Thread(task);
        this.task.start();
    }

    // Waits for its task, so the messages are in.
    public Player join(String name) throws Exception {
        PlayerJoinEvent event = new PlayerJoinEvent(new Player(name));
        for (Listener listener : listeners) {
            // Every @EventHandler method gets the join event whatever its parameter type; Bukkit
            // matches handlers by event type.
            for (var method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, event);
                }
            }
        }
        task.join();
        return event.getPlayer();
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" +");
        Command command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            // The boolean result is dropped; Bukkit sends the command's usage when it is false.
            command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        Bukkit bukkit = new Bukkit(new File("."));
        bukkit.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Bukkit.class.getClassLoader()));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split(" +", 2);
            if (line.startsWith("/")) {
                bukkit.dispatch(bukkit.console, line);
            } else if (words.length > 1 && words[0].equals("join")) {
                bukkit.join(words[1]);
            } else if (words.length > 1) {
                bukkit.dispatch(new Player(words[0]), words[1]);
            }
        }
    }

}
