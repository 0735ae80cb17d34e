// Stand-in for the Fabric loader's main entrypoint type, as the Fish Mod Loader ships it.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
