/*
 * Reads the "Settings" configuration, turns each key under "Hovers" into a clickable markup
 * string, and builds the Motd lines for a given player as Text objects. The constructor reads the
 * settings but leaves the hover map empty until load is called. reload re-reads everything and
 * rebuilds the map. For each line, loadTexts translates & colour codes, centres the line if asked,
 * fills player placeholders, then swaps each <key> tag for its hover markup.
 */
package com.lorvelio.joinmotd.Messages;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lorvelio.joinmotd.Main;
import com.lorvelio.joinmotd.Utils.MessageUtils;
import com.lorvelio.joinmotd.Utils.Text;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class PluginConfig {

    private Configuration config;

    private List<String> MOTD;
    private int CenterPX;
    private boolean placeholderAPI;
    private Set<String> hovers;
    /**
     * Volatile so that a thread reading the map after createPlaceholders replaces it sees the new
     * map.
     */
    private volatile HashMap<String, String> placeholders;

    public PluginConfig(Main plugin) {
        this.config = plugin.getConfig("Settings");

        this.MOTD = config.getStringList("Motd");
        this.CenterPX = config.getInt("CenterPX");
        this.placeholderAPI = config.getBoolean("PlaceholderAPI");
        this.hovers = config.getConfigurationSection("Hovers").getKeys(false);
        // Stays empty until load runs, so loadTexts called before load replaces no <key> tags.
        this.placeholders = Maps.newHashMap();

    }

    public void load() {
        createPlaceholders();
    }

    public void reload(Main plugin) {
        this.config = plugin.getConfig("Settings");

        this.MOTD = config.getStringList("Motd");
        this.CenterPX = config.getInt("CenterPX");
        this.placeholderAPI = config.getBoolean("PlaceholderAPI");
        this.hovers = config.getConfigurationSection("Hovers").getKeys(false);

        createPlaceholders();

    }

    public List<Text> loadTexts(Player p) {
        List<Text> texts = Lists.newArrayList();


        parse(p, config.getStringList("Motd")).forEach(text -> {
            if (config.getConfigurationSection("Hovers").getKeys(false) != null) {

                // Centring in c has already run by this point, so it measured the raw <key> tag,
                // not the inserted label.
                for (Map.Entry<String, String> placeholder : placeholders.entrySet()) {
                    // With a hover key "site", "Visit <site>" becomes "Visit
                    // {open_url=...}{hover=...}label{/}".
                    text = text.replace("<" + placeholder.getKey() + ">", placeholder.getValue());
                }

            }
            texts.add(new Text(text));
        });

        return texts;
    }

    private void createPlaceholders() {
        // Swapped in whole, as a join's task may be reading the old map.
        HashMap<String, String> placeholders = Maps.newHashMap();

        for (String hoverName : hovers) {
            String path = "Hovers." + hoverName + ".";
            // Each missing sub-key falls back to its default, so a hover section with no children
            // still yields a complete link.
            String name = config.getString(path + "Name", "&e&lAuthor Website");
            String hoverMessage = config.getString(path + "Hover", "&bClick to see my projects");
            String action = config.getString(path + "Action", "OPEN_URL");
            String value = config.getString(path + "Value", "https://www.projects.example/");

            // Markup read by Text: {action=value}{hover=message}label{/}
            String component = "{" + action.toLowerCase() + "=" + value + "}" + "{hover=" + c(hoverMessage) + "}" + c(name) + "{/}";
            // The key is the section name as written, so a <key> tag must match its case.
            placeholders.put(hoverName, component);
        }
        this.placeholders = placeholders;
    }


    private List<String> parse(Player p, List<String> forParse) {
        List<String> parsed = Lists.newArrayList();

        forParse.forEach(s -> parsed.add(c(p, s)));

        return parsed;
    }

    private String c(Player p, String s) {
        s = ChatColor.translateAlternateColorCodes('&', s);
        if (s.contains("<center>")) {
            // The tag is stripped before the line goes to CENTER_TEXT with the pixel value read
            // fresh from config.
            s = s.replaceAll("<center>", "");
            s = MessageUtils.CENTER_TEXT(s, config.getInt("CenterPX"));
        }

        // Read from config on each call rather than from the cached field. Without PlaceholderAPI,
        // only the two player-name tokens are filled.
        if (config.getBoolean("PlaceholderAPI")) {

            s = PlaceholderAPI.setPlaceholders(p, s);

        } else
            s = s.replace("%player_name%", p.getName()).replace("%player_display_name%", p.getDisplayName());

        return s;
    }

    /**
     * Colour-only form with no player, used for hover markup that is built once and shared by all
     * players.
     */
    private String c(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }


}
