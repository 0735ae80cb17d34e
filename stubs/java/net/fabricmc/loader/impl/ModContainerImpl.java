// Stand-in for the Fabric loader's mod container: of a mod's metadata, only its version.
package net.fabricmc.loader.impl;

import net.fabricmc.loader.api.Version;

public record ModContainerImpl(Metadata getMetadata) {
    public record Metadata(Version getVersion) {
    }
}
