package app.event;

import java.util.ArrayList;
import java.util.List;

import event.RefreshEvent;
import hawk.Hawk;

/**
 * The record of what the user looked at ("name|id|remarks|pic", newest first, at most 50).
 * init loads the saved list, record adds to it, sync saves it, reset and clear drop it, and
 * refresh asks the screens to reload.
 */
public final class Analytics {
    private static final String KEY = "analytics";
    private static final int MAX = 50;
    private static List<String> records;

    public static synchronized void init() {
        if (records == null) records = new ArrayList<>(Hawk.getOrDefault(KEY, new ArrayList<String>()));
    }

    public static synchronized void record(String entry) {
        init();
        records.remove(entry);
        records.add(0, entry);
        while (records.size() > MAX) records.remove(records.size() - 1);
        sync();
    }

    public static synchronized void sync() {
        if (records == null) return;
        if (records.isEmpty()) Hawk.delete(KEY);
        else Hawk.put(KEY, new ArrayList<>(records));
    }

    /** Drops the records held in memory; saved ones stay until sync. */
    public static synchronized void reset() {
        if (records != null) records.clear();
    }

    public static synchronized void clear() {
        records = new ArrayList<>();
        Hawk.delete(KEY);
    }

    public static void refresh() {
        RefreshEvent.post(RefreshEvent.HISTORY);
    }
}
