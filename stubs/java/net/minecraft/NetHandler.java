// Stand-in for the game's packet handler.
package net.minecraft;

public class NetHandler {
}
