/*
 * On each player join, builds that player's message lines from the plugin's shared PluginConfig
 * and sends them in order on a scheduler task off the main server thread.
 */
package com.lorvelio.joinmotd.Listeners;

import com.lorvelio.joinmotd.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListeners implements Listener {

    private Main plugin;

    public PlayerListeners(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void playerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // The player is captured before the task is scheduled, and the task runs asynchronously.
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> sendMessage(p));
    }

    void sendMessage(Player p) {

        plugin.getPluginConfig().loadTexts(p).forEach(text -> text.send(p));

    }


}
