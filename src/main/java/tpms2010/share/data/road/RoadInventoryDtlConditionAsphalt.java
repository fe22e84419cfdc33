/*
 * Holds the measured state of an asphalt section in twenty fields, each with a getter and a
 * setter. They are iriAvg, current and previous crack, def, design life, edge break, growth, hsnew
 * and hsold, four last-work years, pavement thickness and width, pholeNum, ravArea, rutLane, snc
 * and snp. Every field is a primitive, so the clone inherited from RoadInventoryDtlCondition
 * copies all of them and the copy can be changed freely.
 */
package tpms2010.share.data.road;

public class RoadInventoryDtlConditionAsphalt extends RoadInventoryDtlCondition {

    private double iriAvg;
    /**
     * currentCrack and previousCrack are independent, so setting one never moves the other, and
     * nothing here rolls the current value into the previous one.
     */
    private double currentCrack;
    private double previousCrack;
    private double def;
    private double designLife;
    private double edgeBreak;
    private double growth;
    /**
     * hsnew and hsold are also separate fields, and nothing in this class relates them.
     */
    private double hsnew;
    private double hsold;
    /**
     * The four last-work years are ints that read 0 until they are set, so a stored 0 cannot be
     * told apart from a year that was never recorded.
     */
    private int lastOverlayYear;
    private int lastReconstructionYear;
    private int lastRehabilitationYear;
    private int lastResealYear;
    /**
     * Thickness and width accept any double with no range check, so zero, negative or NaN values
     * are stored as given.
     */
    private double paveThickness;
    private double paveWidth;
    private double pholeNum;
    private double ravArea;
    private double rutLane;
    /**
     * This snc belongs to the section and is separate from the snc constant in SNCParameter;
     * nothing here links the two.
     */
    private double snc;
    private double snp;

    public double getIriAvg() {
        return iriAvg;
    }

    public void setIriAvg(double iriAvg) {
        this.iriAvg = iriAvg;
    }

    public double getCurrentCrack() {
        return currentCrack;
    }

    public void setCurrentCrack(double currentCrack) {
        this.currentCrack = currentCrack;
    }

    public double getPreviousCrack() {
        return previousCrack;
    }

    public void setPreviousCrack(double previousCrack) {
        this.previousCrack = previousCrack;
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

    public double getPaveThickness() {
        return paveThickness;
    }

    public void setPaveThickness(double paveThickness) {
        this.paveThickness = paveThickness;
    }

    public double getPaveWidth() {
        return paveWidth;
    }

    public void setPaveWidth(double paveWidth) {
        this.paveWidth = paveWidth;
    }

    public double getPholeNum() {
        return pholeNum;
    }

    public void setPholeNum(double pholeNum) {
        this.pholeNum = pholeNum;
    }

    public double getRavArea() {
        return ravArea;
    }

    public void setRavArea(double ravArea) {
        this.ravArea = ravArea;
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
}
