/*
 * Holder base whose subclasses take an item view and fill it from a VodItem in bindItem.
 */
package app.ui.base;

import android.view.View;

import androidx.leanback.widget.f0_2;

import app.bean.VodItem;

public abstract class BindableViewHolder extends f0_2.a_2 {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(VodItem item);

}
