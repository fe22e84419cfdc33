/*
 * Resolves table cells: the row index picks the row object, and the column index picks that
 * column's properties and adapter, which together produce the cell value.
 */
package tpms2010.client.ui.converter;

import java.util.List;

import tpms2010.client.util.TableColumnProperties;

public class DataTableModelAdapter {
    private List<Object> objects ;
    private List<TableColumnProperties> propertiesList;
    private List<DataObjectAdapter> adapterList;

    public DataTableModelAdapter(List<Object> objects ,
            List<TableColumnProperties> propeties ,
            List<DataObjectAdapter> adapterList) {
        this.objects = objects;
        this.propertiesList = propeties ;
        this.adapterList = adapterList ;

    }

    /**
     * The properties and adapter lists are indexed in parallel by column, so they must match in
     * length and order; an out-of-range index throws.
     */
    public Object convert(int row, int col){
        TableColumnProperties properties = propertiesList.get(col);
        DataObjectAdapter adapter = adapterList.get(col);
        Object object = objects.get(row) ;
        return adapter.getObject(object, properties);
    }



}
