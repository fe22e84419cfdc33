/*
 * Binding converter that formats one value with DataConverter and, in reverse, looks a label up in
 * a label-to-object map.
 */
package tpms2010.client.ui.converter;

import java.util.HashMap;
import java.util.Map;

import org.jdesktop.beansbinding.Converter;

public class DataObjectConverter extends Converter<Object, String> {
    private DataConverter converter = DataConverter.getInstance();
    private Map<String,Object> convertMap;
    private int type;

    public DataObjectConverter(int type , Map<String,Object> elementMap) {
        this.type = type ;
        convertMap = elementMap;
    }

    public DataObjectConverter(int type) {
        this(type,new HashMap<String,Object>());
    }

    @Override
    public String convertForward(Object value) {
        return converter.convert(value, type);
    }

    @Override
    public Object convertReverse(String value) {
        // Returns null for a label not in the map; with the one-argument constructor the map
        // starts empty.
        return convertMap.get(value);
    }

}
