package app.model;

/** One row of an item dialog: its text and whether it is the chosen one. */
public class ListItem {
    public final String name;
    public boolean selected;

    public ListItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
