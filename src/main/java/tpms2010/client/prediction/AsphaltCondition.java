/*
 * Flattens one road inventory record and its asphalt condition into a standalone condition object.
 * The second constructor copies location, geometry, pavement, traffic and distress values. It then
 * derives three values the inventory does not hold directly: icaAge from whether cracking is
 * present, an AADT map keyed by the numbers 2 to 12, and age2 and age3 as years since the latest
 * work relative to basedYear. The no-argument constructor leaves every field at its Java default
 * and is what clone starts from before copying each field declared here plus the inherited ones it
 * reads through getters.
 */
package tpms2010.client.prediction;

import java.util.HashMap;
import java.util.Map;

import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlAADT;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;

public final class AsphaltCondition extends RoadCondition {

    /**
     * Set to -1 by the constructor when the record's current crack value is exactly 0, otherwise
     * to 0; setIcaAge accepts any value without checks.
     */
    private int icaAge;
    /**
     * Distress values are copied unchanged from the asphalt condition at construction.
     */
    private double currentCrack;
    private double previousCrack;
    private double ravArea;
    private double edgeBreak;
    private double pholeNum;
    private double rutLane;
    private double hsnew;
    private double hsold;
    /**
     * Whole years counted back from the basedYear given to the constructor, and never negative
     * after construction.
     */
    private int age2;
    private int age3;
    private int numOfLanes;
    private String roadClass;
    private String pavementTypeCode;
    private String pavementBaseCode;
    private String partCode;
    private double paveThickness;
    private double snc;
    private double snp;
    private double def;
    private double designLife;
    private double growth;
    /**
     * Years of the last works, copied as stored; the constructor uses them to derive age2 and
     * age3, and later changes through the setters do not recompute those ages.
     */
    private int lastReconstructionYear;
    private int lastOverlayYear;
    private int lastRehabilitationYear;
    private int lastResealYear;
//    original Road Inventory Detail fields
    private String sectionCode;
    /**
     * These location fields back the overridden getters below and are carried unchanged by clone;
     * toString leaves them out.
     */
    private String districtCode;
    private String divisionCode;
    private int surveyYear;
    private String routeId;
    private String csId;
    private String subcsId;
    private int kmStart;
    private int kmEnd;
    private String direction;
    private String description;

    /**
     * Leaves every field at its Java default (0, 0.0 or null, so icaAge is 0 rather than -1);
     * clone relies on this and then sets each field itself.
     */
    public AsphaltCondition() {
        super();
    }

    /**
     * Preconditions: aRoad.getCondition() must be a RoadInventoryDtlConditionAsphalt or the cast
     * throws ClassCastException, and the district, the division with its part, the pavement type,
     * the pavement base and the AADT record must be non-null because each is dereferenced.
     */
    public AsphaltCondition(RoadInventoryDtl aRoad, int basedYear) {
        super();
        RoadInventoryDtlConditionAsphalt condition = (RoadInventoryDtlConditionAsphalt) aRoad.getCondition();
        this.setSectionCode(aRoad.getSectionCode());
        this.setDistrictCode(aRoad.getDistrict().getDistrictCode());
        this.setDivisionCode(aRoad.getDivision().getDivisionCode());
        this.setSurveyYear(aRoad.getSurveyYear());
        this.setRouteId(aRoad.getRouteId());
        this.setCsId(aRoad.getCsId());
        this.setSubcsId(aRoad.getSubcsId());
        this.setKmStart(aRoad.getKmStart());
        this.setKmEnd(aRoad.getKmEnd());
        this.setDirection(aRoad.getDirection());
        this.setDescription(aRoad.getDescription());
        // setLength, setHorCurve, setGrade, setPaveWidth, setCurrentIri and setAadt are not
        // declared in this class and come from the superclass.
        this.setNumOfLanes(aRoad.getNumOfLanes());
        this.setLength(aRoad.getLen());
        this.setHorCurve(aRoad.getHorCurve());
        this.setGrade(aRoad.getGrade());
        this.setRoadClass(aRoad.getRoadClass());
        this.setPavementTypeCode(aRoad.getPavementType().getPavementTypeCode());
        this.setPaveThickness(condition.getPaveThickness());
        this.setPavementBaseCode(aRoad.getPavementBase().getPavementBaseName());
        this.setPaveThickness(condition.getPaveThickness());
        this.setPaveWidth(condition.getPaveWidth());
        this.setSnc(condition.getSnc());
        this.setSnp(condition.getSnp());
        this.setDef(condition.getDef());
        this.setDesignLife(condition.getDesignLife());
        this.setGrowth(condition.getGrowth());
        this.setLastReconstructionYear(condition.getLastReconstructionYear());
        this.setLastOverlayYear(condition.getLastOverlayYear());
        this.setLastRehabilitationYear(condition.getLastRehabilitationYear());
        this.setLastResealYear(condition.getLastResealYear());
        this.setPartCode(aRoad.getDivision().getPart().getPartCode());
        this.setCurrentIri(condition.getIriAvg());
//        no cracking yet: ica age is -1
        int icaAge = (condition.getCurrentCrack() == 0) ? -1 : 0;
        this.setIcaAge(icaAge);
        this.setCurrentCrack(condition.getCurrentCrack());
        this.setPreviousCrack(condition.getPreviousCrack());
        this.setRavArea(condition.getRavArea());
        this.setEdgeBreak(condition.getEdgeBreak());
        this.setPholeNum(condition.getPholeNum());
        this.setRutLane(condition.getRutLane());
        this.setHsnew(condition.getHsnew());
        this.setHsold(condition.getHsold());
//        set AADT
        RoadInventoryDtlAADT aadt = aRoad.getAadt();
        // Keys are the numbers 2 through 12, eleven entries; there is no key 1 or 13, so get on
        // those returns null. A new map is built for each road, so two conditions built here never
        // share it.
        Map<Integer, Integer> aadtMap = new HashMap<Integer, Integer>();
        aadtMap.put(2, aadt.getVeh2());
        aadtMap.put(3, aadt.getVeh3());
        aadtMap.put(4, aadt.getVeh4());
        aadtMap.put(5, aadt.getVeh5());
        aadtMap.put(6, aadt.getVeh6());
        aadtMap.put(7, aadt.getVeh7());
        aadtMap.put(8, aadt.getVeh8());
        aadtMap.put(9, aadt.getVeh9());
        aadtMap.put(10, aadt.getVeh10());
        aadtMap.put(11, aadt.getVeh11());
        aadtMap.put(12, aadt.getVeh12());
        this.setAadt(aadtMap);
//        set AGE2 and AGE3
        int lastRecon = this.getLastReconstructionYear();
        int lastOverlay = this.getLastOverlayYear();
        int lastRehab = this.getLastRehabilitationYear();
        int lastReseal = this.getLastResealYear();
        // Order matters here. latestWorkYear first takes the latest of reconstruction, overlay and
        // rehabilitation, and age3 is read from it before reseal is folded in for age2. Example
        // with basedYear 2010: reconstruction 2000, overlay 2005, rehabilitation 1998 and reseal
        // 2008 give age3 5 and age2 2. Starting from Integer.MIN_VALUE lets the first max simply
        // take lastRecon.
        int latestWorkYear = Integer.MIN_VALUE;
        latestWorkYear = Math.max(latestWorkYear, lastRecon);
        latestWorkYear = Math.max(latestWorkYear, lastOverlay);
        latestWorkYear = Math.max(latestWorkYear, lastRehab);
        // The ternary clamps future years to 0: with basedYear 2010 and the latest of the three
        // works in 2012, age3 is 0 instead of -2. If all three years are 0, age3 equals basedYear
        // itself, for example 2010.
        this.setAge3((basedYear - latestWorkYear) < 0 ? 0 : (basedYear - latestWorkYear));        
        latestWorkYear = Math.max(latestWorkYear, lastReseal);
        // The running maximum can only grow when the reseal year is added, so age2 never exceeds
        // age3; a reseal older than the other works leaves age2 equal to age3.
        this.setAge2((basedYear - latestWorkYear) < 0 ? 0 : (basedYear - latestWorkYear));
    }

    /**
     * Each location getter overrides RoadCondition and returns the value copied from the inventory
     * record, or null or 0 on an instance made with the no-argument constructor and not yet
     * filled.
     */
    @Override
    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    @Override
    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    @Override
    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    @Override
    public int getKmEnd() {
        return kmEnd;
    }

    public void setKmEnd(int kmEnd) {
        this.kmEnd = kmEnd;
    }

    @Override
    public int getKmStart() {
        return kmStart;
    }

    public void setKmStart(int kmStart) {
        this.kmStart = kmStart;
    }

    @Override
    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    @Override
    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    @Override
    public String getSubcsId() {
        return subcsId;
    }

    public void setSubcsId(String subcsId) {
        this.subcsId = subcsId;
    }

    public int getSurveyYear() {
        return surveyYear;
    }

    public void setSurveyYear(int surveyYear) {
        this.surveyYear = surveyYear;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public int getAge2() {
        return age2;
    }

    /**
     * No clamping here: unlike the constructor, setAge2 and setAge3 store negative values as
     * given.
     */
    public void setAge2(int age2) {
        this.age2 = age2;
    }

    public int getAge3() {
        return age3;
    }

    public void setAge3(int age3) {
        this.age3 = age3;
    }

    public double getCurrentCrack() {
        return currentCrack;
    }

    public void setCurrentCrack(double currentCrack) {
        this.currentCrack = currentCrack;
    }

    public double getDef() {
        return def;
    }

    public void setDef(double def) {
        this.def = def;
    }

    public double getDesignLife() {
        return designLife;
    }

    public void setDesignLife(double designLife) {
        this.designLife = designLife;
    }

    public double getEdgeBreak() {
        return edgeBreak;
    }

    public void setEdgeBreak(double edgeBreak) {
        this.edgeBreak = edgeBreak;
    }

    public double getGrowth() {
        return growth;
    }

    public void setGrowth(double growth) {
        this.growth = growth;
    }

    public double getHsnew() {
        return hsnew;
    }

    public void setHsnew(double hsnew) {
        this.hsnew = hsnew;
    }

    public double getHsold() {
        return hsold;
    }

    public void setHsold(double hsold) {
        this.hsold = hsold;
    }

    public int getIcaAge() {
        return icaAge;
    }

    public void setIcaAge(int icaAge) {
        this.icaAge = icaAge;
    }

    public int getLastOverlayYear() {
        return lastOverlayYear;
    }

    public void setLastOverlayYear(int lastOverlayYear) {
        this.lastOverlayYear = lastOverlayYear;
    }

    public int getLastReconstructionYear() {
        return lastReconstructionYear;
    }

    public void setLastReconstructionYear(int lastReconstructionYear) {
        this.lastReconstructionYear = lastReconstructionYear;
    }

    public int getLastRehabilitationYear() {
        return lastRehabilitationYear;
    }

    public void setLastRehabilitationYear(int lastRehabilitationYear) {
        this.lastRehabilitationYear = lastRehabilitationYear;
    }

    public int getLastResealYear() {
        return lastResealYear;
    }

    public void setLastResealYear(int lastResealYear) {
        this.lastResealYear = lastResealYear;
    }

    public int getNumOfLanes() {
        return numOfLanes;
    }

    public void setNumOfLanes(int numOfLanes) {
        this.numOfLanes = numOfLanes;
    }

    public String getPavementBaseCode() {
        return pavementBaseCode;
    }

    public void setPavementBaseCode(String pavementBaseCode) {
        this.pavementBaseCode = pavementBaseCode;
    }

    @Override
    public String getPavementTypeCode() {
        return pavementTypeCode;
    }

    public void setPavementTypeCode(String pavementTypeCode) {
        this.pavementTypeCode = pavementTypeCode;
    }

    public double getPaveThickness() {
        return paveThickness;
    }

    public void setPaveThickness(double paveThickness) {
        this.paveThickness = paveThickness;
    }

    public double getPholeNum() {
        return pholeNum;
    }

    public void setPholeNum(double pholeNum) {
        this.pholeNum = pholeNum;
    }

    public double getPreviousCrack() {
        return previousCrack;
    }

    public void setPreviousCrack(double previousCrack) {
        this.previousCrack = previousCrack;
    }

    public double getRavArea() {
        return ravArea;
    }

    public void setRavArea(double ravArea) {
        this.ravArea = ravArea;
    }

    public String getRoadClass() {
        return roadClass;
    }

    public void setRoadClass(String roadClass) {
        this.roadClass = roadClass;
    }

    public double getRutLane() {
        return rutLane;
    }

    public void setRutLane(double rutLane) {
        this.rutLane = rutLane;
    }

    public double getSnc() {
        return snc;
    }

    public void setSnc(double snc) {
        this.snc = snc;
    }

    public double getSnp() {
        return snp;
    }

    public void setSnp(double snp) {
        this.snp = snp;
    }

    /**
     * Builds the copy through the no-argument constructor and setters rather than Object.clone, so
     * Cloneable plays no part. Every field declared in this class is copied; icaAge, age2 and age3
     * are copied as values, not recomputed, so the copy keeps the source's ages without needing a
     * basedYear.
     */
    @Override
    public RoadCondition clone() {
        AsphaltCondition condition = new AsphaltCondition();
        condition.setAadt(this.getAadt());
        condition.setAge2(this.age2);
        condition.setAge3(this.age3);
        condition.setCurrentCrack(this.currentCrack);
        // Current IRI, grade, horizontal curve, length and pave width are not fields of this
        // class, so they pass through inherited getters and setters.
        condition.setCurrentIri(this.getCurrentIri());
        condition.setDef(this.def);
        condition.setDesignLife(this.designLife);
        condition.setEdgeBreak(this.edgeBreak);
        condition.setGrade(this.getGrade());
        condition.setGrowth(this.growth);
        condition.setHorCurve(this.getHorCurve());
        condition.setHsnew(this.hsnew);
        condition.setHsold(this.hsold);
        condition.setIcaAge(this.icaAge);
        condition.setLastOverlayYear(this.lastOverlayYear);
        condition.setLastReconstructionYear(this.lastReconstructionYear);
        condition.setLastRehabilitationYear(this.lastRehabilitationYear);
        condition.setLastResealYear(this.lastResealYear);
        condition.setLength(this.getLength());
        condition.setNumOfLanes(this.numOfLanes);
        condition.setPartCode(this.partCode);
        condition.setPaveThickness(this.paveThickness);
        condition.setPaveWidth(this.getPaveWidth());
        condition.setPavementBaseCode(this.pavementBaseCode);
        condition.setPavementTypeCode(this.pavementTypeCode);
        condition.setPholeNum(this.pholeNum);
        condition.setPreviousCrack(this.previousCrack);
        condition.setRavArea(this.ravArea);
        condition.setRoadClass(this.roadClass);
        condition.setRutLane(this.rutLane);
        condition.setSnc(this.snc);
        condition.setSnp(this.snp);
        condition.setSectionCode(this.getSectionCode());
        condition.setDistrictCode(this.getDistrictCode());
        condition.setDivisionCode(this.getDivisionCode());
        condition.setSurveyYear(this.getSurveyYear());
        condition.setRouteId(this.getRouteId());
        condition.setCsId(this.getCsId());
        condition.setSubcsId(this.getSubcsId());
        condition.setKmStart(this.getKmStart());
        condition.setKmEnd(this.getKmEnd());
        condition.setDirection(this.getDirection());
        condition.setDescription(this.getDescription());
        return condition;
    }

    @Override
    public String toString() {
        // Lists currentIri and the distress, pavement and age fields but no location field, so two
        // sections with equal condition values print the same text.
        return "AsphaltCondition{" + "iri=" + currentIri + "icaAge=" + icaAge + "currentCrack=" + currentCrack + "previousCrack=" + previousCrack + "ravArea=" + ravArea + "edgeBreak=" + edgeBreak + "pholeNum=" + pholeNum + "rutLane=" + rutLane + "hsnew=" + hsnew + "hsold=" + hsold + "age2=" + age2 + "age3=" + age3 + "numOfLanes=" + numOfLanes + "roadClass=" + roadClass + "pavementTypeCode=" + pavementTypeCode + "pavementBaseCode=" + pavementBaseCode + "partCode=" + partCode + "paveThickness=" + paveThickness + "snc=" + snc + "snp=" + snp + "def=" + def + "designLife=" + designLife + "growth=" + growth + "lastReconstructionYear=" + lastReconstructionYear + "lastOverlayYear=" + lastOverlayYear + "lastRehabilitationYear=" + lastRehabilitationYear + "lastResealYear=" + lastResealYear + '}';
    }
}
