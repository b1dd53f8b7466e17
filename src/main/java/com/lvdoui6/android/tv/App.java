/*
 * Application class holding the process-wide singletons: a shared Gson, a main-looper handler and
 * a four-thread pool. The handler backs the static post and removeCallbacks helpers, and the pool
 * backs execute. instance is set in onCreate, so the static helpers work only after the
 * application has been created.
 */
package com.lvdoui6.android.tv;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import hawk.HawkBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application {

    public static App instance;

    public final Gson gson = new Gson();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most four background jobs run at once; further ones wait in the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        // Hawk is built before any activity reads it (BaseActivity reads custom_config).
        new HawkBuilder(this).build();
    }

    /**
     * Posted work runs later on the main thread, even when the caller is already on it.
     */
    public static void post(Runnable runnable) {
        instance.handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        instance.handler.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        post(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        instance.handler.removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        removeCallbacks(runnable);
    }

    /**
     * Runs on one of the pool's threads, never on the caller's thread.
     */
    public static void execute(Runnable runnable) {
        instance.executor.execute(runnable);
    }
}
