package account;

import app.tools.ResponseUtil;
import android.os.Build;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;

import java.io.IOException;

import callback.AppUtils;
import hawk.Hawk;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The account server (sign-in) and its plans and orders (billing). Every address is built on the
 * app's server base (AppSettings.getApiBase); replies reach the callbacks on the main thread.
 */
public final class AdmApi {
    public static final String BASE_KEY = "adm_api";
    private static final OkHttpClient client = new OkHttpClient();

    public static String url(String path) {
        return ResponseUtil.fixUrl(path);
    }

    /** Username login: the raw reply goes to onResult. */
    public static void login(String account, String password, AppUtils cb) {
        post("api/user/login", new FormBody.Builder().add("account", account).add("password", password), 0, cb);
    }

    /** Login by device id: code 1 stores the user, then onSuccess(msg); else onError(msg). */
    public static void deviceLogin(AppUtils cb) {
        post("api/user/device", new FormBody.Builder().add("device", Build.SERIAL + Build.MODEL), 2, cb);
    }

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

    /** An order for a plan: onSuccess with the reply's data (the pay page), onError with msg. */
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
        Request request;
        try {
            request = new Request.Builder().url(url(path)).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            deliver(cb, mode, null, e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(cb, mode, null, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (response) {
                    if (response.isSuccessful()) deliver(cb, mode, response.body().string(), null);
                    else deliver(cb, mode, null, "HTTP " + response.code());
                }
            }
        });
    }

    private static void deliver(AppUtils cb, int mode, String body, String error) {
        if (mode == 6) {
            if (body != null) AccountStore.set(body);
            return;
        }
        App.post(() -> {
            if (body == null) {
                cb.onError(String.valueOf(error));
                return;
            }
            switch (mode) {
                case 0 -> cb.onResult(body);
                case 1 -> cb.onSuccess(body);
                default -> reply(cb, mode, body);
            }
        });
    }

    private static void reply(AppUtils cb, int mode, String body) {
        JsonObject reply = null;
        try {
            reply = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        JsonElement code = reply == null ? null : reply.get("code");
        JsonElement msgElement = reply == null ? null : reply.get("msg");
        String msg = msgElement == null || msgElement.isJsonNull() ? body : msgElement.getAsString();
        if (code == null || !code.isJsonPrimitive() || code.getAsInt() != 1) {
            cb.onError(msg);
            return;
        }
        if (mode == 2) AdmUserStore.save(AdmUser.objectFromData(body));
        if (mode < 4) {
            cb.onSuccess(msg);
            return;
        }
        JsonElement data = reply.get("data");
        boolean empty = data == null || data.isJsonNull() || (data.isJsonArray() && data.getAsJsonArray().isEmpty());
        cb.onSuccess(empty ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString());
    }
}
