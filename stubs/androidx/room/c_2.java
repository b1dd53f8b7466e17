// Stand-in for the database library's invalidation tracker: observer map j, table tracker i, sync e().
package androidx.room;

import store.IterableMap;

public class c_2 {

    public final IterableMap<c_3, d_2> j = new IterableMap<>();
    public final b_2 i;
    public int e;
    public int syncCount;

    public c_2(int tableCount) {
        i = new b_2(tableCount);
    }

    /** Syncs the triggers with the observed tables; the stand-in counts the calls. */
    public void e() {
        syncCount++;
    }

    /** Observer counts per table id; d marks that the triggers need a sync. */
    public static class b_2 {
        public final long[] a;
        public boolean d;

        public b_2(int tableCount) {
            a = new long[tableCount];
        }
    }

    public abstract static class c_3 {
    }

    /** An observer with the table ids it watches; b(names) hands it the changed tables. */
    public static class d_2 {
        public final int[] b;
        public String[] received;

        public d_2(int[] tableIds) {
            b = tableIds;
        }

        public void b(String[] tables) {
            received = tables;
        }
    }
}
