package tpms2010.share.data.online;

import java.io.Serializable;

public class OnlinePlanResult implements Serializable {

    private String districtCode;
    private String routeId;
    private String csId;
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
    private boolean maintained;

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

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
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

    public void setC(double c) {
        this.c = c;
    }

    public double getBc() {
        return bc;
    }

    public void setBc(double bc) {
        this.bc = bc;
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

    public void setAadt(int aadt) {
        this.aadt = aadt;
    }

    public boolean isMaintained() {
        return maintained;
    }

    public void setMaintained(boolean maintained) {
        this.maintained = maintained;
    }
}
