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

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getKmStart() {
        return kmStart;
    }

    public void setKmStart(String kmStart) {
        this.kmStart = kmStart;
    }

    public String getKmEnd() {
        return kmEnd;
    }

    public void setKmEnd(String kmEnd) {
        this.kmEnd = kmEnd;
    }

    /**
     * A field left null matches any value. The km values are digits without '+'.
     */
    public RoadInventoryDtlsHeader(String divisionCode, String districtCode, String routeId, String csId,
            String kmStart, String kmEnd) {
        this.divisionCode = divisionCode;
        this.districtCode = districtCode;
        this.routeId = routeId;
        this.csId = csId;
        this.kmStart = kmStart;
        this.kmEnd = kmEnd;
    }
}
