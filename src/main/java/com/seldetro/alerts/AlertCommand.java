/*
 * Handles the alert command. After the player and permission checks it either opens the admin menu
 * or joins the arguments into one message. The message goes out through each output whose config
 * switch is on, in the order chat, title, sound, action bar. Message text comes from a
 * Configuration read when this object is built, while the four switches are read again on every
 * call.
 */
package com.seldetro.alerts;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

@SuppressWarnings("deprecation")
public class AlertCommand implements CommandExecutor, Listener {
    /**
     * Built once for each AlertCommand, so message text edited in config.yml is only picked up
     * when a new instance is created.
     */
    Configuration conf = new Configuration();
    AdminGUI adminGUI = new AdminGUI();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("> Hey men! This Plugin is made by Sample_Dev!");
            sender.sendMessage("> But the command only players can use!");
            return true;
        }

        Player p = (Player) sender;
        if (!p.hasPermission("alerts.use")) {
            p.sendMessage(conf.noPermMessage);
            // Returning false makes Bukkit also show the command's usage text.
            return false;
        }

        if (command.getName().equalsIgnoreCase("alert")) {
            String alert = "";
            // A space follows each argument, so the arguments server and restart give "server
            // restart " with a trailing space.
            for (int i = 0; i < args.length; i++) {
                alert = alert + args[i] + " ";
            }

            if (args.length == 0) {
                p.sendMessage(conf.errorMessage);
                return true;
            }

            // Only a first word of exactly "admin" opens the menu; "administrator" is an alert.
            if (args[0].equals("admin")) {
                if (!p.hasPermission("alerts.admin")) {
                    p.sendMessage(conf.noPermMessage);
                    return true;
                } else {
                    p.sendMessage(conf.openAdminMenuMessage);
                    adminGUI.openInv(p);
                    return true;
                }
            }

            if (Alert.getMech().getConfig().getBoolean("chat-alert") == true) {
                // The § codes colour the sender's name gold and the colon red.
                Bukkit.broadcastMessage(conf.prefixMessage + "§6 " + p.getName() + "§c: " + conf.chatMessageColourMessage + alert);
            }

            if (Alert.getMech().getConfig().getBoolean("title-feature") == true) {
                Title title = new Title(conf.titlePrefixMessage, conf.subTitleColourMessage + alert);
                title.setSubtitleColor(ChatColor.YELLOW);
                title.broadcast();
            }

            if (Alert.getMech().getConfig().getBoolean("sound-feature") == true) {
                for (Player all : Bukkit.getOnlinePlayers()) {
                    String configsound = Alert.getMech().getConfig().getString("sound-effect");
                    // sound-effect must name a Sound constant exactly, or valueOf throws
                    // IllegalArgumentException. The sound plays where each player stands at volume
                    // 1 and pitch 1.8.
                    all.playSound(all.getLocation(), Sound.valueOf(configsound), 1, 1.8F);
                }
            }

            if (Alert.getMech().getConfig().getBoolean("actionbar-feature") == true) {
                for (Player all : Bukkit.getOnlinePlayers()) {
                    // The colour string is put in front of the message as read from the config,
                    // without the & conversion that Configuration applies.
                    String actionbarcolour = Alert.getMech().getConfig().getString("actionbar-colour");
                    ActionBar.sendActionBar(all, actionbarcolour + alert);
                }
                return true;
            }
        }
        return true;
    }
}
