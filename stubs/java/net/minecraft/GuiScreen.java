// Stand-in for the game's screen.
package net.minecraft;

public class GuiScreen {
    public FontRenderer fontRenderer = new FontRenderer();
    public int width = 427;
    public int height = 240;
}
