package tpms2010.client.ui.renderer;

import javax.swing.AbstractCellEditor;

/**
 * A cell editor based on {@link javax.swing.AbstractCellEditor}.
 * Reading the edited value is not supported.
 */
public class DataObjectTableCellEditor extends AbstractCellEditor {

    /**
     * Any caller that reads the edited value gets an UnsupportedOperationException.
     */
    @Override
    public Object getCellEditorValue() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
