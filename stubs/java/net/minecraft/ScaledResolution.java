// Stand-in for the game's screen scale.
package net.minecraft;

public class ScaledResolution {
}
