/*
 * Tests the chart data of the unlimited-budget, limited-budget and limited-IRI reports, built from
 * hand-made MaintenancePlans over two roads and two years. Every year of a plan starts from the
 * same input conditions and has its own outputs. Each line-chart point is therefore a
 * length-weighted IRI: first the starting point, then each year's output. Each bar is the summed
 * cost of a year. Plans passed as null must drop out of both the headers and the series.
 */
package tpms2010.client.plan;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import tpms2010.client.prediction.AsphaltCondition;
import tpms2010.client.prediction.PlanResult;
import tpms2010.client.prediction.RoadCondition;
import tpms2010.client.report.BarChartReport;
import tpms2010.client.report.LineChartReport;
import tpms2010.share.data.road.RoadInventoryDtl;

/**
 * Chart data of the three budget-analysis reports over two roads of 1 and 3 km and two years.
 */
public class ReportPlansTest {

    /**
     * Header labels the reports give the routine, unlimited and three budget plans; the headers
     * are compared by these exact strings.
     */
    private static final String RM = "ซ่อมบำรุงปกติ", Z = "ไม่จำกัดงบประมาณ", A = "แผนงบประมาณที่ 1", B = "แผนงบประมาณที่ 2",
            C = "แผนงบประมาณที่ 3";
    private final RoadInventoryDtl road1 = new RoadInventoryDtl(), road2 = new RoadInventoryDtl();
    private final List<RoadInventoryDtl> roads = Arrays.asList(road1, road2);

    private static RoadCondition condition(double iri, double length) {
        AsphaltCondition condition = new AsphaltCondition();
        condition.setCurrentIri(iri);
        condition.setLength(length);
        return condition;
    }

    /**
     * Benefit is twice the cost, so any year with spending has a B/C of 2.
     */
    private static PlanResult result(double iri, double length, double cost) {
        PlanResult result = new PlanResult();
        result.setIri(iri);
        result.setCurrentCondition(condition(iri, length));
        result.setMaintenanceCost(cost);
        result.setBenefit(2 * cost);
        return result;
    }

    /**
     * A plan starting at IRI s1 (road 1) and s2 (road 2); each year gives the IRI after and the
     * cost of road 1, then of road 2.
     */
    private MaintenancePlan plan(double s1, double s2, double[]... years) {
        // The same input map is reused for every year, so every year starts from s1 and s2 and
        // only the outputs vary.
        MaintenancePlan plan = new MaintenancePlan();
        Map<RoadInventoryDtl, RoadCondition> input = new HashMap<RoadInventoryDtl, RoadCondition>();
        input.put(road1, condition(s1, 1));
        input.put(road2, condition(s2, 3));
        for (double[] year : years) {
            plan.getInputMaps().add(input);
            Map<RoadInventoryDtl, PlanResult> output = new HashMap<RoadInventoryDtl, PlanResult>();
            output.put(road1, result(year[0], 1, year[1]));
            output.put(road2, result(year[2], 3, year[3]));
            plan.getOutputMaps().add(output);
        }
        return plan;
    }

    /**
     * No cost. The weighted IRI is (3*1 + 5*3) / 4 = 4.5, then (4*1 + 6*3) / 4 = 5.5.
     */
    private final MaintenancePlan planRM = plan(2, 4, new double[] {3, 0, 5, 0}, new double[] {4, 0, 6, 0});
    /**
     * The weighted IRI is 2.0, then (2*1 + 3*3) / 4 = 2.75. Costs are 10 + 30 = 40, then 5.
     */
    private final MaintenancePlan planZ = plan(2, 4, new double[] {2, 10, 2, 30}, new double[] {2, 0, 3, 5});
    /**
     * The weighted IRI is (3*1 + 2*3) / 4 = 2.25, then 2.0. Costs are 30, then 10.
     */
    private final MaintenancePlan planA = plan(2, 4, new double[] {3, 0, 2, 30}, new double[] {2, 10, 2, 0});
    /**
     * The weighted IRI is (2*1 + 5*3) / 4 = 4.25, then 5.5. Costs are 10, then 0.
     */
    private final MaintenancePlan planC = plan(2, 4, new double[] {2, 10, 5, 0}, new double[] {4, 0, 6, 0});

    private static void assertSeries(List<Double> expected, List<Double> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i), actual.get(i), 1e-9);
        }
    }

    @Test
    public void unlimitedBudgetChartsThePlanAgainstRoutineMaintenance() {
        // Two years from 2010 give three line points (the base year plus each planned year) but
        // only two bars, because costs start in the first planned year.
        UnlimitedBudgetPlan report = new UnlimitedBudgetPlan(roads, planZ, planRM, null, new Date(), 2010, 2, null, 0.9, PlanResult.BC);
        LineChartReport line = report.generateLineChartReport();
        assertEquals(Arrays.asList("2010", "2011", "2012"), line.getX());
        assertEquals(Arrays.asList(Z, RM), line.getHeaders());
        // length-weighted: (2*1 + 4*3) / 4 = 3.5, then the outputs of years 1 and 2
        assertSeries(Arrays.asList(3.5, 2.0, 2.75), line.getIris().get(0));
        assertSeries(Arrays.asList(3.5, 4.5, 5.5), line.getIris().get(1));

        BarChartReport bar = report.generateBarChartReport();
        assertEquals(Arrays.asList("2011", "2012"), bar.getX());
        assertEquals(Arrays.asList(Z), bar.getHeaders());
        assertSeries(Arrays.asList(40.0, 5.0), bar.getCosts().get(0));
    }

    @Test
    public void limitedBudgetSkipsMissingPlansAndKeepsSeriesUnderTheirHeaders() {
        // Plan B is passed as null, so the report counts and charts only the four plans present,
        // in the order RM, unlimited, A, C.
        LimitedBudgetPlan report = new LimitedBudgetPlan(roads, planRM, planA, null, planC, planZ, new long[] {40, 40}, null,
                new long[] {10, 10}, null, new Date(), 2010, 2, null, 0.9, PlanResult.BC);
        assertEquals(4, report.getNumPlans());
        LineChartReport line = report.generateLineChartReport();
        assertEquals(Arrays.asList("2010", "2011", "2012"), line.getX());
        assertEquals(Arrays.asList(RM, Z, A, C), line.getHeaders());
        assertSeries(Arrays.asList(3.5, 4.5, 5.5), line.getIris().get(0));
        assertSeries(Arrays.asList(3.5, 2.0, 2.75), line.getIris().get(1));
        assertSeries(Arrays.asList(3.5, 2.25, 2.0), line.getIris().get(2));
        assertSeries(Arrays.asList(3.5, 4.25, 5.5), line.getIris().get(3));

        BarChartReport bar = report.generateBarChartReport();
        assertEquals(Arrays.asList("2011", "2012"), bar.getX());
        assertEquals(Arrays.asList(RM, Z, A, C), bar.getHeaders());
        // Routine maintenance charts zero cost, and each series stays at its header's position.
        assertSeries(Arrays.asList(0.0, 0.0), bar.getCosts().get(0));
        assertSeries(Arrays.asList(40.0, 5.0), bar.getCosts().get(1));
        assertSeries(Arrays.asList(30.0, 10.0), bar.getCosts().get(2));
        assertSeries(Arrays.asList(10.0, 0.0), bar.getCosts().get(3));
    }

    @Test
    public void limitedIriListsBudgetPlansFirstAndRoutineMaintenanceLast() {
        // The unlimited plan is null here as well, and routine maintenance moves from first to
        // last.
        LimitedIRIPlan report = new LimitedIRIPlan(roads, planRM, planA, null, planC, null, new double[] {3, 3}, null, new double[] {4, 4},
                null, new Date(), 2010, 2, null, 0.9, PlanResult.BIRI);
        LineChartReport line = report.generateLineChartReport();
        assertEquals(Arrays.asList(A, C, RM), line.getHeaders());
        assertSeries(Arrays.asList(3.5, 2.25, 2.0), line.getIris().get(0));
        assertSeries(Arrays.asList(3.5, 4.25, 5.5), line.getIris().get(1));
        assertSeries(Arrays.asList(3.5, 4.5, 5.5), line.getIris().get(2));

        BarChartReport bar = report.generateBarChartReport();
        assertEquals(Arrays.asList(A, C, RM), bar.getHeaders());
        assertSeries(Arrays.asList(30.0, 10.0), bar.getCosts().get(0));
        assertSeries(Arrays.asList(10.0, 0.0), bar.getCosts().get(1));
        assertSeries(Arrays.asList(0.0, 0.0), bar.getCosts().get(2));
        // getPlan puts RM at 0 and A at 1; a year without cost has a B/C of 0
        assertEquals(2.0, report.getBC(1, 0), 0);
        assertEquals(0.0, report.getBC(0, 0), 0);
    }
}
