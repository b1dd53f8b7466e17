/*
 * Reads every row of the History table newest first, passes each through accept, and lists the
 * accepted records one per line, with list positions matching items. A click opens the record at
 * that position in VideoActivity. Subclasses change only accept and title, so the query, the list
 * and the empty view are shared.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdouiqjj6.android.tv.R;

import java.util.ArrayList;
import java.util.List;

import app.bean.PlayRecord;
import app.ui.base.BaseActivity;

/** The play history, newest first; a pick opens the video. */
public class HistoryActivity extends BaseActivity {
    private LinearLayout root;
    /**
     * Holds the accepted records in list order. The click listener indexes it by position, so it
     * must stay in step with the names given to the adapter.
     */
    public final List<PlayRecord> items = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        // Inflated on the first call only, so every later getBinding returns the same root.
        if (root == null) root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_history, null, false);
        return () -> root;
    }

    /** Whether the screen lists this record. */
    protected boolean accept(PlayRecord record) {
        return true;
    }

    protected String title() {
        return "观看记录";
    }

    @Override
    public void initData() {
        ((TextView) root.findViewById(R.id.title)).setText(title());
        // Cleared first so that a second initData does not append duplicates.
        items.clear();
        try (Cursor c = AppDatabase.get().getReadableDatabase().rawQuery("SELECT `key`, vodName, vodPic, vodRemarks FROM History ORDER BY createTime DESC", null)) {
            while (c.moveToNext()) {
                PlayRecord record = new PlayRecord();
                record.setKey(c.getString(0));
                record.setVodName(c.getString(1));
                record.setVodPic(c.getString(2));
                record.setVodRemarks(c.getString(3));
                if (accept(record)) items.add(record);
            }
        }
        List<String> names = new ArrayList<>();
        // Remarks follow the name after two spaces: name A with remarks Ep 3 shows as "A  Ep 3". A
        // null remarks shows the name alone.
        for (PlayRecord record : items) names.add(record.getVodName() + (record.getVodRemarks() == null ? "" : "  " + record.getVodRemarks()));
        ListView list = root.findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            PlayRecord r = items.get(position);
            VideoActivity.start(this, r.getSiteKey(), r.getVodId(), r.getVodName(), r.getVodPic());
        });
        // The empty view shows when no record was accepted, including when the table itself is
        // empty.
        root.findViewById(R.id.empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
