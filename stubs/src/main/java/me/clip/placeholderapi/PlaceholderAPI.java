// Stand-in for PlaceholderAPI: fills the player placeholders.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {

    public static String setPlaceholders(Player p, String text) {
        return text.replace("%player_name%", p.getName()).replace("%player_displayname%", p.getDisplayName());
    }

}
