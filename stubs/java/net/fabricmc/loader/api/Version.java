// Stand-in for the Fabric loader's mod version type, as the Fish Mod Loader ships it.
package net.fabricmc.loader.api;

public interface Version extends Comparable<Version> {
}
