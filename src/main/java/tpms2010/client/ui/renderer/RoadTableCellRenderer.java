package tpms2010.client.ui.renderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * A cell renderer implements {@link javax.swing.table.TableCellRenderer} interface.
 * This renderer applies per-row properties such as background colors, selection colors
 * and enable/disable to its cell.
 */
public class RoadTableCellRenderer implements TableCellRenderer {
    
    private TableCellRenderer renderer;
    private int horizontalAlignment;
    private Font font;
    private List<Color> tableBackgroundList;
    private List<Color> tableSelectionList;
    private List<Boolean> rowEnableList;

    /**
     * Constructor of RoadTableCellRenderer
     * @param renderer the cell renderer
     * @param horizontalAlignment left/center/right alignment of the value in a cell
     * @param font the {@link Font} used for this cell
     * @param tableBackgroundList the list of background colors that is applied in its cell
     * @param tableSelectionList the list of selection colors that is applied in its cell
     * @param tableEnableList the list of enable/disable flags that is applied in its cell
     */
    public RoadTableCellRenderer(TableCellRenderer renderer, int horizontalAlignment, Font font, List<Color> tableBackgroundList, List<Color> tableSelectionList, List<Boolean> tableEnableList) {
        this.renderer = renderer;
        this.horizontalAlignment = horizontalAlignment;
        this.font = font;
        this.tableBackgroundList = tableBackgroundList;
        this.tableSelectionList = tableSelectionList;
        this.rowEnableList = tableEnableList;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component componentTemp = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        componentTemp.setFont(font);
        // Null or empty lists are skipped. A non-empty list needs an entry for each row index
        // painted, or get throws.
        if (tableBackgroundList != null && !tableBackgroundList.isEmpty()) {
            componentTemp.setBackground(tableBackgroundList.get(row));
        }
        // This runs after the background step, so a selected row shows its selection color instead
        // of its normal background. An unselected row keeps the normal one.
        if (tableSelectionList != null && isSelected && !tableSelectionList.isEmpty()) {
            componentTemp.setBackground(tableSelectionList.get(row));
        }

        // The enable flag is chosen by row index only, so the column does not matter.
        if(rowEnableList != null && !rowEnableList.isEmpty()){
            componentTemp.setEnabled(rowEnableList.get(row));
        }
        
        JLabel fieldTemp;
        // Only labels get the alignment. Unlike DataObjectTableCellRenderer, no value conversion
        // is done here.
        if (componentTemp instanceof JLabel) {
            fieldTemp = (JLabel) componentTemp;
            fieldTemp.setHorizontalAlignment(horizontalAlignment);
        }
        
        return componentTemp;
    }
}
