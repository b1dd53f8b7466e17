// Stand-in for the emoji library's metadata repo: the typeface and the parsed metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;

import app.emojimeta.MetadataParser;

public final class h_2 {

    public final Typeface typeface;
    public final MetadataParser metadata;

    public h_2(Typeface typeface, MetadataParser metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
