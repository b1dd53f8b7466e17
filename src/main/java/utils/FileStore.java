package utils;

import java.io.File;

public final class FileStore {

    /** The wallpaper file of an index; 0 is the one downloaded from the config. */
    public static File wall(int index) {
        return FileUtil.getFile("wallpaper_" + index);
    }
}
