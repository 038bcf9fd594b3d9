/*
 * Builds a shared 27-slot chest menu with four items and flips one boolean in the plugin config
 * for each item clicked: the writing book toggles chat-alert, the note block sound-feature, the
 * slime ball title-feature and the barrier actionbar-feature. openInv fills the slots and shows
 * the menu. onInvClick recognizes the menu by comparing the clicked inventory with that same
 * static instance, so both methods depend on one object. Each toggle is saved to disk at once and
 * reported to the clicker, and the command code reads these keys on each use, so a change applies
 * to the next alert.
 */
package com.seldetro.alerts;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminGUI implements Listener {
    /**
     * One inventory object is shared by every player who opens the menu, and onInvClick uses it to
     * recognize the menu; 27 slots are three rows of nine.
     */
    public static Inventory inv = Bukkit.createInventory(null, 27, "Alert Admins Menu");

    /**
     * Rebuilds the four items on every call and overwrites their slots, so the menu needs no setup
     * before the first open.
     */
    public static void openInv(Player player) {
        // onInvClick matches on each item's material, while the display name and lore only
        // describe it, so a material changed here must also be changed in onInvClick.
        ItemStack chat = new ItemStack(Material.BOOK_AND_QUILL);
        ItemMeta chatmeta = chat.getItemMeta();
        chatmeta.setDisplayName(ChatColor.GREEN + "Chat Alert");
        List<String> chatlore = new ArrayList<String>();
        // The empty first lore line puts a blank row between the item name and its description.
        chatlore.add("");
        chatlore.add(ChatColor.GRAY + "Disable/Enable the Chat Alert");
        chatlore.add(ChatColor.GRAY + "feature!");
        chatmeta.setLore(chatlore);
        chat.setItemMeta(chatmeta);
        ItemStack sound = new ItemStack(Material.NOTE_BLOCK);
        ItemMeta soundmeta = sound.getItemMeta();
        soundmeta.setDisplayName(ChatColor.GREEN + "Sounds");
        List<String> soundlore = new ArrayList<String>();
        soundlore.add("");
        soundlore.add(ChatColor.GRAY + "Disable/Enable the Sound Alert");
        soundlore.add(ChatColor.GRAY + "feature!");
        soundmeta.setLore(soundlore);
        sound.setItemMeta(soundmeta);
        ItemStack title = new ItemStack(Material.SLIME_BALL);
        ItemMeta titlemeta = title.getItemMeta();
        titlemeta.setDisplayName(ChatColor.GREEN + "Titles");
        List<String> titlelore = new ArrayList<String>();
        titlelore.add("");
        titlelore.add(ChatColor.GRAY + "Disable/Enable the Title Alert");
        titlelore.add(ChatColor.GRAY + "feature!");
        titlemeta.setLore(titlelore);
        title.setItemMeta(titlemeta);
        ItemStack action = new ItemStack(Material.BARRIER);
        ItemMeta actionmeta = action.getItemMeta();
        actionmeta.setDisplayName(ChatColor.GREEN + "ActionBar");
        List<String> actionlore = new ArrayList<String>();
        actionlore.add("");
        actionlore.add(ChatColor.GRAY + "Disable/Enable the ActionBar Alert");
        actionlore.add(ChatColor.GRAY + "feature!");
        actionmeta.setLore(actionlore);
        action.setItemMeta(actionmeta);

        // Slots 11, 12, 14 and 15 are the middle row's columns 2, 3, 5 and 6 counted from 0 (11 =
        // 9 + 2), so the centre slot 13 and the other slots stay empty.
        inv.setItem(11, chat);
        inv.setItem(12, sound);
        inv.setItem(14, title);
        inv.setItem(15, action);
        player.openInventory(inv);
    }

    @EventHandler
    public void onInvClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        // A click on an empty slot reports a null current item and is ignored; a click in the menu
        // that hits none of the four materials is not cancelled.
        if (e.getInventory().equals(inv) && e.getCurrentItem() != null) {
            // Each item has a pair of branches: if its key reads true it becomes false, otherwise
            // the second branch sets it to true, so one click flips it; for example chat-alert
            // true becomes false and the message shows FALSE in red.
            if (e.getCurrentItem().getType() == Material.BOOK_AND_QUILL && Alert.getMech().getConfig().getBoolean("chat-alert")) {
                Alert.getMech().getConfig().set("chat-alert", false);
                // saveConfig writes the change to config.yml immediately, so the toggle survives a
                // restart.
                Alert.getMech().saveConfig();
                p.sendMessage(ChatColor.RED + "▶ " + ChatColor.GRAY + "Set the chat alert feature to" + ChatColor.RED + " FALSE");
                // Cancelling keeps the item from being taken out of the menu, and the return stops
                // the later checks from running.
                e.setCancelled(true);
                return;
            } else {
                if (e.getCurrentItem().getType() == Material.BOOK_AND_QUILL && !Alert.getMech().getConfig().getBoolean("chat-alert")) {
                    Alert.getMech().getConfig().set("chat-alert", true);
                    Alert.getMech().saveConfig();
                    p.sendMessage(ChatColor.GREEN + "▶ " + ChatColor.GRAY + "Set the chat alert feature to" + ChatColor.GREEN + " TRUE");
                    e.setCancelled(true);
                    return;
                }
            }
            if (e.getCurrentItem().getType() == Material.NOTE_BLOCK && Alert.getMech().getConfig().getBoolean("sound-feature")) {
                Alert.getMech().getConfig().set("sound-feature", false);
                Alert.getMech().saveConfig();
                p.sendMessage(ChatColor.RED + "▶ " + ChatColor.GRAY + "Set the sound feature to" + ChatColor.RED + " FALSE");
                e.setCancelled(true);
                return;
            } else {
                if (e.getCurrentItem().getType() == Material.NOTE_BLOCK && !Alert.getMech().getConfig().getBoolean("sound-feature")) {
                    Alert.getMech().getConfig().set("sound-feature", true);
                    Alert.getMech().saveConfig();
                    p.sendMessage(ChatColor.GREEN + "▶ " + ChatColor.GRAY + "Set the sound feature to" + ChatColor.GREEN + " TRUE");
                    e.setCancelled(true);
                    return;
                }
            }
            if (e.getCurrentItem().getType() == Material.SLIME_BALL && Alert.getMech().getConfig().getBoolean("title-feature")) {
                Alert.getMech().getConfig().set("title-feature", false);
                Alert.getMech().saveConfig();
                p.sendMessage(ChatColor.RED + "▶ " + ChatColor.GRAY + "Set the title feature to" + ChatColor.RED + " FALSE");
                e.setCancelled(true);
                return;
            } else {
                if (e.getCurrentItem().getType() == Material.SLIME_BALL && !Alert.getMech().getConfig().getBoolean("title-feature")) {
                    Alert.getMech().getConfig().set("title-feature", true);
                    Alert.getMech().saveConfig();
                    p.sendMessage(ChatColor.GREEN + "▶ " + ChatColor.GRAY + "Set the title feature to" + ChatColor.GREEN + " TRUE");
                    e.setCancelled(true);
                    return;
                }
            }
            // The last pair has no return because nothing follows it in the method.
            if (e.getCurrentItem().getType() == Material.BARRIER && Alert.getMech().getConfig().getBoolean("actionbar-feature")) {
                Alert.getMech().getConfig().set("actionbar-feature", false);
                Alert.getMech().saveConfig();
                p.sendMessage(ChatColor.RED + "▶ " + ChatColor.GRAY + "Set the actionbar feature to" + ChatColor.RED + " FALSE");
                e.setCancelled(true);
                return;
            } else {
                if (e.getCurrentItem().getType() == Material.BARRIER && !Alert.getMech().getConfig().getBoolean("actionbar-feature")) {
                    Alert.getMech().getConfig().set("actionbar-feature", true);
                    Alert.getMech().saveConfig();
                    p.sendMessage(ChatColor.GREEN + "▶ " + ChatColor.GRAY + "Set the actionbar feature to" + ChatColor.GREEN + " TRUE");
                    e.setCancelled(true);
                }
            }
        }
    }
}
