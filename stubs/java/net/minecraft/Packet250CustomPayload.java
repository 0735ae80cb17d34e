// Stand-in for the game's custom payload packet: a channel name and its bytes.
package net.minecraft;

public class Packet250CustomPayload {
    public final String channel;
    public final byte[] data;

    public Packet250CustomPayload(String channel, byte[] data) {
        this.channel = channel;
        this.data = data;
    }
}
