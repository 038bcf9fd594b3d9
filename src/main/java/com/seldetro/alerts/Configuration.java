/*
 * Reads seven message strings from the plugin config when an instance is created and converts each
 * to chat colour form in two steps. First every & becomes a section sign, then every doubled
 * section sign becomes a literal &. So "&aHi && bye" becomes "§aHi §§ bye" and then "§aHi & bye".
 * The getters return the unconverted text.
 */
package com.seldetro.alerts;

public class Configuration {
    /**
     * Every key must be present: a null value makes the replaceAll on the next line throw while
     * the object is being built.
     */
    String prefix = Alert.getMech().getConfig().getString("prefix");
    /**
     * replaceAll takes a regular expression, and neither & nor § has a special meaning in one.
     */
    String prefixColoured = prefix.replaceAll("&", "§");
    String prefixMessage = prefixColoured.replaceAll("§§", "&");

    String error = Alert.getMech().getConfig().getString("incorrect-usage");
    String errorColoured = error.replaceAll("&", "§");
    String errorMessage = errorColoured.replaceAll("§§", "&");

    String noPerm = Alert.getMech().getConfig().getString("no-permission");
    String noPermColoured = noPerm.replaceAll("&", "§");
    String noPermMessage = noPermColoured.replaceAll("§§", "&");

    String titlePrefix = Alert.getMech().getConfig().getString("title-prefix");
    String titlePrefixColoured = titlePrefix.replaceAll("&", "§");
    String titlePrefixMessage = titlePrefixColoured.replaceAll("§§", "&");

    String subTitleColour = Alert.getMech().getConfig().getString("subtitle-colour");
    String subTitleColourColoured = subTitleColour.replaceAll("&", "§");
    String subTitleColourMessage = subTitleColourColoured.replaceAll("§§", "&");

    String chatMessageColour = Alert.getMech().getConfig().getString("chat-message-colour");
    String chatMessageColourColoured = chatMessageColour.replaceAll("&", "§");
    String chatMessageColourMessage = chatMessageColourColoured.replaceAll("§§", "&");

    String openAdminMenuMessageRaw = Alert.getMech().getConfig().getString("open-adminmenu-message");
    String openAdminMenuMessageColoured = openAdminMenuMessageRaw.replaceAll("&", "§");
    String openAdminMenuMessage = openAdminMenuMessageColoured.replaceAll("§§", "&");

    public String getPrefix() {
        return prefix;
    }

    public String getError() {
        return error;
    }

    public String getNoPerm() {
        return noPerm;
    }

    //Not In Use
    public String getTitlePrefix() {
        return titlePrefix;
    }

    //Not In Use
    public String getSubTitleColour() {
        return subTitleColour;
    }

    //Not In Use
    public String getChatMessageColour() {
        return chatMessageColour;
    }

    //Not In Use
    public String getOpenAdminMenuMessage() {
        return openAdminMenuMessageRaw;
    }
}
