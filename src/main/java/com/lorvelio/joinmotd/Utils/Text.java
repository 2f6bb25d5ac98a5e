/*
 * Turns one configured chat line into a Spigot component message and sends it to one player. Text
 * outside labels keeps its '§' colours, and each label becomes clickable text with its own hover
 * message.
 */
package com.lorvelio.joinmotd.Utils;

import java.util.regex.*;

import net.md_5.bungee.api.chat.*;

import org.bukkit.entity.Player;

// A chat line of '§' colours and labels written as {action=value}{hover=message}label{/}.
public class Text {

    private static final Pattern LABEL = Pattern.compile("\\{(\\w+)=(.*?)}\\{hover=(.*?)}(.*?)\\{/}");

    private final String line;

    public Text(String line) {
        this.line = line;
    }

    public void send(Player p) {
        TextComponent message = new TextComponent();
        Matcher m = LABEL.matcher(line);
        int end = 0;
        // end trails the last match, so after the loop only the text behind the final label is
        // left to add.
        for (; m.find(); end = m.end()) {
            message.addExtra(TextComponent.fromLegacy(line.substring(end, m.start())));
            BaseComponent label = TextComponent.fromLegacy(m.group(4));
            // An action written as open_url becomes OPEN_URL; a name outside ClickEvent.Action
            // throws IllegalArgumentException before anything is sent.
            label.setClickEvent(new ClickEvent(ClickEvent.Action.valueOf(m.group(1).toUpperCase()), m.group(2)));
            label.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                    new net.md_5.bungee.api.chat.hover.content.Text(TextComponent.fromLegacy(m.group(3)))));
            message.addExtra(label);
        }
        message.addExtra(TextComponent.fromLegacy(line.substring(end)));
        p.spigot().sendMessage(message);
    }

}
