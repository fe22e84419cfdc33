/*
 * Base for budget-plan reports. It keeps the report's date, account, discount rate and type, and
 * turns (plan index, year index) queries into calls on the MaintenancePlan that a subclass returns
 * from getPlan. Subclasses decide how many plans and years exist and how each is labelled. The
 * calculate helpers work on any collection of conditions or results, independent of a stored plan.
 */
package tpms2010.client.plan;

import tpms2010.client.prediction.PlanResult;
import tpms2010.client.prediction.RoadCondition;
import tpms2010.client.report.BarChartReport;
import tpms2010.client.report.LineChartReport;
import tpms2010.share.data.user.Account;

public abstract class ReportPlan {

    public static final String PLANA_NAME = "แผนงบประมาณที่ 1";
    public static final String PLANB_NAME = "แผนงบประมาณที่ 2";
    public static final String PLANC_NAME = "แผนงบประมาณที่ 3";
    public static final String PLANRM_NAME = "ซ่อมบำรุงปกติ";
    public static final String PLANZ_NAME = "ไม่จำกัดงบประมาณ";
    
    private java.util.Date date;
    private Account account;
    private double discountRate;
    private int type;

    public ReportPlan(java.util.Date date, Account account, double discountRate, int type) {
        this.date = date;
        this.account = account;
        this.discountRate = discountRate;
        this.type = type;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    /**
     * Length-weighted mean IRI of the given conditions: roads of length 1 and 4 with IRI 3 and 8
     * give (3 + 32) / 5 = 7.0. An empty collection or a total length of 0 gives NaN.
     */
    public double calculateIRI(java.util.Collection<RoadCondition> conditions) {
        double iri = 0.0;
        double length = 0.0;
        for (RoadCondition condition : conditions) {
            iri += condition.getCurrentIri() * condition.getLength();
            length += condition.getLength();
        }
        return iri / length;
    }

    /**
     * Like calculateIRI, but it weights each result's getIri() by its current condition's length,
     * the same rule MaintenancePlan.getIRIAfter applies to one year.
     */
    public double calculateIRIPlanResult(java.util.Collection<PlanResult> results) {
        double iri = 0.0;
        double length = 0.0;
        for (PlanResult plan : results) {
            iri += plan.getIri() * plan.getCurrentCondition().getLength();
            length += plan.getCurrentCondition().getLength();
        }
        return iri / length;
    }

    /**
     * Plain sum of maintenance cost; an empty collection gives 0.0.
     */
    public double calculateMaintenanceCost(java.util.Collection<PlanResult> results) {
        double cost = 0.0;
        for (PlanResult plan : results) {
            cost += plan.getMaintenanceCost();
        }
        return cost;
    }

    /**
     * Each per-plan getter fetches getPlan(plan) and asks it for the year index, so both indices
     * must be valid for the subclass and for that plan's output maps.
     */
    public double getRUC(int plan, int year) {
        return getPlan(plan).getRUC(year);

    }

    public double getMaintenanceCost(int plan, int year) {
        return getPlan(plan).getMaintenanceCost(year);

    }

    public double getIRIBefore(int plan, int year) {
        return getPlan(plan).getIRIBefore(year);

    }

    public double getIRIAfter(int plan, int year) {
        return getPlan(plan).getIRIAfter(year);

    }

    /**
     * Returns 0 instead of dividing when the year's maintenance cost is exactly 0; otherwise it
     * returns benefit / cost, for example 300 / 120 = 2.5. The plan lookup and cost sum run again
     * for the division.
     */
    public double getBC(int plan, int year) {
        if (getPlan(plan).getMaintenanceCost(year) == 0) {
            return 0;
        }
        return getPlan(plan).getBenefit(year) / getPlan(plan).getMaintenanceCost(year);

    }

    public double getCO(int plan, int year) {
        return getPlan(plan).getCO(year);

    }

    public double getCO2(int plan, int year) {
        return getPlan(plan).getCO2(year);

    }

    public double getPB(int plan, int year) {
        return getPlan(plan).getPB(year);

    }

    public double getPM(int plan, int year) {
        return getPlan(plan).getPM(year);

    }

    public double getSO2(int plan, int year) {
        return getPlan(plan).getSO2(year);

    }

    public double getHC(int plan, int year) {
        return getPlan(plan).getHC(year);

    }

    public double getNOx(int plan, int year) {
        return getPlan(plan).getNOx(year);

    }

    public double getUsedEnergy(int plan, int year) {
        return getPlan(plan).getUsedEnergy(year);

    }


    public abstract int getBasedYear();

    public abstract java.util.List<MaintenancePlan> getMaintenancePlans();

    public abstract MaintenancePlan getMaintenancePlanZ();

    public abstract int getNumYears();

    public abstract int getNumPlans();



    /**
     * Every per-plan getter above passes its plan argument straight to this method, so its result
     * decides whether those getters succeed.
     */
    public abstract MaintenancePlan getPlan(int index);

    public abstract String getHeader(int index);

    public abstract LineChartReport generateLineChartReport();

    public abstract BarChartReport generateBarChartReport();


}
