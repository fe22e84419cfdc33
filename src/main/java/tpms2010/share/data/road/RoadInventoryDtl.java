/*
 * Describes one surveyed road section: its district, division, route and cs ids, km range,
 * geometry, pavement, traffic counts and condition. isHomo decides whether two sections are alike,
 * and clone makes a copy whose AADT and condition can be rewritten without touching the original.
 * Most location and geometry fields have setters. The section code, subcsId, lane count, road
 * class, pavement and the aadt and condition references can only be read.
 */
package tpms2010.share.data.road;

import java.io.Serializable;

public class RoadInventoryDtl implements Serializable, Cloneable {

    private String sectionCode;
    private District district;
    /**
     * division is stored apart from district.getDivision(), and setDivision does not check that
     * the two agree.
     */
    private Division division;
    private int surveyYear;
    private String routeId;
    private String csId;
    private String subcsId;
    /**
     * Nothing here ties len to kmEnd minus kmStart, so each of the three keeps whatever value it
     * was last given.
     */
    private int kmStart;
    private int kmEnd;
    private double len;
    private String direction;
    private String description;
    private int numOfLanes;
    private String roadClass;
    private double grade;
    private double horCurve;
    private PavementType pavementType;
    private PavementBase pavementBase;
    private RoadInventoryDtlAADT aadt;
    private RoadInventoryDtlCondition condition;

    public String getSectionCode() {
        return sectionCode;
    }

    public District getDistrict() {
        return district;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public Division getDivision() {
        return division;
    }

    public void setDivision(Division division) {
        this.division = division;
    }

    public int getSurveyYear() {
        return surveyYear;
    }

    public void setSurveyYear(int surveyYear) {
        this.surveyYear = surveyYear;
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

    public String getSubcsId() {
        return subcsId;
    }

    public int getKmStart() {
        return kmStart;
    }

    public void setKmStart(int kmStart) {
        this.kmStart = kmStart;
    }

    public int getKmEnd() {
        return kmEnd;
    }

    public void setKmEnd(int kmEnd) {
        this.kmEnd = kmEnd;
    }

    public double getLen() {
        return len;
    }

    public void setLen(double len) {
        this.len = len;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getNumOfLanes() {
        return numOfLanes;
    }

    public String getRoadClass() {
        return roadClass;
    }

    public double getGrade() {
        return grade;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public double getHorCurve() {
        return horCurve;
    }

    public void setHorCurve(double horCurve) {
        this.horCurve = horCurve;
    }

    public PavementType getPavementType() {
        return pavementType;
    }

    public PavementBase getPavementBase() {
        return pavementBase;
    }

    public RoadInventoryDtlAADT getAadt() {
        return aadt;
    }

    public RoadInventoryDtlCondition getCondition() {
        return condition;
    }

    /**
     * Alike enough to be merged when they touch: same district, route, control section and
     * direction, same pavement type and base, and the same kind of condition.
     */
    public boolean isHomo(RoadInventoryDtl other) {
        // Each compared field must be non-null on both sides, or this throws NullPointerException.
        // District is matched by code, pavement type by code and pavement base by name. The
        // condition classes must match exactly, so an asphalt condition never matches a plain
        // RoadInventoryDtlCondition. Division, survey year, km range, lanes, road class, grade,
        // curve and AADT are not compared.
        return district.equals(other.district) && routeId.equals(other.routeId) && csId.equals(other.csId)
                && direction.equals(other.direction)
                && pavementType.getPavementTypeCode().equals(other.pavementType.getPavementTypeCode())
                && pavementBase.getPavementBaseName().equals(other.pavementBase.getPavementBaseName())
                && condition.getClass() == other.condition.getClass();
    }

    /**
     * Copies the AADT and the condition too, so the copy can be rewritten in place.
     */
    @Override
    public RoadInventoryDtl clone() {
        try {
            // super.clone copies every field shallowly, so district, division, pavement type and
            // pavement base stay shared with the original.
            RoadInventoryDtl copy = (RoadInventoryDtl) super.clone();
            // A null aadt or condition throws NullPointerException here, so both must be set
            // before cloning.
            copy.aadt = aadt.clone();
            copy.condition = condition.clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            // This cannot be reached while the class implements Cloneable; turning the checked
            // exception into an AssertionError keeps it out of the method signature.
            throw new AssertionError(ex);
        }
    }
}
