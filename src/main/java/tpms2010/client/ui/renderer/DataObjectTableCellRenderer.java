package tpms2010.client.ui.renderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import tpms2010.client.ui.converter.DataConverter;
import tpms2010.client.util.TableColumnProperties;

/**
 * A cell renderer implements {@link javax.swing.table.TableCellRenderer} interface.
 * This renderer is used for showing and rendering some parts of the value in cell,
 * for example, a value must be converted before it can be shown, property such as background colors,
 * enable/disable must be applied in its cell.
 */
public class DataObjectTableCellRenderer implements TableCellRenderer {

    /**
     * This is the delegate that builds the component; this class only restyles and relabels what
     * it returns.
     */
    private TableCellRenderer renderer;
    private TableColumnProperties properties;
    private List<Color> backgroundList;
    private List<Boolean> enableList;
    private Font font;
    private int horizontalAlignment;
    private DataConverter converter = DataConverter.getInstance();

    /**
     * Constructor of DataObjectTableCellRenderer
     * @param renderer the cell renderer
     * @param properties the instance of {@link tpms2010.client.util.TableColumnProperties}, which hold properties that are applied to all cells in a column
     */
    public DataObjectTableCellRenderer(TableCellRenderer renderer, TableColumnProperties properties) {
        this.renderer = renderer;
        this.properties = properties;

        // These values are taken once here, so replacing them in the properties later has no
        // effect. The type is still looked up on every paint.
        backgroundList = properties.getBackgroundList();
        enableList = properties.getEnableList();
        font = properties.getFont();
        horizontalAlignment = properties.getHorizontalAlignment();
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        component.setFont(font);
        // A null list keeps the delegate's background. Otherwise the list must hold an entry for
        // every row index painted, or get throws.
        if (backgroundList != null) {
            component.setBackground(backgroundList.get(row));
        }
        if (enableList != null) {
            component.setEnabled(enableList.get(row));
        }

        JLabel fieldTemp;
        // Only JLabel components get the alignment and the converted text. Other component kinds
        // keep what the delegate produced.
        if (component instanceof JLabel) {
            fieldTemp = (JLabel) component;
            fieldTemp.setHorizontalAlignment(horizontalAlignment);
            fieldTemp.setText(converter.convert(value, this.properties.getType()));
        }
        return component;
    }
}
