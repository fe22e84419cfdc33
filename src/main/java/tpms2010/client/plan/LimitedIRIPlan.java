/*
 * Collects up to four maintenance plans, planRM and planA to planC, and builds line-chart and
 * bar-chart data from their yearly results for ReportPlan. Budgets are double arrays, stored and
 * returned but not read by the chart code. In both chart methods, series and headers run A, B, C,
 * RM with null slots skipped, so labels stay paired with data. getPlan and getHeader put RM at
 * index 0 and A to C at 1 to 3.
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

public class LimitedIRIPlan extends ReportPlan {

    private List<RoadInventoryDtl> roads;
    private MaintenancePlan planRM;
    private MaintenancePlan planA;
    private MaintenancePlan planB;
    private MaintenancePlan planC;
    /**
     * The budget arrays are kept by reference exactly as passed in. The getters hand back the same
     * array object, so changes a caller makes to it are seen here.
     */
    private double budgetA[];
    private double budgetB[];
    private double budgetC[];
    private int basedYear;
    /**
     * numOfYears gives numOfYears + 1 line-chart points and numOfYears bar-chart entries per
     * present plan.
     */
    private int numOfYears;
    private Version version;

    public LimitedIRIPlan(List<RoadInventoryDtl> roads,
                          MaintenancePlan planRM,
                          MaintenancePlan planA,
                          MaintenancePlan planB,
                          MaintenancePlan planC,
                          MaintenancePlan planZ,
                          double budgetA[],
                          double budgetB[],
                          double budgetC[],
                          Account account,
                          Date created,
                          int basedYear,
                          int numOfYears,
                          Version version,
                          double discountRate,
                          int scenario) {
        // Date, account, discount rate and scenario are passed up to ReportPlan and are not kept
        // as fields here.
        super(created, account, discountRate, scenario);

        this.roads = roads;
        this.planRM = planRM;
        this.planA = planA;
        this.planB = planB;
        this.planC = planC;
        this.budgetA = budgetA;
        this.budgetB = budgetB;
        this.budgetC = budgetC;
        this.basedYear = basedYear;
        this.numOfYears = numOfYears;
        this.version = version;
    }

    public double [] getBudgetA() {
        return budgetA;
    }

    public void setBudgetA(double budgetA[]) {
        this.budgetA = budgetA;
    }

    public double [] getBudgetB() {
        return budgetB;
    }

    public void setBudgetB(double budgetB[]) {
        this.budgetB = budgetB;
    }

    public double [] getBudgetC() {
        return budgetC;
    }

    public void setBudgetC(double budgetC[]) {
        this.budgetC = budgetC;
    }

    @Override
    public int getBasedYear() {
        return basedYear;
    }

    public void setBasedYear(int basedYear) {
        this.basedYear = basedYear;
    }

    public MaintenancePlan getPlanA() {
        return planA;
    }

    public void setPlanA(MaintenancePlan planA) {
        this.planA = planA;
    }

    public MaintenancePlan getPlanB() {
        return planB;
    }

    public void setPlanB(MaintenancePlan planB) {
        this.planB = planB;
    }

    public MaintenancePlan getPlanC() {
        return planC;
    }

    public void setPlanC(MaintenancePlan planC) {
        this.planC = planC;
    }

    public MaintenancePlan getPlanRM() {
        return planRM;
    }

    public void setPlanRM(MaintenancePlan planRM) {
        this.planRM = planRM;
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
    public MaintenancePlan getMaintenancePlanZ() {
        // Returns planRM, which is also what getPlan(0) returns.
        return planRM;
    }

    @Override
    public List<MaintenancePlan> getMaintenancePlans() {
        // Plans are listed as A, B, C, RM with nulls skipped, which differs from getPlan order.
        // With all four present, planA is list position 0 but getPlan index 1, so list positions
        // and getPlan indexes cannot be swapped for each other.
        List<MaintenancePlan> plans = new ArrayList<MaintenancePlan>();
        if(this.planA != null)
            plans.add(this.planA);
        if(this.planB != null)
            plans.add(this.planB);
        if(this.planC != null)
            plans.add(this.planC);
        if(this.planRM != null)
            plans.add(this.planRM);
        return plans;
    }

    @Override
    public int getNumYears() {
        return numOfYears;
    }

    @Override
    public int getNumPlans() {
        // Counts non-null slots, 0 to 4. This sizes both reports and must match the number of
        // series the chart methods add.
        int count = 0;
        if(this.planA != null)
            count++;
        if(this.planB != null)
            count++;
        if(this.planC != null)
            count++;
        if(this.planRM != null)
            count++;
        return count;
    }

    @Override
    public LineChartReport generateLineChartReport() {

        LineChartReport report = new LineChartReport(this.numOfYears, this.getNumPlans(), this.basedYear);

        // X axis
        for(int i = 0; i <= this.numOfYears; i++)
            report.getX().add(Integer.toString(this.basedYear + i));

        // Y axis
        List<Double> iriA = new ArrayList<Double>();
        List<Double> iriB = new ArrayList<Double>();
        List<Double> iriC = new ArrayList<Double>();
        List<Double> iriRM = new ArrayList<Double>();

        // Indexes 0 to numOfYears inclusive. With basedYear B and numOfYears 2, the labels are B,
        // B+1, B+2 and each present plan gets three IRI values.
        for(int i = 0; i <= this.numOfYears; i++) {

            // Index 0 reads input map 0 through calculateIRI, so every non-null plan must have an
            // input map at index 0.
            if(i == 0) { // first year input plan
                if(this.planA != null)
                    iriA.add(calculateIRI(this.getPlanA().getInputMaps().get(i).values()));
                if(this.planB != null)
                    iriB.add(calculateIRI(this.getPlanB().getInputMaps().get(i).values()));
                if(this.planC != null)
                    iriC.add(calculateIRI(this.getPlanC().getInputMaps().get(i).values()));
                if(this.planRM != null)
                    iriRM.add(calculateIRI(this.getPlanRM().getInputMaps().get(i).values()));
            } else {    // output plan for each remaining year
                // Point i reads output map i - 1. With numOfYears 2, points 1 and 2 read output
                // maps 0 and 1, so each non-null plan needs at least numOfYears output maps.
                if(this.planA != null)
                    iriA.add(calculateIRIPlanResult(this.getPlanA().getOutputMaps().get(i-1).values()));
                if(this.planB != null)
                    iriB.add(calculateIRIPlanResult(this.getPlanB().getOutputMaps().get(i-1).values()));
                if(this.planC != null)
                    iriC.add(calculateIRIPlanResult(this.getPlanC().getOutputMaps().get(i-1).values()));
                if(this.planRM != null)
                    iriRM.add(calculateIRIPlanResult(this.getPlanRM().getOutputMaps().get(i-1).values()));
            }
        }

        // Series order A, B, C, RM matches the header order below under the same null tests. With
        // planB absent, series 1 is planC and so is header 1.
        if(this.planA != null)
            report.getIris().add(iriA);
        if(this.planB != null)
            report.getIris().add(iriB);
        if(this.planC != null)
            report.getIris().add(iriC);
        if(this.planRM != null)
            report.getIris().add(iriRM);

        // Plan headers
        if(this.planA != null)
            report.getHeaders().add("แผนงบประมาณที่ 1");
        if(this.planB != null)
            report.getHeaders().add("แผนงบประมาณที่ 2");
        if(this.planC != null)
            report.getHeaders().add("แผนงบประมาณที่ 3");
        if(this.planRM != null)
            report.getHeaders().add("ซ่อมบำรุงปกติ");
        
        return report;
    }

    @Override
    public BarChartReport generateBarChartReport() {

        // Sized from numOfYears, the non-null plan count and basedYear. The X labels start at
        // basedYear + 1 because only output years get a bar.
        BarChartReport report = new BarChartReport(this.numOfYears, this.getNumPlans(), this.basedYear);

        // X axis
        for(int i = 0; i < this.numOfYears; i++)
            report.getX().add(Integer.toString(this.basedYear + i + 1));

        // Y axis
        List<Double> costA = new ArrayList<Double>();
        List<Double> costB = new ArrayList<Double>();
        List<Double> costC = new ArrayList<Double>();
        List<Double> costRM = new ArrayList<Double>();

        // Output map i is the year labelled basedYear + i + 1. Bar i therefore matches line-chart
        // point i + 1, and each present plan gets exactly numOfYears costs.
        for(int i = 0; i < this.numOfYears; i++) {
            // Don't add input plan
            if(this.planA != null)
                costA.add(calculateMaintenanceCost(this.getPlanA().getOutputMaps().get(i).values()));
            if(this.planB != null)
                costB.add(calculateMaintenanceCost(this.getPlanB().getOutputMaps().get(i).values()));
            if(this.planC != null)
                costC.add(calculateMaintenanceCost(this.getPlanC().getOutputMaps().get(i).values()));
            if(this.planRM != null)
                costRM.add(calculateMaintenanceCost(this.getPlanRM().getOutputMaps().get(i).values()));
        }

        // Costs
        if(this.planA != null)
            report.getCosts().add(costA);
        if(this.planB != null)
            report.getCosts().add(costB);
        if(this.planC != null)
            report.getCosts().add(costC);
        if(this.planRM != null)
            report.getCosts().add(costRM);

        // Plan headers
        if(this.planA != null)
            report.getHeaders().add("แผนงบประมาณที่ 1");
        if(this.planB != null)
            report.getHeaders().add("แผนงบประมาณที่ 2");
        if(this.planC != null)
            report.getHeaders().add("แผนงบประมาณที่ 3");
        if(this.planRM != null)
            report.getHeaders().add("ซ่อมบำรุงปกติ");

        return report;
    }

    // Header index matches the plan index of getPlan
    @Override
    public String getHeader(int i) {
        // The label is fixed by index whether or not that slot holds a plan. Index 0 is the RM
        // label, matching getPlan(0). Any index outside 0 to 3 returns an empty string.
        if(i == 0)
            return "ซ่อมบำรุงปกติ";
        if(i == 1)
            return "แผนงบประมาณที่ 1";
        if(i == 2)
            return "แผนงบประมาณที่ 2";
        if(i == 3)
            return "แผนงบประมาณที่ 3";
        return new String();
    }

    @Override
    public MaintenancePlan getPlan(int index) {
        // Returns null for an index outside 0 to 3, and also for an in-range slot left null.
        // Callers must check the result before using it.
        if(index == 0)
            return planRM;
        if(index == 1)
            return planA;
        if(index == 2)
            return planB;
        if(index == 3)
            return planC;
        return null;
    }

}
