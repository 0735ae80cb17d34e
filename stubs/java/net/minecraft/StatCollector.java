// Stand-in for the game's translator: looks keys up in the lang file that stubs/ ships.
package net.minecraft;

import java.util.ResourceBundle;

public class StatCollector {
    private static final ResourceBundle lang = ResourceBundle.getBundle("lang.en_US");

    public static String translateToLocal(String key) {
        return lang.containsKey(key) ? lang.getString(key) : key;
    }
}
