// Stand-in for Chromium's telephony bridge; a() is its posted listener registration, counted here.
package org.chromium.net;

public class AndroidTelephonyManagerBridge {

    public int registrations;

    public static void a(AndroidTelephonyManagerBridge bridge) {
        bridge.registrations++;
    }
}
