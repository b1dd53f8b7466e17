// Stand-in for the typeface compat helper that maps a font file into memory.
package app.typeface;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFiles {

    public static ByteBuffer map(Context context, Uri uri) {
        try (FileInputStream in = new FileInputStream(context.getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }
}
