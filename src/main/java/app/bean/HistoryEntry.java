package app.bean;

/**
 * A folder opened in the category grid: its type id and the grid position it was opened from.
 */
public class HistoryEntry {
    public final String typeId;
    public final int position;

    public HistoryEntry(VodItem item, int position) {
        this.typeId = item.getId();
        this.position = position;
    }
}
