/*
 * Holds a pavement type code and a description, and isHomo in RoadInventoryDtl compares sections
 * by the code only.
 */
package tpms2010.share.data.road;

import java.io.Serializable;

public class PavementType implements Serializable {

    private String pavementTypeCode;
    private String description;

    public String getPavementTypeCode() {
        return pavementTypeCode;
    }

    public String getDescription() {
        return description;
    }
}
