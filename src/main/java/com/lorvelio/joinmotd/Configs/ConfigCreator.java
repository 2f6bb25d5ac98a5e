package com.lorvelio.joinmotd.Configs;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class ConfigCreator {

    private static final ConfigCreator instance = new ConfigCreator();

    public static ConfigCreator get() {
        return instance;
    }

    // Only a missing file is written, so edits are kept.
    public void setup(JavaPlugin plugin, String name) {
        if (!new File(plugin.getDataFolder(), name + ".yml").exists()) {
            plugin.saveResource(name + ".yml", false);
        }
    }

}
