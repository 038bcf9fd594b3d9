/*
 * Plugin entry point: on enable it stores itself as the static instance, writes the default
 * config, registers the command and menu listeners and binds the alert command to AlertCommand.
 */
package com.seldetro.alerts;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Alert extends JavaPlugin {
    private static Alert instance = null;
    final Logger logger = Logger.getLogger("Minecraft");

    @Override
    public void onEnable() {
        // This must run first, because AlertCommand's Configuration field reads the config through
        // getMech while the objects below are being built.
        instance = this;
        logger.info("> Enabled Alert v2.0");
        // Copies the bundled config.yml into the data folder only when none exists, so the keys
        // that Configuration reads are present.
        this.saveDefaultConfig();
        this.saveConfig();
        registerEvents();
        getCommand("alert").setExecutor(new AlertCommand());
        logger.info("> Registered Commands / Events!");
    }

    @Override
    public void onDisable() {
        logger.info("> Disabled Alert v2.0");
    }

    public static Alert getMech() {
        return instance != null ? instance : (instance = new Alert());
    }

    public void registerEvents() {
        Bukkit.getServer().getPluginManager().registerEvents(new AlertCommand(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new AdminGUI(), this);
    }
}
