package com.seldetro.alerts;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * A title and its subtitle, shown to every online player. The subtitle colour leads the subtitle,
 * so colour codes inside the subtitle still win.
 */
public class Title {
    String title;
    String subtitle;
    ChatColor subtitleColor = ChatColor.WHITE;

    public Title(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public void setSubtitleColor(ChatColor subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void broadcast() {
        for (Player all : Bukkit.getOnlinePlayers()) {
            all.sendTitle(title, subtitleColor + subtitle);
        }
    }
}
