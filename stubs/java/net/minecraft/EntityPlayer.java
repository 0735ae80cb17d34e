// Stand-in for the game's player; its loopback holds the packets sent to it until the client takes them.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class EntityPlayer {
    public final World worldObj;
    public int experienceLevel;
    public final Queue<Packet250CustomPayload> loopback = new ArrayDeque<>();

    public EntityPlayer(World world) {
        worldObj = world;
    }

    public void sendPacket(Packet250CustomPayload packet) {
        loopback.add(packet);
    }
}
