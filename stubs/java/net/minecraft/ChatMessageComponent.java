// Stand-in for the game's chat message; nothing is sent to a chat here.
package net.minecraft;

public class ChatMessageComponent {
    public void addKey(String key) {
    }

    public void addText(String text) {
    }
}
