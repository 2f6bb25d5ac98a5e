// Stand-in for Bukkit's Player: keeps chat components as a client's JSON.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class Player extends org.bukkit.command.CommandSender {

    public Player(String name) { super(name); }

    public String getDisplayName() { return getName(); }

    public Player spigot() { return this; }

    public void sendMessage(BaseComponent... components) {
        sendMessage(ComponentSerializer.toString(components));
    }

}
