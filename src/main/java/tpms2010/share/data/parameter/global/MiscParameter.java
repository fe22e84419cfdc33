/*
 * Looks up named double constants in one map, with overloads that return the caller's default when
 * a name is absent.
 */
package tpms2010.share.data.parameter.global;

import java.io.Serializable;
import java.util.Map;

/**
 * Named model constants.
 */
public class MiscParameter implements Serializable {

    private Map<String, Double> values;

    /**
     * A name that is not held throws NullPointerException.
     */
    public double get(String name) {
        return values.get(name);
    }

    public double get(String name, double defaultValue) {
        Double value = values.get(name);
        return value == null ? defaultValue : value;
    }

    /**
     * Java picks this overload for an int default, so get("n", 3) comes here and get("n", 3.0)
     * goes to the double one.
     */
    public int get(String name, int defaultValue) {
        Double value = values.get(name);
        // intValue truncates toward zero, so a stored 2.9 gives 2 and a stored -2.9 gives -2.
        return value == null ? defaultValue : value.intValue();
    }
}
