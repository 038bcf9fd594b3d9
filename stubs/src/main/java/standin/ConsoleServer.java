// Stand-in for a Bukkit server: loads a plug-in jar, then takes one action a line (README) and
// prints one line for each thing a player or the console receives.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager, CommandSender {
    public final Map<String, Gamer> players = new LinkedHashMap<String, Gamer>();
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final File folder;
    private final PrintStream out;
    private JavaPlugin plugin;

    public ConsoleServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("."), System.out);
        server.load(new File(args[0]));
        server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    @SuppressWarnings("unchecked")
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")), ((Map<String, Object>) description.get("commands")).keySet());
        // The plug-in's log lines go to this console only.
        Logger.getLogger("Minecraft").setFilter(record -> {
            out.println("[" + record.getLevel() + "] " + record.getMessage());
            return false;
        });
        plugin.onEnable();
    }

    public void run(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split(" +");
            try {
                if (words[0].isEmpty()) {
                    continue;
                } else if (words[0].equals("stop")) {
                    plugin.onDisable();
                    return;
                } else if (words[0].equals("join")) {
                    players.put(words[1], new Gamer(words[1], Arrays.asList(words).subList(2, words.length)));
                } else if (words[0].startsWith("/")) {
                    command(this, words, 0);
                } else if (words[1].startsWith("/")) {
                    command(players.get(words[0]), words, 1);
                } else if (words[1].equals("click")) {
                    players.get(words[0]).click(Integer.parseInt(words[2]));
                }
            } catch (Exception e) {
                out.println("[Server] can't do \"" + line + "\": " + (e.getCause() == null ? e : e.getCause()));
            }
        }
    }

    /**
     * A label the plug-in did not declare has no command here, so the lookup fails with a
     * NullPointerException and run prints a can't-do line; a real server answers with its
     * unknown-command message instead.
     */
    private void command(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        PluginCommand command = plugin.getCommand(label);
        // As on a real server, a command that returns false shows its usage: "/" + name by default.
        if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length))) {
            sender.sendMessage("/" + command.getName());
        }
    }

    public void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Chest(size, title);
    }

    public int broadcastMessage(String message) {
        for (Gamer player : players.values()) {
            player.sendMessage(message);
        }
        sendMessage(message);
        return players.size();
    }

    public Collection<Gamer> getOnlinePlayers() {
        return players.values();
    }

    public void sendMessage(String message) {
        out.println("[CONSOLE] message: " + message);
    }

    public String getName() {
        return "CONSOLE";
    }

    public boolean hasPermission(String name) {
        return true;
    }

    public class Gamer extends Player.Spigot implements Player {
        private final String name;
        private final List<String> permissions;
        /**
         * Players never move here: each stands where it joined, at x = 100 times the count already
         * joined (Ann first at 0, Bob next at 100), y 64, z 0.
         */
        private final Location location = new Location(100 * players.size(), 64, 0);
        private Inventory open = new Chest(36, "Inventory");

        Gamer(String name, List<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        private void say(String text) {
            out.println("[" + name + "] " + text);
        }

        public void click(int slot) throws Exception {
            // Slot -999 is outside the window, where no item is clicked.
            ItemStack item = slot == -999 ? null : open.getItem(slot) == null ? new ItemStack(Material.AIR) : open.getItem(slot);
            InventoryClickEvent event = new InventoryClickEvent(this, open, item);
            call(event);
            say("click " + slot + ": " + (event.isCancelled() ? "cancelled" : "not cancelled"));
        }

        public void sendMessage(String message) {
            say("message: " + message);
        }

        public String getName() {
            return name;
        }

        public boolean hasPermission(String name) {
            return permissions.contains(name);
        }

        /**
         * Returns null, where a real server returns the opened view.
         */
        public InventoryView openInventory(Inventory inventory) {
            open = inventory;
            say("opens " + inventory);
            return null;
        }

        public Location getLocation() {
            return location;
        }

        public void playSound(Location at, Sound sound, float volume, float pitch) {
            say("sound: " + sound + " at " + at.getX() + " " + at.getY() + " " + at.getZ() + " volume " + volume + " pitch " + pitch);
        }

        public void sendTitle(String title, String subtitle) {
            say("title: " + title + " | " + subtitle);
        }

        public Player.Spigot spigot() {
            return this;
        }

        @Override
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            say(position.name().toLowerCase().replace("_", "") + ": " + BaseComponent.toLegacyText(components));
        }
    }

    private static class Chest implements Inventory {
        private final ItemStack[] items;
        private final String title;

        Chest(int size, String title) {
            items = new ItemStack[size];
            this.title = title;
        }

        public ItemStack getItem(int index) {
            return items[index];
        }

        public void setItem(int index, ItemStack item) {
            items[index] = item;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder("\"" + title + "\":");
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    text.append(" " + i + " " + items[i].getType() + " \"" + items[i].getItemMeta().getDisplayName() + "\"");
                }
            }
            return text.toString();
        }
    }
}
