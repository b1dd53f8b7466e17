// Stand-in for the typeface compat loader; builds the typeface from the matched font file.
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import app.fontprovider.FontMatch;

public class TypefaceLoader {

    public static TypefaceLoader impl = new TypefaceLoader();

    public Typeface createFromFonts(Context context, FontMatch[] fonts, int style) {
        try {
            return new Typeface.Builder(context.getContentResolver().openFileDescriptor(fonts[0].uri, "r").getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
