// Stand-in for the game's renderer: prints each string it is asked to draw, with its position and colour.
package net.minecraft;

public class FontRenderer {
    public void drawSplitString(String text, int x, int y, int width, int colour) {
        drawStringWithShadow(text, x, y, colour);
    }

    public int drawStringWithShadow(String text, int x, int y, int colour) {
        System.out.printf("  \"%s\" at %d,%d in %06x%n", text, x, y, colour);
        return x + 6 * text.length();
    }
}
