package user;

import account.AdmApi;

public final class UrlUtil {
    /** A full address stays; a path is put on the account server's base. */
    public static String getAbsDir(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return AdmApi.url(path.startsWith("/") ? path.substring(1) : path);
    }
}
