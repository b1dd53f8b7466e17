// Stand-in for the emoji library's metadata parser; keeps the mapped font file it was given.
package app.emojimeta;

import java.nio.ByteBuffer;

public final class MetadataParser {

    public final ByteBuffer buffer;

    public MetadataParser(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public static MetadataParser parse(ByteBuffer buffer) {
        return new MetadataParser(buffer);
    }
}
