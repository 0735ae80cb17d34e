// Stand-in for the Fabric loader's version: dotted numbers, compared part by part.
package net.fabricmc.loader.impl.util.version;

import java.util.Arrays;

import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.VersionParsingException;

public class SemanticVersionImpl implements Version {
    private final int[] parts;

    public SemanticVersionImpl(String version, boolean storeX) throws VersionParsingException {
        try {
            parts = Arrays.stream(version.split("\\.", -1)).mapToInt(Integer::parseUnsignedInt).toArray();
        } catch (NumberFormatException e) {
            throw new VersionParsingException("Invalid version: " + version);
        }
    }

    @Override
    public int compareTo(Version other) {
        return Arrays.compare(parts, ((SemanticVersionImpl) other).parts);
    }
}
