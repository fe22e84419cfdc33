/*
 * Wraps one road's PlanResult for a single planning step, adds an urgency flag and exposes road
 * attributes and result values through one object. The constructor snapshots the plan's current
 * and previous conditions and its maintenance standard code into fields. Road-attribute getters
 * and the geometry, IRI and traffic setters work on that snapshot, while result values and the
 * condition setters go straight to the wrapped PlanResult. Two static factories supply comparators
 * that sort lists of these wrappers by road or by descending benefit-cost ratio.
 */
package tpms2010.client.plan;

import tpms2010.client.prediction.EmissionResult;
import tpms2010.client.prediction.PlanResult;
import tpms2010.client.prediction.RUCResult;
import tpms2010.client.prediction.RWEResult;
import tpms2010.client.prediction.RoadCondition;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameter;
import tpms2010.share.data.parameter.vehicle.VehicleParameter;
import tpms2010.share.data.road.RoadInventoryDtl;

/**
 *
 * @see RoadInventoryDtl
 * @see PlanResult
 */
public class MaintenancePlanResult {
    private RoadInventoryDtl road;
    private PlanResult plan;
    /**
     * At construction this is the same object as the plan's current condition, so setters such as
     * setLength also change what the plan sees, until either side is replaced.
     */
    private RoadCondition currentCondition;
    /**
     * Captured once and read only by getIRIBefore.
     */
    private RoadCondition previousCondition;
    private boolean urgent;
    /**
     * Copied from the plan's standard at construction. Only setMaintenanceStandardCode changes it;
     * a later setMaintenanceStandard does not.
     */
    private String maintenanceStandardCode;

    /**
     * Requires a non-null plan with a non-null maintenance standard, because both are dereferenced
     * here. Missing current or previous conditions are not checked until a getter uses them.
     */
    public MaintenancePlanResult(RoadInventoryDtl road,PlanResult plan,boolean urgent) {
        this.road = road;
        this.plan = plan;
        currentCondition = plan.getCurrentCondition();
        previousCondition = plan.getPreviousCondition();
        maintenanceStandardCode = plan.getMaintenanceStandard().getMaintenanceStandardCode();
        this.urgent = urgent;
    }

    public RoadInventoryDtl getRoad() {
        return road;
    }

    public void setRoad(RoadInventoryDtl road) {
        this.road = road;
    }

    public String getMaintenanceStandardCode() {
        return maintenanceStandardCode;
    }

    public void setMaintenanceStandardCode(String maintenanceStandardCode) {
        this.maintenanceStandardCode = maintenanceStandardCode;
    }

    public String getPavementTypeCode() {
        return currentCondition.getPavementTypeCode();
    }

    public boolean isUrgent() {
        return urgent;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    /**
     * Reads the plan's live current condition, whereas calculateAADTTotal reads the snapshot. The
     * two agree unless setCurrentCondition or setPlan has replaced the plan's condition.
     */
    public int getAADTTotal() {
        return plan.getCurrentCondition().calculateAADTTotal();
    }

    public double getIRIBefore() {
        return previousCondition.getCurrentIri();
    }

    /**
     * Returns the snapshot condition's current IRI, not PlanResult.getIri(), which is the value
     * MaintenancePlan.getIRIAfter averages.
     */
    public double getIRIAfter() {
        return currentCondition.getCurrentIri();
    }

    public PlanResult getPlan() {
        return plan;
    }

    /**
     * Replaces the delegate only for plan-backed methods. The snapshot conditions and standard
     * code still come from the earlier plan.
     */
    public void setPlan(PlanResult plan) {
        this.plan = plan;
    }

    /**
     * These setters for geometry, IRI and traffic write into the snapshot current condition, not
     * into a condition fetched from the plan.
     */
    public void setPaveWidth(double paveWidth) {
        currentCondition.setPaveWidth(paveWidth);
    }

    public void setLength(double length) {
        currentCondition.setLength(length);
    }

    public void setHorCurve(double horCurve) {
        currentCondition.setHorCurve(horCurve);
    }

    public void setGrade(double grade) {
        currentCondition.setGrade(grade);
    }

    public void setCurrentIri(double currentIri) {
        currentCondition.setCurrentIri(currentIri);
    }

    public void setAadt(java.util.Map<Integer, Integer> aadt) {
        currentCondition.setAadt(aadt);
    }

    public String getSubcsId() {
        return currentCondition.getSubcsId();
    }

    public String getSectionCode() {
        return currentCondition.getSectionCode();
    }

    public String getRouteId() {
        return currentCondition.getRouteId();
    }

    public double getPaveWidth() {
        return currentCondition.getPaveWidth();
    }

    public double getLength() {
        return currentCondition.getLength();
    }

    public int getKmStart() {
        return currentCondition.getKmStart();
    }

    public int getKmEnd() {
        return currentCondition.getKmEnd();
    }

    public double getHorCurve() {
        return currentCondition.getHorCurve();
    }

    public double getGrade() {
        return currentCondition.getGrade();
    }

    public String getDivisionCode() {
        return currentCondition.getDivisionCode();
    }

    public String getDistrictCode() {
        return currentCondition.getDistrictCode();
    }

    public String getDirection() {
        return currentCondition.getDirection();
    }

    public String getDescription() {
        return currentCondition.getDescription();
    }

    public double getCurrentIri() {
        return currentCondition.getCurrentIri();
    }

    public String getCsId() {
        return currentCondition.getCsId();
    }

    public java.util.Map<Integer, Integer> getAadt() {
        return currentCondition.getAadt();
    }

    public int calculatePcuTotal(java.util.Map<Integer, VehicleParameter> vehicleMap) {
        return currentCondition.calculatePcuTotal(vehicleMap);
    }

    public double calculateHvTotal() {
        return currentCondition.calculateHvTotal();
    }

    public int calculateAADTTotal() {
        return currentCondition.calculateAADTTotal();
    }

    public void setYearString(String yearString) {
        plan.setYearString(yearString);
    }

    public void setUsedEnergy(double usedEnergy) {
        plan.setUsedEnergy(usedEnergy);
    }

    public void setRwe(RWEResult rwe) {
        plan.setRwe(rwe);
    }

    public void setRucCost(double rucCost) {
        plan.setRucCost(rucCost);
    }

    public void setRuc(RUCResult ruc) {
        plan.setRuc(ruc);
    }

    /**
     * Updates only the wrapped plan; getIRIBefore keeps reading the condition captured at
     * construction.
     */
    public void setPreviousCondition(RoadCondition previousCondition) {
        plan.setPreviousCondition(previousCondition);
    }

    public void setMaintenanceStandard(MaintenanceStandardParameter maintenanceStandard) {
        plan.setMaintenanceStandard(maintenanceStandard);
    }

    public void setMaintenanceCost(double maintenanceCost) {
        plan.setMaintenanceCost(maintenanceCost);
    }

    public void setMaintained(boolean maintained) {
        plan.setMaintained(maintained);
    }

    public void setIric(double iric) {
        plan.setIric(iric);
    }

    public void setIrib(double irib) {
        plan.setIrib(irib);
    }

    public void setIriString2(String iriString2) {
        plan.setIriString2(iriString2);
    }

    public void setIriString(String iriString) {
        plan.setIriString(iriString);
    }

    public void setIri(double iri) {
        plan.setIri(iri);
    }

    public void setEmissionResult(EmissionResult emissionResult) {
        plan.setEmissionResult(emissionResult);
    }

    public void setDiri(double diri) {
        plan.setDiri(diri);
    }

    /**
     * Replaces the plan's current condition, which getCurrentCondition, getAADTTotal and the
     * by-road comparator then see. The road-attribute getters and setters here keep using the
     * snapshot.
     */
    public void setCurrentCondition(RoadCondition roadConditions) {
        plan.setCurrentCondition(roadConditions);
    }

    public void setCostString(String costString) {
        plan.setCostString(costString);
    }

    public void setCostRMString(String costRMString) {
        plan.setCostRMString(costRMString);
    }

    public void setCiri(double ciri) {
        plan.setCiri(ciri);
    }

    public void setBiri(double biri) {
        plan.setBiri(biri);
    }

    public void setBenefitString(String benefitString) {
        plan.setBenefitString(benefitString);
    }

    public void setBenefit(double benefit) {
        plan.setBenefit(benefit);
    }

    public void setBc(double bc) {
        plan.setBc(bc);
    }

    public void setAmount(double amount) {
        plan.setAmount(amount);
    }

    public boolean isMaintained() {
        return plan.isMaintained();
    }

    public String getYearString() {
        return plan.getYearString();
    }

    public double getUsedEnergy() {
        return plan.getUsedEnergy();
    }

    public double getScore(int type) {
        return plan.getScore(type);
    }

    public RWEResult getRwe() {
        return plan.getRwe();
    }

    public double getRucCost() {
        return plan.getRucCost();
    }

    public RUCResult getRuc() {
        return plan.getRuc();
    }

    public RoadCondition getPreviousCondition() {
        return plan.getPreviousCondition();
    }

    public double getPack(int type, double base) {
        return plan.getPack(type, base);
    }

    public MaintenanceStandardParameter getMaintenanceStandard() {
        return plan.getMaintenanceStandard();
    }

    public double getMaintenanceCost() {
        return plan.getMaintenanceCost();
    }

    public double getIric() {
        return plan.getIric();
    }

    public double getIrib() {
        return plan.getIrib();
    }

    public String getIriString2() {
        return plan.getIriString2();
    }

    public String getIriString() {
        return plan.getIriString();
    }

    public double getIri() {
        return plan.getIri();
    }

    public EmissionResult getEmissionResult() {
        return plan.getEmissionResult();
    }

    public double getDiri() {
        return plan.getDiri();
    }

    public RoadCondition getCurrentCondition() {
        return plan.getCurrentCondition();
    }

    public String getCostString() {
        return plan.getCostString();
    }

    public String getCostRMString() {
        return plan.getCostRMString();
    }

    public double getCiri() {
        return plan.getCiri();
    }

    public double getBiri() {
        return plan.getBiri();
    }

    public String getBenefitString() {
        return plan.getBenefitString();
    }

    public double getBenefit() {
        return plan.getBenefit();
    }

    public double getBc() {
        return plan.getBc();
    }

    public double getAmount() {
        return plan.getAmount();
    }

    /**
     * Obtained once, when the class is initialised, and shared by every comparator that
     * getMaintenancePlanResultByRoad returns.
     */
    private static java.util.Comparator<RoadCondition> comparator = RoadCondition.getComparatorByRoad();

    /**
     * Orders results by the plan's live current condition using the road comparator, and returns a
     * new anonymous instance on each call.
     */
    public static java.util.Comparator<MaintenancePlanResult> getMaintenancePlanResultByRoad() {
        return new java.util.Comparator<MaintenancePlanResult>() {

            public int compare(MaintenancePlanResult o1, MaintenancePlanResult o2) {
                return comparator.compare(o1.getCurrentCondition(), o2.getCurrentCondition());
            }
        };
    }

    /**
     * Sorts in descending benefit-cost order by swapping the arguments. For bc values 2.5 and 1.2,
     * compare gives Double.compare(1.2, 2.5) = -1, so the 2.5 result comes first. Double.compare
     * treats NaN as greater than every other value, so NaN ratios sort ahead of all others here.
     */
    public static java.util.Comparator<MaintenancePlanResult> getMaintenancePlanResultByBC() {
        return new java.util.Comparator<MaintenancePlanResult>() {

            public int compare(MaintenancePlanResult o1, MaintenancePlanResult o2) {
                return Double.compare(o2.getBc(), o1.getBc());
            }
        };
    }

}
