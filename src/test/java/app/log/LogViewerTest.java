/*
 * Exercises the log viewer pieces with java.util.logging and Swing: a handler that feeds records
 * into a table model, the model's pruning and closed flag, and the category dialog's per-group
 * select buttons.
 */
package app.log;

import static org.junit.Assert.*;

import java.awt.Component;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.junit.BeforeClass;
import org.junit.Test;

/** The README's app.log example: a handler that feeds a table model, and the category dialog. */
public class LogViewerTest {

    @BeforeClass
    public static void useTheDisplay() {
        // Robolectric turns AWT headless for the whole test JVM; the dialog needs the (Xvfb) display.
        System.setProperty("java.awt.headless", "false");
    }

    @Test
    public void handlerPublishesRecordsIntoTheTable() {
        LogTableModel model = new LogTableModel(60);
        // Every entry the handler publishes goes straight into the model.
        LogHandler handler = new LogHandler(2) {
            @Override
            public void log(LogEntry entry) {
                model.addRecord(entry);
            }
        };
        Logger logger = Logger.getLogger("example");
        // Without parent handlers the warning goes only to this handler, not also to the root
        // console.
        logger.setUseParentHandlers(false);
        logger.addHandler(handler);
        logger.warning("disk almost full");

        assertEquals(1, model.getRowCount());
        String row = model.getValueAt(0, 0).toString();
        // The row must read level, an hour-minute-second-millisecond time, a colon-free field,
        // then the logging class and method and the message, so the caller is captured too.
        assertTrue(row, row.matches("WARNING - \\d\\d:\\d\\d:\\d\\d:\\d{3} - [^:]+ : log\\.LogViewerTest\\.handlerPublishesRecordsIntoTheTable : disk almost full"));
    }

    @Test
    public void oldEntriesArePrunedAndClosedModelIgnoresRecords() {
        LogTableModel model = new LogTableModel(1);
        LogEntry old = new LogEntry(Level.INFO, "s", "old");
        // Backdated by 5000 ms, so once a fresh entry is added to the model built with 1, the old
        // one is dropped.
        old.timestamp -= 5000;
        model.addRecord(old);
        model.addRecord(new LogEntry(Level.INFO, "s", "new"));
        assertEquals(1, model.getRowCount());
        assertEquals("new", ((LogEntry) model.getRecord(0)).message);
        // Once closed, the model ignores new records and keeps its row count.
        model.closed = true;
        model.addRecord(new LogEntry(Level.INFO, "s", "late"));
        assertEquals(1, model.getRowCount());
    }

    @Test
    public void dialogShowsAGroupPanelWhoseButtonsToggleItsBoxes() {
        CategoryGroup.Category net = new CategoryGroup.Category("net", new CategoryGroup.Option[0]);
        CategoryGroup.Category db = new CategoryGroup.Category("db", new CategoryGroup.Option[0]);
        CategoryDialog dialog = new CategoryDialog(Arrays.asList(new CategoryGroup("core", new CategoryGroup.Category[] {net, db})));
        assertEquals(1, dialog.categoryPanel.getComponentCount());
        JPanel group = (JPanel) dialog.categoryPanel.getComponent(0);
        // Each group panel holds its checkbox panel first and a toolbar second; button 0 selects
        // every box, button 1 clears them.
        JPanel boxes = (JPanel) group.getComponent(0);
        JToolBar bar = (JToolBar) group.getComponent(1);
        ((JButton) bar.getComponent(0)).doClick();
        for (Component box : boxes.getComponents()) assertTrue(((JCheckBox) box).isSelected());
        ((JButton) bar.getComponent(1)).doClick();
        for (Component box : boxes.getComponents()) assertFalse(((JCheckBox) box).isSelected());
        dialog.dispose();
    }
}
