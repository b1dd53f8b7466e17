/*
 * Private-files paths, and deletion of a file or a whole tree.
 */
package utils;

import com.lvdoui6.android.tv.App;

import java.io.File;

public final class FileUtil {

    public static File getFile(String name) {
        return new File(App.instance.getFilesDir(), name);
    }

    public static void delete(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, which ends the recursion; children go first so
        // the directory is empty when it is deleted.
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
