/*
 * Sets tracker state on c_2 objects by hand, runs kind 10, 5 and 6 tasks and ErrorCallbackTask
 * kind 4, and checks the fields and counters they touch.
 */
package app.tasks;

import static org.junit.Assert.*;

import androidx.room.c_2;
import androidx.room.d_2;

import app.backevent.TypedRunnable;

import org.junit.Test;

import roomdb.QueryLogger;
import sqlite.Query;

public class DatabaseTasksTest {

    @Test
    public void observerRemovalSyncsOnceWhenATableLosesItsLast() {
        d_2 client = new d_2();
        c_2 tracker = d_2.b = new c_2(3);
        // Counts start at {1, 2, 1}; the first entry lists only index 1, leaving none at zero, so
        // no sync is recorded.
        System.arraycopy(new long[]{1, 2, 1}, 0, tracker.i.a, 0, 3);
        tracker.j.putIfAbsent(client.e = new c_2.c_3() {}, new c_2.d_2(new int[]{1}));
        new TypedRunnable(client, 10).run();
        assertFalse(tracker.i.d || tracker.syncCount > 0);
        tracker.j.putIfAbsent(client.e = new c_2.c_3() {}, new c_2.d_2(new int[]{0, 1, 2}));
        new TypedRunnable(client, 10).run();
        // After the entry listing all three indexes, every count is zero and one sync is recorded;
        // the extra run adds no second sync.
        new TypedRunnable(client, 10).run();
        assertEquals(0, tracker.j.size());
        assertArrayEquals(new long[3], tracker.i.a);
        assertTrue(tracker.i.d);
        assertEquals(1, tracker.syncCount);
    }

    @Test
    public void tablesReachLocalObserversAndQueriesTheCallback() {
        c_2 tracker = d_2.b = new c_2(1);
        c_2.d_2 local = new c_2.d_2(new int[0]), remote = new c_2.d_2(new int[0]);
        tracker.j.putIfAbsent(new c_2.c_3() {}, local);
        tracker.j.putIfAbsent(new d_2.a() {}, remote);
        String[] tables = {"history", "keep"};
        new DispatchTask(new d_2(), tables, 5).run();
        assertArrayEquals(tables, local.received);
        // The local entry gets an equal copy of the table names, while the d_2.a-keyed entry gets
        // none.
        assertNotSame(tables, local.received);
        assertNull(remote.received);
        int[] calls = {0};
        QueryLogger logger = new QueryLogger(() -> calls[0]++);
        new DispatchTask(logger, null, 6).run();
        new ErrorCallbackTask(logger, new Query("SELECT 1"), null, 4).run();
        // Kind 6 and ErrorCallbackTask kind 4 each call the logger's callback once.
        assertEquals(2, calls[0]);
    }
}
