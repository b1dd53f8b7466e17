// Stand-in for Cronet's OkHttp interceptor; b() is its posted cleanup of finished calls, counted here.
package com.google.net.cronet.okhttptransport;

public class CronetInterceptor {

    public int cleanups;

    public static void b(CronetInterceptor interceptor) {
        interceptor.cleanups++;
    }
}
