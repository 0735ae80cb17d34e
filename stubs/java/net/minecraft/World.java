// Stand-in for the game's world: only which side it is on.
package net.minecraft;

public class World {
    public final boolean isRemote;

    public World(boolean isRemote) {
        this.isRemote = isRemote;
    }
}
