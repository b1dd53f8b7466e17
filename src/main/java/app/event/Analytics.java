/*
 * Keeps the list in memory, loaded from Hawk on first use, and writes a copy back after every
 * record. A repeated entry moves to the front instead of being duplicated. reset empties only the
 * memory, so the stored copy stays until the next sync deletes it. clear empties both memory and
 * storage.
 */
package app.event;

import java.util.ArrayList;
import java.util.List;

import event.RefreshEvent;
import hawk.Hawk;

/** What the user looked at ("name|id|remarks|pic"), newest first; sync saves it. */
public final class Analytics {
    private static final String KEY = "analytics";
    private static List<String> records;

    public static synchronized void init() {
        if (records == null) records = new ArrayList<>(Hawk.getOrDefault(KEY, new ArrayList<String>()));
    }

    public static synchronized void record(String entry) {
        init();
        records.remove(entry);
        records.add(0, entry);
        while (records.size() > 50) records.remove(records.size() - 1);
        sync();
    }

    public static synchronized void sync() {
        if (records == null) return;
        if (records.isEmpty()) Hawk.delete(KEY);
        else Hawk.put(KEY, new ArrayList<>(records));
    }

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
