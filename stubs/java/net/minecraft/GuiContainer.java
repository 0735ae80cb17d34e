// Stand-in for the game's container screen.
package net.minecraft;

public class GuiContainer extends GuiScreen {
    public GuiContainer(Container container) {
    }
}
