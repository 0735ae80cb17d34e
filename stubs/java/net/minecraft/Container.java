// Stand-in for the game's container.
package net.minecraft;

public class Container {
    public EntityPlayer player;
    public World world;

    public Container(EntityPlayer player) {
        this.player = player;
        world = player.worldObj;
    }

    public void detectAndSendChanges() {
    }
}
