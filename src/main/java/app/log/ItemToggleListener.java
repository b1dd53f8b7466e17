/*
 * Sets the checkbox behind an item event to selected when the event reports SELECTED and to
 * unselected for any other state change.
 */
package app.log;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public final class ItemToggleListener implements ItemListener {
    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        JCheckBox item = (JCheckBox) itemEvent.getItem();
        if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
            item.setSelected(true);
        } else {
            item.setSelected(false);
        }
    }
}
