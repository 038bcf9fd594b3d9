// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only five colours here.
     */
    GREEN('a'), GRAY('7'), RED('c'), YELLOW('e'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
