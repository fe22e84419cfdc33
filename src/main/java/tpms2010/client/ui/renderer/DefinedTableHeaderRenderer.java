package tpms2010.client.ui.renderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

import tpms2010.client.util.TableColumnProperties;

/**
 * A table header renderer implements {@link javax.swing.table.TableCellRenderer} interface.
 */
public class DefinedTableHeaderRenderer implements TableCellRenderer {

    private TableColumnProperties properties;

    /**
     * Constructor of DefinedTableHeaderRenderer class
     * @param properties the instance of {@link tpms2010.client.util.TableColumnProperties}, which hold properties that are applied to header of a column
     */
    public DefinedTableHeaderRenderer(TableColumnProperties properties) {
        this.properties = properties;
    }

    /**
     * {@inheritDoc}
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        // A new label is built on every call. Value, selection and focus are ignored, so every
        // header cell of this column shows the same header text, font and border.
        JLabel labelTemp = new JLabel(properties.getHeader());
        labelTemp.setFont(properties.getFont());
        labelTemp.setHorizontalAlignment(SwingConstants.CENTER);
        labelTemp.setBorder(new LineBorder(Color.DARK_GRAY, 1));

        return labelTemp;
    }
}
