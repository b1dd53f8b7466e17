/*
 * Reuses the history screen's query, list and click handling, and changes only the title and the
 * filter. A record is listed only when the Hawk flag stored under keep, AppDatabase.SYMBOL and the
 * record key is true; a missing flag counts as not kept.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.lvdoui6.android.tv.db.AppDatabase;

import app.bean.PlayRecord;
import hawk.Hawk;

/** The kept (favourite) videos: the records the video screen marked with "keep". */
public class KeepActivity extends HistoryActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KeepActivity.class));
    }

    @Override
    protected boolean accept(PlayRecord record) {
        return Hawk.getOrDefault("keep" + AppDatabase.SYMBOL + record.getKey(), false);
    }

    @Override
    protected String title() {
        return "我的收藏";
    }
}
