package account;

import android.os.Build;

import com.lvdoui6.android.tv.lvdou.bean.AdmUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.http.HttpClient;
import app.tools.ResponseUtil;
import callback.AppUtils;
import okhttp3.FormBody;
import okhttp3.Request;

/** The account server (sign-in) and its plans and orders (billing); replies reach the callbacks on the main thread. */
public final class AdmApi {
    public static final String BASE_KEY = "adm_api";

    public static String url(String path) {
        return ResponseUtil.fixUrl(path);
    }

    /** The raw reply goes to onResult. */
    public static void login(String account, String password, AppUtils cb) {
        post("api/user/login", new FormBody.Builder().add("account", account).add("password", password), 0, cb);
    }

    /** Code 1 stores the user, then onSuccess(msg); else onError(msg). */
    public static void deviceLogin(AppUtils cb) {
        post("api/user/device", new FormBody.Builder().add("device", Build.SERIAL + Build.MODEL), 2, cb);
    }

    /** The raw reply goes to onSuccess. */
    public static void userInfo(AppUtils cb) {
        post("api/user/index", token(), 1, cb);
    }

    public static void checkToken(AppUtils cb) {
        post("api/token/check", token(), 1, cb);
    }

    /** Code 1: onSuccess(msg), else onError(msg). */
    public static void logout(AppUtils cb) {
        post("api/user/logout", token(), 3, cb);
    }

    /** The plan list: onSuccess with the data array, null when it is empty; onError with msg. */
    public static void packages(AppUtils cb) {
        post("api/vip/package", token(), 4, cb);
    }

    /** An order for a plan: onSuccess with the reply's data (where to pay), onError with msg. */
    public static void order(String planId, String payType, AppUtils cb) {
        post("api/vip/order", token().add("id", planId).add("paytype", payType), 5, cb);
    }

    /** Fetches the site config into AccountStore. */
    public static void siteConfig() {
        post("api/index/init", new FormBody.Builder(), 6, null);
    }

    private static FormBody.Builder token() {
        return new FormBody.Builder().add("token", AdmUserStore.getToken());
    }

    private static void post(String path, FormBody.Builder body, int mode, AppUtils cb) {
        HttpClient.newCall(new Request.Builder().url(url(path)).post(body.build()).build()).enqueue(new AppUtils() {
            @Override
            public void onResult(String result) {
                if (mode == 6) AccountStore.set(result);
                else if (mode == 0) cb.onResult(result);
                else if (mode == 1) cb.onSuccess(result);
                else reply(cb, mode, result);
            }

            @Override
            public void onError(String msg) {
                if (cb != null) cb.onError(msg);
            }
        });
    }

    private static void reply(AppUtils cb, int mode, String body) {
        JSONObject reply;
        try {
            reply = new JSONObject(body);
        } catch (JSONException e) {
            cb.onError(body);
            return;
        }
        String msg = reply.optString("msg", body);
        if (reply.optInt("code") != 1) {
            cb.onError(msg);
            return;
        }
        if (mode == 2) AdmUserStore.save(AdmUser.objectFromData(body));
        if (mode < 4) {
            cb.onSuccess(msg);
            return;
        }
        Object data = reply.opt("data");
        boolean empty = data == null || data == JSONObject.NULL || data instanceof JSONArray && ((JSONArray) data).length() == 0;
        cb.onSuccess(empty ? null : data.toString());
    }
}
