// Stand-in for the game's text colours.
package net.minecraft;

public enum EnumChatFormatting {
    AQUA;

    public final int rgb = 0x55FFFF;
}
