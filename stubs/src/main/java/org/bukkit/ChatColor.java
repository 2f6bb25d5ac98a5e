// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public class ChatColor {

    /**
     * Only lowercase codes convert; Bukkit's also takes uppercase.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll("\\" + altColorChar + "([0-9a-fk-or])", "§$1");
    }

}
