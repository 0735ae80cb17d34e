// Stand-in for the game's client packet handler; the game's own handling of a custom payload is left out.
package net.minecraft;

public class NetClientHandler extends NetHandler {
    private Minecraft mc;

    public NetClientHandler(Minecraft mc) {
        this.mc = mc;
    }

    public void handleCustomPayload(Packet250CustomPayload packet) {
    }
}
