/*
 * Carries one road section's plan result as a serializable value: text fields for district, route,
 * kilometre range, direction, pavement type and maintenance, plus numeric results and a maintained
 * flag. The class declares no setters or constructor, so its values are read only through the
 * getters.
 */
package tpms2010.share.data.online;

import java.io.Serializable;

public class OnlinePlanResult implements Serializable {

    private String districtCode;
    private String routeId;
    private String csId;
    /**
     * Kilometre positions are kept as text, so any arithmetic on them needs parsing first.
     */
    private String kmStart;
    private String kmEnd;
    private String direction;
    private String pavementType;
    private String maintenance;
    private double c;
    private double bc;
    private double iriBefore;
    private double iriAfter;
    private int aadt;
    /**
     * A separate flag from the maintenance text; nothing in this class ties the two together.
     */
    private boolean maintained;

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

    public String getDirection() {
        return direction;
    }

    public String getPavementType() {
        return pavementType;
    }

    public String getMaintenance() {
        return maintenance;
    }

    public double getC() {
        return c;
    }

    public double getBc() {
        return bc;
    }

    public double getIriBefore() {
        return iriBefore;
    }

    public double getIriAfter() {
        return iriAfter;
    }

    public int getAadt() {
        return aadt;
    }

    public boolean isMaintained() {
        return maintained;
    }
}
