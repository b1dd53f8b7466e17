/*
 * Builds a non-resizable Swing dialog that stacks one titled panel per CategoryGroup inside a
 * borderless scroll pane. Each panel gets a vertical column of checkboxes, one per category name
 * and all unchecked, plus a toolbar holding All and None buttons whose listeners tick or clear
 * every checkbox in that panel. Each checkbox also gets its own ItemToggleListener.
 */
package app.log;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

public final class CategoryDialog extends JDialog {
    public final JPanel categoryPanel;

    /**
     * Panels appear top to bottom in list order; an empty list still yields a dialog holding an
     * empty panel.
     */
    public CategoryDialog(List<CategoryGroup> categoryList) {
        categoryPanel = new JPanel();
        this.setTitle("Select logging categories...");
        categoryPanel.setLayout(new BoxLayout(categoryPanel, BoxLayout.Y_AXIS));
        categoryPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        for (CategoryGroup categoryGroup : categoryList) {
            addCategory(categoryGroup);
        }
        JScrollPane scroller = new JScrollPane(categoryPanel);
        scroller.setBorder(BorderFactory.createEmptyBorder());

        this.add(scroller);
        this.setMaximumSize(new Dimension(750, 550));

        this.setResizable(false);
        // pack runs last, after every group panel is in place, so the dialog is sized to the
        // finished contents.
        this.pack();
    }

    /**
     * Adds a category to the dialog
     *
     * @param group the category that is added
     */
    public final void addCategory(CategoryGroup group) {
        JPanel panel = new JPanel(new BorderLayout());

        panel.setBorder(BorderFactory.createTitledBorder(group.name));

        this.populateCategory(group, panel);
        categoryPanel.add(panel);
    }

    /**
     * Fills the panel with a checkbox per category and an All/None toolbar
     *
     * @param g     group whose categories are listed
     * @param panel Panel to store the category
     */
    public final void populateCategory(CategoryGroup g, JPanel panel) {
        JPanel categoryToggles = new JPanel();
        categoryToggles.setLayout(new BoxLayout(categoryToggles, BoxLayout.Y_AXIS));
        for (CategoryGroup.Category category : g.categories) {
            JCheckBox checkbox = new JCheckBox(category.name);
            checkbox.setSelected(false);
            checkbox.setFocusable(false);
            checkbox.addItemListener(new ItemToggleListener());
            categoryToggles.add(checkbox);
        }

        JToolBar toggleControls = new JToolBar();
        // A toolbar that cannot float stays inside its panel, which the All/None listeners need
        // when they walk up from a button to find the checkboxes.
        toggleControls.setFloatable(false);

        JButton selectAllButton = new JButton("All");
        selectAllButton.setFocusable(false);
        selectAllButton.addActionListener(new SelectAllListener());
        toggleControls.add(selectAllButton);
        JButton selectNoneButton = new JButton("None");
        selectNoneButton.setFocusable(false);
        selectNoneButton.addActionListener(new SelectNoneListener());
        toggleControls.add(selectNoneButton);
        // The checkbox column must be added first: the All/None listeners fetch it as the panel's
        // component 0, and the toolbar added second is component 1.
        panel.add(categoryToggles, BorderLayout.CENTER);
        panel.add(toggleControls, BorderLayout.NORTH);
    }

}
