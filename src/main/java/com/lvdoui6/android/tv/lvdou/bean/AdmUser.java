/*
 * Gson model of the account server's user reply, filled by objectFromData through the app's shared
 * Gson. The nested DataBean and UserinfoBean follow the JSON nesting. Every field can only be
 * read, through its getter.
 */
package com.lvdoui6.android.tv.lvdou.bean;

import com.lvdoui6.android.tv.App;

/** The account server's user reply: {"code":1,"msg":"...","data":{"userinfo":{...}}}. */
public class AdmUser {
    /**
     * A field missing from the JSON keeps its default: 0 for numbers, null for strings and
     * objects.
     */
    private int code;
    private String msg;
    private DataBean data;

    /** Parses a reply; null for an empty or unreadable one. */
    public static AdmUser objectFromData(String str) {
        try {
            // Gson returns null for a null or empty string, and that null is passed straight back.
            return App.instance.gson.fromJson(str, AdmUser.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {
            private String username;
            private String nickname;
            private String money;
            private int vip;
            private long vipendtime;
            private String token;

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMoney() {
                return money;
            }

            public int getVip() {
                return vip;
            }

            public long getVipendtime() {
                return vipendtime;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
