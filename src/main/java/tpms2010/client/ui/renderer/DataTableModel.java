package tpms2010.client.ui.renderer;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Wraps the model that a binding installed on a table and shows it read-only.
 */
public class DataTableModel implements TableModel {

    private TableModel model;

    public DataTableModel(TableModel model) {
        this.model = model;
    }

    public int getRowCount() {
        return model.getRowCount();
    }

    public int getColumnCount() {
        return model.getColumnCount();
    }

    public String getColumnName(int columnIndex) {
        return model.getColumnName(columnIndex);
    }

    public Class<?> getColumnClass(int columnIndex) {
        return model.getColumnClass(columnIndex);
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        return model.getValueAt(rowIndex, columnIndex);
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        model.setValueAt(aValue, rowIndex, columnIndex);
    }

    public void addTableModelListener(TableModelListener l) {
        model.addTableModelListener(l);
    }

    public void removeTableModelListener(TableModelListener l) {
        model.removeTableModelListener(l);
    }
}
