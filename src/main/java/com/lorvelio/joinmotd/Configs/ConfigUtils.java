package com.lorvelio.joinmotd.Configs;

import java.io.File;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigUtils {

    // Read anew on each call, so /jm reload sees edits.
    public Configuration getConfig(JavaPlugin plugin, String name) {
        return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), name + ".yml"));
    }

}
