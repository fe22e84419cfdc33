/*
 * Holds the six text criteria of one road-section query, set once in the constructor and only read
 * afterwards; lists of them make up a RoadInventoryDtlsListMessage.
 */
package tpms2010.share.message.data;

import java.io.Serializable;

public class RoadInventoryDtlsHeader implements Serializable {

    private String divisionCode;
    private String districtCode;
    private String routeId;
    private String csId;
    private String kmStart;
    private String kmEnd;

    public String getDivisionCode() {
        return divisionCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getCsId() {
        return csId;
    }

    public String getKmStart() {
        return kmStart;
    }

    public String getKmEnd() {
        return kmEnd;
    }

    /**
     * A field left null matches any value. The km values are digits without '+'.
     */
    public RoadInventoryDtlsHeader(String divisionCode, String districtCode, String routeId, String csId,
            String kmStart, String kmEnd) {
        // Stores each argument as given, with no check or trimming, so callers must pass km values
        // already in digits-only form and null for any field they leave open.
        this.divisionCode = divisionCode;
        this.districtCode = districtCode;
        this.routeId = routeId;
        this.csId = csId;
        this.kmStart = kmStart;
        this.kmEnd = kmEnd;
    }
}
