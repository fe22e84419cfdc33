/*
 * Turns a collection of domain objects into a list of display strings using the shared
 * DataConverter. It remembers which object produced each string, so a DataObjectConverter built
 * from it can map a chosen string back to its object.
 */
package tpms2010.client.ui.converter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdesktop.beansbinding.Converter;

public class DataCollectionConverter extends Converter<Collection, List<String>> {

    private DataConverter converter = DataConverter.getInstance();
    /**
     * Keyed by label. When two objects get the same label, only the last one is kept, and entries
     * from earlier conversions stay in the map.
     */
    private Map<String, Object> elementMap = new HashMap<String, Object>();
    private int type;

    public DataCollectionConverter(int type) {
        this.type = type;
    }

    @Override
    public List<String> convertForward(Collection value) {
        List<String> stringList = new ArrayList<String>();
        for(Object valueTemp : (Collection<?>)value) {
            String stringTemp = converter.convert(valueTemp, type);
            stringList.add(stringTemp);
            elementMap.put(stringTemp, valueTemp);
        }
        return stringList;
    }

    @Override
    public Collection convertReverse(List<String> value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public DataObjectConverter getDataObjectConverter() {
        // The returned converter shares this same map, so later forward conversions also feed its
        // reverse lookups.
        return new DataObjectConverter(type, elementMap);
    }

}
