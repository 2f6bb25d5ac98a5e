// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    public abstract void onEnable();

    public Bukkit getServer() { return Bukkit.getScheduler(); }

    public File getDataFolder() { return getServer().dataFolder; }

    public Command getCommand(String name) { return getServer().commands.get(name); }

    /**
     * replace is ignored and an existing file throws; Bukkit's warns and skips, or overwrites.
     */
    public void saveResource(String path, boolean replace) {
        Path file = getDataFolder().toPath().resolve(path);
        try {
            Files.createDirectories(file.getParent());
            Files.copy(getClass().getResourceAsStream("/" + path), file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

}
