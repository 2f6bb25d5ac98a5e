/*
 * Plugin entry point. On enable it creates the "Settings" config, builds a PluginConfig from it
 * and fills its placeholders, then registers the /jm executor and the join listener. The handlers
 * are registered last because both read the PluginConfig.
 */
package com.lorvelio.joinmotd;

import com.lorvelio.joinmotd.Configs.ConfigCreator;
import com.lorvelio.joinmotd.Configs.ConfigUtils;
import com.lorvelio.joinmotd.Listeners.PlayerListeners;
import com.lorvelio.joinmotd.Messages.PluginConfig;

import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    private ConfigUtils configUtils = new ConfigUtils();
    private PluginConfig pluginConfig;

    public void onEnable() {
        ConfigCreator.get().setup(this, "Settings");
        pluginConfig = new PluginConfig(this);
        pluginConfig.load();
        getCommand("jm").setExecutor(new Commands(this));
        getServer().getPluginManager().registerEvents(new PlayerListeners(this), this);
    }

    /**
     * Overrides JavaPlugin.reloadConfig, so /jm reload re-reads "Settings" into the PluginConfig.
     */
    public void reloadConfig() {
        pluginConfig.reload(this);
    }

    public PluginConfig getPluginConfig() {
        return pluginConfig;
    }

    /**
     * Looks up a named config through ConfigUtils.
     */
    public Configuration getConfig(String configName) {
        return this.configUtils.getConfig(this, configName);
    }


}
