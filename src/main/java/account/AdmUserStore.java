package account;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;

import hawk.Hawk;

/** The signed-in user of the account server, kept as its JSON reply in Hawk. */
public final class AdmUserStore {
    private static final String KEY = "adm_user";

    /** Stores the user, or forgets it for null. */
    public static void setUser(AdmUser user) {
        if (user == null) Hawk.delete(KEY);
        else Hawk.put(KEY, App.instance.gson.toJson(user));
    }

    public static void save(AdmUser user) {
        setUser(user);
    }

    public static AdmUser getUser() {
        return AdmUser.objectFromData(Hawk.getOrDefault(KEY, ""));
    }

    public static AdmUser.DataBean.UserinfoBean getUserInfo() {
        AdmUser user = getUser();
        return user == null || user.getData() == null ? null : user.getData().getUserinfo();
    }

    public static String getToken() {
        AdmUser.DataBean.UserinfoBean info = getUserInfo();
        return info == null || info.getToken() == null ? "" : info.getToken();
    }

    public static boolean isLogin() {
        return !getToken().isEmpty();
    }
}
