package com.lvdoui6.android.tv.ui.activity;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;
import prefs.Prefs;

/** A screen of option rows: each shows "label：value" and a click moves its preference to the next value. */
abstract class OptionsActivity extends BaseActivity {
    private ScrollView root;

    /** An option kept under key: an index into values, or on/off when there are no values. */
    record Option(String key, String label, String... values) {
        String text() {
            if (values.length == 0) return label + "：" + (Prefs.getBoolean(key, false) ? "开" : "关");
            return label + "：" + values[Math.min(Prefs.getInt(key, 0), values.length - 1)];
        }

        void next() {
            if (values.length == 0) Prefs.put(key, !Prefs.getBoolean(key, false));
            else Prefs.put(key, (Prefs.getInt(key, 0) + 1) % values.length);
        }
    }

    abstract Option[] options();

    /** The vertical list of a settings screen, inside root. */
    static LinearLayout list(ScrollView root) {
        LinearLayout list = new LinearLayout(root.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(48, 48, 48, 48);
        root.addView(list);
        return list;
    }

    /** Adds a focusable row showing text to the list. */
    static TextView row(LinearLayout list, String text) {
        TextView row = new TextView(list.getContext());
        row.setTextSize(18);
        row.setPadding(24, 24, 24, 24);
        row.setFocusable(true);
        row.setText(text);
        list.addView(row);
        return row;
    }

    @Override
    public ViewBinding getBinding() {
        if (root == null) {
            LinearLayout list = list(root = new ScrollView(this));
            for (Option option : options()) {
                TextView row = row(list, option.text());
                row.setOnClickListener(v -> {
                    option.next();
                    row.setText(option.text());
                });
            }
        }
        return () -> root;
    }
}
