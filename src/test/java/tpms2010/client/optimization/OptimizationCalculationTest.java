/*
 * Tests OptimizationCalculation.calculate. It takes a budget, each road's PlanResults and a score
 * type, and returns one chosen plan per road. The road helper registers a synthetic road in both
 * planMap and roads; each road offers a free RM00 plan and one priced treatment. The tests can
 * then check which treatments a budget buys and that every other road falls back to RM00.
 */
package tpms2010.client.optimization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import tpms2010.client.prediction.PlanResult;
import tpms2010.client.prediction.PlanResults;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameter;
import tpms2010.share.data.road.RoadInventoryDtl;

/**
 * The budget choice by benefit/cost score: each road offers RM00 (free) and one treatment.
 */
public class OptimizationCalculationTest {

    /**
     * Filled by road() and read by every calculate call; both collections must stay in step, with
     * roads fixing the order.
     */
    private final Map<RoadInventoryDtl, PlanResults> planMap = new HashMap<RoadInventoryDtl, PlanResults>();
    private final List<RoadInventoryDtl> roads = new ArrayList<RoadInventoryDtl>();

    private static PlanResult plan(String code, double cost, double bc) {
        MaintenanceStandardParameter standard = new MaintenanceStandardParameter();
        standard.setMaintenanceStandardCode(code);
        PlanResult plan = new PlanResult();
        plan.setMaintenanceStandard(standard);
        plan.setMaintenanceCost(cost);
        plan.setBc(bc);
        return plan;
    }

    /** Adds a road whose treatment costs cost and scores bc; returns the treatment. */
    private PlanResult road(double cost, double bc) {
        RoadInventoryDtl road = new RoadInventoryDtl();
        PlanResult rm = plan("RM00", 0, 0);
        PlanResult treatment = plan("OL50", cost, bc);
        PlanResults results = new PlanResults();
        results.setPlanRM(rm);
        // RM00 is set both as the routine plan and as a candidate, so each road can fall back to
        // it.
        results.setPlans(new ArrayList<PlanResult>(Arrays.asList(rm, treatment)));
        results.setDefaultPack(PlanResult.BC);
        planMap.put(road, results);
        roads.add(road);
        return treatment;
    }

    /**
     * Adds the cost of the chosen plan over every registered road; this fails if the selection has
     * no entry for some road.
     */
    private double cost(Map<RoadInventoryDtl, PlanResult> selected) {
        double sum = 0;
        for (RoadInventoryDtl road : roads) {
            sum += selected.get(road).getMaintenanceCost();
        }
        return sum;
    }

    @Test
    public void choosesTheBestScoreWithinTheBudgetAndLeavesTheRestOnRM00() {
        PlanResult a = road(3000000, 4);
        PlanResult b = road(2000000, 3);
        PlanResult c = road(4000000, 5);

        // 5 million: A + B (score 7) beats C alone (5)
        Map<RoadInventoryDtl, PlanResult> selected = OptimizationCalculation.calculate(5000000, planMap, roads, PlanResult.BC);
        assertSame(a, selected.get(roads.get(0)));
        assertSame(b, selected.get(roads.get(1)));
        assertEquals("RM00", selected.get(roads.get(2)).getMaintenanceStandard().getMaintenanceStandardCode());
        // Spending the whole budget is allowed, so the limit is not strict.
        assertEquals(5000000, cost(selected), 0);

        // the budget rounds down to whole millions: 4.9 million only buys C
        selected = OptimizationCalculation.calculate(4900000, planMap, roads, PlanResult.BC);
        // At 4 whole millions, A + B (5 million) no longer fits, and C's score of 5 beats A's 4 or
        // B's 3.
        assertSame(c, selected.get(roads.get(2)));
        assertEquals(4000000, cost(selected), 0);

        // no money: every road keeps RM00
        selected = OptimizationCalculation.calculate(-1, planMap, roads, PlanResult.BC);
        // A negative budget still returns a plan for every road, all at zero cost.
        assertEquals(0, cost(selected), 0);
        assertEquals(3, selected.size());
    }

    @Test
    public void longListsTakeTheBestPrefixOutrightAndStillFitTheBudget() {
        // 1200 roads at 1 million each, with scores cycling through 1 to 7; a 1 billion budget
        // affords exactly 1000 of them.
        for (int i = 0; i < 1200; i++) {
            road(1000000, 1 + i % 7);
        }
        Map<RoadInventoryDtl, PlanResult> selected = OptimizationCalculation.calculate(1000000000L, planMap, roads, PlanResult.BC);
        int maintained = 0;
        double score = 0;
        for (RoadInventoryDtl road : roads) {
            if (!"RM00".equals(selected.get(road).getMaintenanceStandard().getMaintenanceStandardCode())) {
                maintained++;
                score += selected.get(road).getBc();
            }
        }
        // Exactly 1000 roads are treated and 1e9 is spent, so the selection fills the budget
        // without exceeding it.
        assertEquals(1000, maintained);
        assertEquals(1e9, cost(selected), 0);
        // scores 1..7 in turn: 172 each of 1, 2, 3 and 171 each of 4..7; the best thousand are
        // every 4..7 and 3 and 144 of the twos
        assertEquals(171 * (7 + 6 + 5 + 4) + 172 * 3 + 144 * 2, score, 0);
    }
}
