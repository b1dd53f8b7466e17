/*
 * Stores LogEntry records in arrival order behind a one-column Swing table, where each row's value
 * is the whole entry. addRecord ignores input once closed is set and drops expired entries before
 * appending, and each change fires a full data-changed event.
 */
package app.log;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

/**
 * Custom table model for storing gathered log records
 */
public final class LogTableModel extends AbstractTableModel {
    public ArrayList records;
    public int maxAgeSeconds;
    public boolean closed = false;

    public LogTableModel(int maxAge) {
        records = new ArrayList();
        this.maxAgeSeconds = maxAge;

    }

    public final synchronized void addRecord(LogEntry record) {
        if (this.closed) {
            return;
        }
        // Integer.MAX_VALUE keeps records forever
        if (this.maxAgeSeconds != Integer.MAX_VALUE) {
            long now = (new Date()).getTime();
            for (Iterator iterator = records.iterator(); iterator.hasNext(); ) {
                LogEntry logEntry = (LogEntry) iterator.next();
                // For maxAgeSeconds 60 the limit is 60000 ms, so an entry stamped 1000 is removed
                // once now passes 61000; the long multiplier keeps large ages from overflowing
                // int.
                long maxAgeMillis = this.maxAgeSeconds * 1000L;
                if (logEntry.timestamp + maxAgeMillis < now) {
                    iterator.remove();
                }
            }
        }

        records.add(record);

        fireTableDataChanged();
    }

    public final void clearRecords() {
        records.clear();
        fireTableDataChanged();
    }

    public final Object getRecord(int index) {
        return records.get(index);
    }

    @Override
    public int getRowCount() {
        return records.size();
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return records.get(rowIndex);
    }

}
