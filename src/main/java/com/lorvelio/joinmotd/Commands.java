/*
 * Handles the /jm command. With no argument it replies with a usage line and returns false.
 * "reload" refreshes the plugin's settings, and "view" builds the join messages for the calling
 * player and sends each one. Any other subcommand gets the usage line.
 */
package com.lorvelio.joinmotd;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    private Main plugin;

    public Commands(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("jm")) {

            if (args.length < 1) {
                sender.sendMessage(c("&e&lJoinMotd &8&l|&a Please use &7/jm reload/view"));
                // Returning false also makes Bukkit show the command's usage text from the plugin
                // description.
                return false;
            }

            String subCmd = args[0];

                if (subCmd.equalsIgnoreCase("reload")) {

                    // Main overrides reloadConfig, so this rebuilds the PluginConfig state rather
                    // than the default config.yml.
                    plugin.reloadConfig();
                    sender.sendMessage(c("&e&lJoinMotd &8&l|&a Has been executed reload, please check if it works..."));

                } else if (subCmd.equalsIgnoreCase("view")) {

                    // Only a Player can view, since the texts are built and sent for that player.
                    if (sender instanceof Player) {

                        plugin.getPluginConfig().loadTexts((Player) sender).forEach(text -> text.send((Player) sender));


                    } else sender.sendMessage(c("&e&lJoinMotd &8&l|&c Please execute this command using minecraft entitie or similar."));

                } else sender.sendMessage(c("&e&lJoinMotd &8&l|&a Please use &7/jm reload/view"));


        }
        // Every path except the missing-argument case returns true, so Bukkit adds no usage text
        // for them.
        return true;
    }

    /**
     * Turns '&' colour codes into Minecraft colour codes.
     */
    private String c(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

}
