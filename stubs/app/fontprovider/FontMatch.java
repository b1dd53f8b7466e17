// Stand-in for the font provider's fetch result: a result code and the font file's uri.
package app.fontprovider;

import android.net.Uri;

public class FontMatch {

    public int resultCode;
    public Uri uri;
}
