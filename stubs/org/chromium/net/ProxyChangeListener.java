// Stand-in for Chromium's proxy change listener; a() is its posted proxy-settings update, counted here.
package org.chromium.net;

public class ProxyChangeListener {

    public int updates;

    public static void a(ProxyChangeListener listener) {
        listener.updates++;
    }
}
