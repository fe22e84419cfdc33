/*
 * Abstract hook that extracts one table cell's value from a row object.
 */
package tpms2010.client.ui.converter;

import tpms2010.client.util.TableColumnProperties;

public abstract class DataObjectAdapter {
    public abstract Object getObject(Object object , TableColumnProperties properties);
}
