// Stand-in for a library selection listener whose owner holds a selectable view.
package app.view;

import android.widget.AdapterView;

public final class SelectionListener {

    public final Owner owner;

    public SelectionListener(Owner owner) {
        this.owner = owner;
    }

    public static class Owner {
        public AdapterView<?> selectionView;
    }
}
