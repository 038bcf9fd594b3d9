package com.seldetro.alerts;

/**
 * Every value is read once at construction. Each key read here must exist in the config, because
 * getString can return null and the replaceAll call would then throw.
 */
public class Configuration {
    String prefix = Alert.getMech().getConfig().getString("prefix");
    /**
     * Every "&" becomes the marker string, and the next step turns a doubled marker back into "&".
     * So "&&a" becomes marker, marker, "a", and then "&a": writing "&&" in the config yields a
     * literal "&".
     */
    String prefixColoured = prefix.replaceAll("&", "Â§");
    String prefixMessage = prefixColoured.replaceAll("Â§Â§", "&");

    String error = Alert.getMech().getConfig().getString("incorrect-usage");
    String errorColoured = error.replaceAll("&", "Â§");
    String errorMessage = errorColoured.replaceAll("Â§Â§", "&");

    String noPerm = Alert.getMech().getConfig().getString("no-permission");
    String noPermColoured = noPerm.replaceAll("&", "Â§");
    String noPermMessage = noPermColoured.replaceAll("Â§Â§", "&");

    String titlePrefix = Alert.getMech().getConfig().getString("title-prefix");
    String titlePrefixColoured = titlePrefix.replaceAll("&", "Â§");
    String titlePrefixMessage = titlePrefixColoured.replaceAll("Â§Â§", "&");

    String subTitleColour = Alert.getMech().getConfig().getString("subtitle-colour");
    String subTitleColourColoured = subTitleColour.replaceAll("&", "Â§");
    String subTitleColourMessage = subTitleColourColoured.replaceAll("Â§Â§", "&");

    String chatMessageColour = Alert.getMech().getConfig().getString("chat-message-colour");
    String chatMessageColourColoured = chatMessageColour.replaceAll("&", "Â§");
    String chatMessageColourMessage = chatMessageColourColoured.replaceAll("Â§Â§", "&");

    String openAdminMenuMessageRaw = Alert.getMech().getConfig().getString("open-adminmenu-message");
    String openAdminMenuMessageColoured = openAdminMenuMessageRaw.replaceAll("&", "Â§");
    String openAdminMenuMessage = openAdminMenuMessageColoured.replaceAll("Â§Â§", "&");

    /**
     * The getters return the raw config text, without the colour replacements.
     */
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
