package tpms2010.client.ui.renderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import tpms2010.client.ui.converter.DataConverter;

/**
 * A list cell renderer that shows each value as {@link DataConverter} turns it into text for the
 * given type code, on the component that the wrapped renderer builds.
 */
public class DataObjectListCellRenderer implements ListCellRenderer {

    private ListCellRenderer renderer;
    private int type;
    private DataConverter converter = DataConverter.getInstance();

    public DataObjectListCellRenderer(ListCellRenderer renderer, int type) {
        this.renderer = renderer;
        this.type = type;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Component component = renderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (component instanceof JLabel) {
            ((JLabel) component).setText(converter.convert(value, type));
        }
        return component;
    }
}
