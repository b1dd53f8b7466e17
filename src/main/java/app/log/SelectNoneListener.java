/*
 * Clears every checkbox in the category panel whose None button fired the event; each child of the
 * checkbox column is cast to JCheckBox, so any other component there would throw
 * ClassCastException.
 */
package app.log;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public final class SelectNoneListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
        JButton source = (JButton) e.getSource();
        // the toolbar's parent holds the checkbox panel as its first child
        JPanel category = (JPanel) source.getParent().getParent();
        JPanel options = (JPanel) category.getComponent(0);
        for (Component component : options.getComponents()) {
            ((JCheckBox) component).setSelected(false);
        }
    }
}
