/*
 * Report over exactly one maintenance plan. It fills the ReportPlan hooks so that plan index 0 is
 * the stored plan and the year count comes from that plan's output maps. Roads, base year and
 * version are kept for callers, and no method here reads them.
 */
package tpms2010.client.plan;

import java.util.ArrayList;

import tpms2010.client.report.BarChartReport;
import tpms2010.client.report.LineChartReport;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.user.Account;
import tpms2010.share.data.version.Version;

/**
 * แผนงานซ่อมบำรุง 
 * @see ReportPlan
 */
public class MaintenancePlanReport extends ReportPlan {
    private java.util.List<RoadInventoryDtl> roads;
    private MaintenancePlan plan;
    private int basedYear;
    private Version version;

    /**
     * Date, account, discount rate and type go to ReportPlan; the remaining arguments are stored
     * here by reference.
     */
    public MaintenancePlanReport(java.util.List<RoadInventoryDtl> roads, MaintenancePlan plan, Account account, java.util.Date date, int basedYear,Version version, double discountRate, int type) {
        super(date, account, discountRate, type);

        this.roads = roads;
        this.plan = plan;
        this.basedYear = basedYear;
        this.version = version;
    }

    public int getBasedYear() {
        return basedYear;
    }

    public void setBasedYear(int basedYear) {
        this.basedYear = basedYear;
    }

    public MaintenancePlan getPlan() {
        return plan;
    }

    public void setPlan(MaintenancePlan plan) {
        this.plan = plan;
    }

    public java.util.List<RoadInventoryDtl> getRoads() {
        return roads;
    }

    public void setRoads(java.util.List<RoadInventoryDtl> roads) {
        this.roads = roads;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    /**
     * Builds a new one-element list on each call, so adding to or removing from the returned list
     * does not change this report.
     */
    public java.util.List<MaintenancePlan> getMaintenancePlans() {
        ArrayList<MaintenancePlan> plans = new ArrayList<MaintenancePlan>();
        plans.add(plan);

        return plans;
    }

    /**
     * One year for each output map of the plan.
     */
    public int getNumYears() {
        return plan.getOutputMaps().size();
    }

    /**
     * Returns the same header whatever index is passed, which matches the single plan.
     */
    public String getHeader(int index) {
        return "แผนงบประมาณ";
    }

    public int getNumPlans() {
        return 1;
    }

    /**
     * Only index 0 is valid; any other index returns null. The inherited per-plan getters, such as
     * getRUC(plan, year), then throw NullPointerException for that index.
     */
    public MaintenancePlan getPlan(int index) {
        if (index == 0) {
            return plan;
        }

        return null;
    }

    public LineChartReport generateLineChartReport() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public BarChartReport generateBarChartReport() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public MaintenancePlan getMaintenancePlanZ() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
