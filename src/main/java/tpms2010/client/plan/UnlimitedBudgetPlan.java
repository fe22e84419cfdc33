/*
 * Holds two maintenance plans over the same roads, a main plan and a comparison plan planRM, and
 * turns their per-year results into chart data. The line chart puts both plans' IRI side by side
 * from the base year onward, and the bar chart gives yearly maintenance cost for the main plan
 * alone. getPlan and getHeader use index 0 for the main plan, in the same order as the line-chart
 * series.
 */
package tpms2010.client.plan;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tpms2010.client.report.BarChartReport;
import tpms2010.client.report.LineChartReport;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.user.Account;
import tpms2010.share.data.version.Version;

public class UnlimitedBudgetPlan extends ReportPlan{

    private List<RoadInventoryDtl> roads;
    private MaintenancePlan plan;
    private MaintenancePlan planRM;
    private int basedYear;
    private int numOfYears;
    private Version version;

    public UnlimitedBudgetPlan(List<RoadInventoryDtl> roads, MaintenancePlan plan, MaintenancePlan planRM, Account account, Date date,
            int basedYear, int numOfYears, Version version, double discountRate, int type){
        super(date, account, discountRate, type);
        this.roads = roads;
        this.plan = plan;
        this.planRM = planRM;
        this.basedYear = basedYear;
        this.numOfYears = numOfYears;
        this.version = version;
    }

    public MaintenancePlan getPlanRM() {
        return planRM;
    }

    public void setPlanRM(MaintenancePlan planRM) {
        this.planRM = planRM;
    }

    public int getNumOfYears() {
        return numOfYears;
    }

    public void setNumOfYears(int numOfYears) {
        this.numOfYears = numOfYears;
    }

    @Override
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

    public List<RoadInventoryDtl> getRoads() {
        return roads;
    }

    public void setRoads(List<RoadInventoryDtl> roads) {
        this.roads = roads;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    @Override
    public LineChartReport generateLineChartReport(){
        // Years 0 to numOfYears inclusive give numOfYears + 1 points; with basedYear 2010 and
        // numOfYears 3 the labels run 2010 to 2013.
        LineChartReport report = new LineChartReport(numOfYears, 2, basedYear);
        for(int i=0; i<=numOfYears; i++){
            report.getX().add(Integer.toString(basedYear + i));
        }
        List<Double> iri = new ArrayList<Double>();
        List<Double> iriRM = new ArrayList<Double>();
        for(int i=0; i<=numOfYears; i++){
            // Point 0 comes from input map 0, the state before any planned year; point i reads
            // output map i - 1, so output map 0 belongs to basedYear + 1. Each plan needs input
            // map 0 and at least numOfYears output maps for these lookups to succeed.
            if(i==0){
                iri.add(calculateIRI(getPlan().getInputMaps().get(i).values()));
                iriRM.add(calculateIRI(getPlanRM().getInputMaps().get(i).values()));
            }else{
                iri.add(calculateIRIPlanResult(getPlan().getOutputMaps().get(i - 1).values()));
                iriRM.add(calculateIRIPlanResult(getPlanRM().getOutputMaps().get(i - 1).values()));
            }
        }
        // Series and header order must stay aligned with getPlan and getHeader: main plan first,
        // planRM second.
        report.getIris().add(iri);
        report.getIris().add(iriRM);
        report.getHeaders().add("ไม่จำกัดงบประมาณ");
        report.getHeaders().add("ซ่อมบำรุงปกติ");
        return report;
    }

    @Override
    public BarChartReport generateBarChartReport() {
        BarChartReport report = new BarChartReport(numOfYears, 1, basedYear);
        // Costs exist only for planned years, so there are numOfYears bars labelled from basedYear
        // + 1; basedYear 2010 and numOfYears 3 give labels 2011 to 2013, read from output maps 0
        // to 2.
        for(int i=0; i<numOfYears; i++){
            report.getX().add(Integer.toString(basedYear + i + 1));
        }
        List<Double> costs = new ArrayList<Double>();
        for(int i=0; i<numOfYears; i++){
            costs.add(calculateMaintenanceCost(getPlan().getOutputMaps().get(i).values()));
        }
        report.getCosts().add(costs);
        report.getHeaders().add("ไม่จำกัดงบประมาณ");
        return report;
    }

    @Override
    public MaintenancePlan getMaintenancePlanZ() {
        return planRM;
    }

    @Override
    public List<MaintenancePlan> getMaintenancePlans() {
        // A new list on every call, holding only the main plan.
        ArrayList<MaintenancePlan> plans = new ArrayList<MaintenancePlan>();
        plans.add(plan);
        return plans;
    }

    @Override
    public int getNumYears() {
        return numOfYears;
    }

    @Override
    public int getNumPlans() {
        return 2;
    }

    @Override
    public String getHeader(int i) {
        if(i == 0){
            return "ไม่จำกัดงบประมาณ";
        }
        else{
            return "ซ่อมบำรุงปกติ";
        }
    }

    @Override
    public MaintenancePlan getPlan(int i) {
        // Only 0 selects the main plan; any other index, negative included, selects planRM, as
        // getHeader does for its labels.
        if (i == 0) {
            return plan;
        }
        else {
            return planRM;
        }
    }
}
