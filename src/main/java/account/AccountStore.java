/*
 * Keeps the site config reply as raw JSON in Hawk and parses it again on every get(), so set()
 * stores any text unchecked. get() fills each missing level with an empty object, so callers can
 * chain down to getService_qq() without null checks.
 */
package account;

import com.lvdoui6.android.tv.App;

import hawk.Hawk;

/** The account server's site config reply ({"data":{"site_config":{...}}}), kept in Hawk. */
public final class AccountStore {
    private static final String KEY = "adm_site";

    private Data data;

    public static void set(String json) {
        Hawk.put(KEY, json);
    }

    /** The stored config; an empty one until the server has answered. */
    public static AccountStore get() {
        AccountStore store = null;
        try {
            // Stored text that cannot be parsed is swallowed here; it and the "{}" default both
            // end in the empty objects below.
            store = App.instance.gson.fromJson(Hawk.getOrDefault(KEY, "{}"), AccountStore.class);
        } catch (RuntimeException ignored) {
        }
        if (store == null) store = new AccountStore();
        if (store.data == null) store.data = new Data();
        if (store.data.site_config == null) store.data.site_config = new SiteConfig();
        return store;
    }

    public Data getData() {
        return data;
    }

    public static final class Data {
        private SiteConfig site_config;

        public SiteConfig getSiteConfig() {
            return site_config;
        }
    }

    public static final class SiteConfig {
        private String service_qq;

        public String getService_qq() {
            return service_qq == null ? "" : service_qq;
        }
    }
}
