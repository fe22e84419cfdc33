/*
 * Serves as the base type for a section's condition; it declares no fields and supplies a clone
 * that subclasses inherit.
 */
package tpms2010.share.data.road;

import java.io.Serializable;

public class RoadInventoryDtlCondition implements Serializable, Cloneable {

    @Override
    public RoadInventoryDtlCondition clone() {
        try {
            // Object.clone keeps the runtime class, so cloning an asphalt condition returns an
            // asphalt condition with all of its fields copied.
            return (RoadInventoryDtlCondition) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }
}
