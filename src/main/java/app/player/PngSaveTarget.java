/*
 * Receives a loaded Bitmap and writes it as a PNG to the given file. On success it records the
 * file's absolute path on a HomeFragment.SlotItem, then asks the host to save the slot maps and
 * refresh the slot view for cacheKey. Both failure paths end in host.onIconFailed with the same
 * item and key: a load error through e, and an encode or I/O error inside a.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

    public final class PngSaveTarget extends y5.g<Bitmap> {
        public final File file;
        public final HomeFragment.SlotItem item;
        public final String cacheKey;

        public PngSaveTarget(
                HomeFragment host,
                File file,
                HomeFragment.SlotItem item,
                String cacheKey) {

            this.host = host;
            this.file = file;
            this.item = item;
            this.cacheKey = cacheKey;
        }

        @Override
        public void a(Object resource) {
            Bitmap bitmap = (Bitmap) resource;
            // try-with-resources closes the stream on every path. A file that cannot be opened
            // throws FileNotFoundException, which is an IOException, so it also reaches the catch.
            try (FileOutputStream out = new FileOutputStream(file)) {

                // PNG is lossless, so the encoder ignores the quality value 100. A false return is
                // turned into an IOException so it takes the same failure path.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("PNG encoding failed: " + file);
                }

                // The path is set only after the stream opened and the write succeeded. A failed
                // write leaves the item unchanged and reports failure instead.
                item.iconPath = file.getAbsolutePath();

                // This runs only after iconPath is set, so the saved maps already hold the new
                // path.
                host.saveSlotMaps();
                host.refreshSlotView(cacheKey);

            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
                host.onIconFailed(item, cacheKey);
            }
        }

        @Override
        public void e(Drawable errorDrawable) {
            host.onIconFailed(item, cacheKey);
        }

        /**
         * Declared last, but assigned in the constructor like the other final fields.
         */
        public final HomeFragment host;
    }
