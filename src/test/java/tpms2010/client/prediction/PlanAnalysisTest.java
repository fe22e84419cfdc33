/*
 * Runs each PlanAnalysis mode over every sample section and checks it against independent
 * expectations. The modes are no constraint, routine maintenance only, budget-limited and
 * IRI-target, plus variants that follow recorded standards. The fixture turns the sample roads
 * into first-year conditions once. candidates rebuilds each road's first-year options through
 * Prediction and PlanCalculation, so a chosen plan can be compared with the best available score.
 * Helpers pick the two costliest roads of an unconstrained run as urgent and record that run as
 * MaintenancePlanResults, which the fixed-standard modes take as input.
 */
package tpms2010.client.prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import tpms2010.client.plan.MaintenancePlan;
import tpms2010.client.plan.MaintenancePlanResult;
import tpms2010.share.data.road.RoadInventoryDtl;

/**
 * Every planning mode of PlanAnalysis over all sections of the sample data, as the budget analysis
 * and the maintenance plan join it.
 */
public class PlanAnalysisTest {

    private final Samples samples = new Samples();
    private final PlanAnalysis analysis = new PlanAnalysis(samples.globals());
    private final List<RoadInventoryDtl> roads = samples.data.getRoads();
    /**
     * Field initialisers run in declaration order, so analysis and roads already exist when the
     * conditions are built.
     */
    private final Map<RoadInventoryDtl, RoadCondition> conditions = samples.conditions(analysis, roads);

    private static String code(PlanResult result) {
        return result.getMaintenanceStandard().getMaintenanceStandardCode();
    }

    /** The candidate plans of each road for the first year. */
    private Map<RoadInventoryDtl, List<PlanResult>> candidates() {
        // Fresh calculators for each call, using the same cost table, 0.9 and true arguments as
        // the analysis calls under test.
        Prediction prediction = new Prediction(samples.globals());
        PlanCalculation calculation = new PlanCalculation(samples.globals());
        Map<RoadInventoryDtl, List<PlanResult>> candidates = new HashMap<RoadInventoryDtl, List<PlanResult>>();
        for (RoadInventoryDtl road : roads) {
            // Predicts one year ahead from the base year, then prices every candidate against the
            // routine plan for that prediction.
            RoadCondition predicted = prediction.predictNextCondition(analysis.transform(road, samples.data.getBasedYear()));
            candidates.put(road, calculation.calculateMaintenancePlan(predicted, calculation.calculateRMPlan(predicted), samples.costs(), 0.9,
                    true).getPlans());
        }
        return candidates;
    }

    private static double best(List<PlanResult> plans, int type) {
        // Starting at negative infinity lets a list of negative scores still yield its maximum; an
        // empty list returns negative infinity.
        double best = Double.NEGATIVE_INFINITY;
        for (PlanResult plan : plans) {
            // Benefit and IRI drop have their own getters; every other type goes through getScore.
            double value = type == PlanResult.B ? plan.getBenefit() : type == PlanResult.IRIC ? plan.getDiri() : plan.getScore(type);
            best = Math.max(best, value);
        }
        return best;
    }

    /** What the plan spends on the given roads in its first year. */
    private static double spent(MaintenancePlan plan, List<RoadInventoryDtl> roads) {
        double spent = 0;
        for (RoadInventoryDtl road : roads) {
            spent += plan.getOutputMaps().get(0).get(road).getMaintenanceCost();
        }
        return spent;
    }

    /** The first year's free choice, recorded as the maintenance plan records it, some roads urgent. */
    private List<MaintenancePlanResult> recorded(MaintenancePlan free, List<RoadInventoryDtl> urgent) {
        List<MaintenancePlanResult> recorded = new ArrayList<MaintenancePlanResult>();
        for (RoadInventoryDtl road : roads) {
            // Records each road's first-year choice and flags it urgent when the road is in the
            // given list.
            recorded.add(new MaintenancePlanResult(road, free.getOutputMaps().get(0).get(road), urgent.contains(road)));
        }
        return recorded;
    }

    /** The two most expensive roads of the free choice. */
    private List<RoadInventoryDtl> urgent(MaintenancePlan free) {
        List<RoadInventoryDtl> sorted = new ArrayList<RoadInventoryDtl>(roads);
        final Map<RoadInventoryDtl, PlanResult> first = free.getOutputMaps().get(0);
        // Sorts by descending first-year cost, so the first two are the costliest; this needs at
        // least two roads.
        sorted.sort((a, b) -> Double.compare(first.get(b).getMaintenanceCost(), first.get(a).getMaintenanceCost()));
        return sorted.subList(0, 2);
    }

    @Test
    public void noConstraintTakesTheBestScoreAndDropsOverlaidRoadsFromLaterYears() {
        MaintenancePlan plan = analysis.calculatePlanNoConstraint(roads, conditions, 2, samples.costs(), PlanResult.BC, 0.9, true);
        Map<RoadInventoryDtl, List<PlanResult>> candidates = candidates();
        // The first year's input is the given conditions map itself, not a copy.
        assertSame(conditions, plan.getInputMaps().get(0));
        int carried = 0;
        for (RoadInventoryDtl road : roads) {
            PlanResult chosen = plan.getOutputMaps().get(0).get(road);
            // Each road's choice must have the highest B/C among its candidates.
            assertEquals(road.getSectionCode(), best(candidates.get(road), PlanResult.BC), chosen.getBc(), 1e-9);
            // Roads given an overlay leave the plan after year one. For every other road, the
            // conditions held by the chosen plan's getRwe() become the year-two input.
            if (code(chosen).contains("OL")) {
                assertFalse(plan.getInputMaps().get(1).containsKey(road));
                assertFalse(plan.getOutputMaps().get(1).containsKey(road));
            } else {
                assertSame(chosen.getRwe().getRoadConditions(), plan.getInputMaps().get(1).get(road));
                carried++;
            }
        }
        // Both branches must occur, so the sample contains both overlaid and carried roads.
        assertTrue(carried > 0 && carried < roads.size());
        assertEquals(carried, plan.getOutputMaps().get(1).size());
    }

    @Test
    public void noConstraintWithRecordedStandardsKeepsEachRoadsStandard() {
        MaintenancePlan free = analysis.calculatePlanNoConstraint(roads, conditions, 1, samples.costs(), PlanResult.BC, 0.9, true);
        List<MaintenancePlanResult> recorded = recorded(free, new ArrayList<RoadInventoryDtl>());
        // The costliest road's recorded standard becomes RM00, so the rerun must follow the record
        // rather than pick its own best.
        RoadInventoryDtl changed = urgent(free).get(0);
        PlanResult routine = new PlanResult();
        routine.setMaintenanceStandard(samples.globals().getMaintenanceStandardParameters().getMaintenanceStandard("RM00"));
        recorded.set(roads.indexOf(changed), new MaintenancePlanResult(changed, routine, false));

        // This overload takes no year count and produces a single year from the recorded list.
        MaintenancePlan plan = analysis.calculatePlanNoConstraint(roads, conditions, samples.costs(), PlanResult.BC, 0.9, recorded, true);
        assertEquals(1, plan.getOutputMaps().size());
        for (RoadInventoryDtl road : roads) {
            PlanResult before = free.getOutputMaps().get(0).get(road), after = plan.getOutputMaps().get(0).get(road);
            if (road == changed) {
                assertEquals("RM00", code(after));
                assertEquals(0, after.getMaintenanceCost(), 0);
                continue;
            }
            assertEquals(code(before), code(after));
            // Unchanged roads must reproduce their cost, IRI and amount, so applying a recorded
            // standard gives the same result as choosing it.
            assertEquals(road.getSectionCode(), before.getMaintenanceCost(), after.getMaintenanceCost(), 1e-6);
            assertEquals(road.getSectionCode(), before.getIri(), after.getIri(), 1e-9);
            assertEquals(road.getSectionCode(), before.getAmount(), after.getAmount(), 1e-9);
        }
    }

    @Test
    public void routineMaintenanceOnlyLetsTheNetworkDeteriorate() {
        MaintenancePlan plan = analysis.calculatePlanRM(roads, conditions, 3);
        double iri = 0, length = 0;
        for (RoadCondition condition : conditions.values()) {
            iri += condition.getCurrentIri() * condition.getLength();
            length += condition.getLength();
        }
        iri /= length;
        // The network IRI, weighted by length, must rise every year, starting from the weighted
        // current IRI computed above.
        for (int year = 0; year < 3; year++) {
            assertEquals(0, plan.getMaintenanceCost(year), 0);
            assertEquals(0, plan.getBenefit(year), 0);
            assertTrue(plan.getIRIAfter(year) > iri);
            iri = plan.getIRIAfter(year);
            for (RoadInventoryDtl road : roads) {
                PlanResult result = plan.getOutputMaps().get(year).get(road);
                assertEquals("RM00", code(result));
                if (year < 2) {
                    // Years chain together: each output's condition object is the next year's
                    // input for the same road, up to the last year.
                    assertSame(result.getCurrentCondition(), plan.getInputMaps().get(year + 1).get(road));
                }
            }
        }
    }

    @Test
    public void budgetPlanStaysStrictlyUnderEachYearsBudget() {
        // Budgets are in the same unit as maintenance cost, and the middle year is much tighter
        // than the others.
        long[] budgets = {20000000, 5000000, 30000000};
        for (int type : new int[] {PlanResult.BC, PlanResult.IRIC}) {
            MaintenancePlan plan = analysis.calculatePlanCost(roads, conditions, 3, samples.costs(), type, budgets, 0.9, true, false);
            for (int year = 0; year < 3; year++) {
                assertEquals(roads.size(), plan.getOutputMaps().get(year).size());
                // For both score types, spending must stay strictly below each budget yet above 80
                // percent of it.
                assertTrue(plan.getMaintenanceCost(year) < budgets[year]);
                assertTrue(plan.getMaintenanceCost(year) > budgets[year] * 0.8);
            }
        }
    }

    @Test
    public void budgetPlanSwapsUpToTheMostBenefitOrIriDropWhenMoneyAllows() {
        // Large enough that money does not bind on the sample network.
        long[] budgets = {10000000000L};
        Map<RoadInventoryDtl, List<PlanResult>> candidates = candidates();
        MaintenancePlan bc = analysis.calculatePlanCost(roads, conditions, 1, samples.costs(), PlanResult.BC, budgets, 0.9, true, false);
        MaintenancePlan iric = analysis.calculatePlanCost(roads, conditions, 1, samples.costs(), PlanResult.IRIC, budgets, 0.9, true, false);
        int differs = 0;
        for (RoadInventoryDtl road : roads) {
            PlanResult byBenefit = bc.getOutputMaps().get(0).get(road), byDrop = iric.getOutputMaps().get(0).get(road);
            // With money to spare, the BC run ends at each road's largest benefit and the IRIC run
            // at its largest IRI drop.
            assertEquals(road.getSectionCode(), best(candidates.get(road), PlanResult.B), byBenefit.getBenefit(), 1e-6);
            assertEquals(road.getSectionCode(), best(candidates.get(road), PlanResult.IRIC), byDrop.getDiri(), 1e-6);
            // Counts roads whose final plan falls short of the best B/C; per the comment below,
            // the swaps decide these roads.
            if (byBenefit.getBc() < best(candidates.get(road), PlanResult.BC) - 1e-9) {
                differs++;
            }
        }
        // the swaps, not the score, decide these roads
        assertTrue(differs > 0);
    }

    @Test
    public void budgetPlanWithRecordedStandardsPaysUrgentRoadsFirst() {
        MaintenancePlan free = analysis.calculatePlanNoConstraint(roads, conditions, 1, samples.costs(), PlanResult.BC, 0.9, true);
        List<RoadInventoryDtl> urgent = urgent(free);
        List<MaintenancePlanResult> recorded = recorded(free, urgent);
        double urgentCost = spent(free, urgent);
        // The urgent cost plus ten million leaves room to treat some other roads.
        long budget = (long) urgentCost + 10000000;
        MaintenancePlan plan = analysis.calculatePlanCostFix(roads, conditions, samples.costs(), PlanResult.BC, budget, 0.9, recorded, true,
                false);
        // Urgent roads keep their recorded standard; every other road gets either its recorded
        // standard or RM00.
        for (RoadInventoryDtl road : urgent) {
            assertEquals(code(free.getOutputMaps().get(0).get(road)), code(plan.getOutputMaps().get(0).get(road)));
        }
        for (RoadInventoryDtl road : roads) {
            String code = code(plan.getOutputMaps().get(0).get(road));
            assertTrue(code.equals("RM00") || code.equals(code(free.getOutputMaps().get(0).get(road))));
        }
        assertTrue(plan.getMaintenanceCost(0) < budget);
        assertTrue(plan.getMaintenanceCost(0) > urgentCost);

        // urgent roads take the whole budget: nothing else is treated
        plan = analysis.calculatePlanCostFix(roads, conditions, samples.costs(), PlanResult.BC, (long) urgentCost, 0.9, recorded, true, false);
        // Spending here equals the budget exactly, whereas the run above had to stay strictly
        // under it.
        assertEquals(urgentCost, plan.getMaintenanceCost(0), 1e-6);
        for (RoadInventoryDtl road : roads) {
            if (!urgent.contains(road)) {
                assertEquals("RM00", code(plan.getOutputMaps().get(0).get(road)));
            }
        }
    }

    @Test
    public void iriPlanMeetsAReachableTargetEveryYear() {
        for (int type : new int[] {PlanResult.BIRI, PlanResult.CIRI}) {
            // One target per year, for the network IRI after that year's treatment.
            double[] targets = {3.5, 3.3, 3.4};
            MaintenancePlan plan = analysis.calculatePlanIRI(roads, conditions, 3, samples.costs(), type, targets, 0.9, true, false);
            for (int year = 0; year < 3; year++) {
                // Each year's weighted IRI must reach its target or go below it.
                assertTrue(plan.getIRIAfter(year) <= targets[year]);
            }
            assertTrue(plan.getMaintenanceCost(0) > 0);
        }
        // already under target with routine maintenance: nothing is treated
        MaintenancePlan plan = analysis.calculatePlanIRI(roads, conditions, 1, samples.costs(), PlanResult.BIRI, new double[] {4.5}, 0.9,
                true, false);
        assertEquals(0, plan.getMaintenanceCost(0), 0);
        // With nothing treated, the result matches a one-year routine-only plan.
        assertEquals(analysis.calculatePlanRM(roads, conditions, 1).getIRIAfter(0), plan.getIRIAfter(0), 1e-9);
    }

    @Test
    public void iriPlanWithRecordedStandardsKeepsUrgentRoadsAndMeetsTheTarget() {
        MaintenancePlan free = analysis.calculatePlanNoConstraint(roads, conditions, 1, samples.costs(), PlanResult.BC, 0.9, true);
        List<RoadInventoryDtl> urgent = urgent(free);
        List<MaintenancePlanResult> recorded = recorded(free, urgent);
        double urgentCost = spent(free, urgent);
        double cost = 0;
        for (int type : new int[] {PlanResult.BIRI, PlanResult.CIRI}) {
            // A single-year target of 3.0 using the recorded standards, checked for both score
            // types.
            MaintenancePlan plan = analysis.calculatePlanIRIFix(roads, conditions, samples.costs(), type, 3.0, 0.9, recorded, true, false);
            assertTrue(plan.getIRIAfter(0) <= 3.0);
            // Meeting 3.0 costs less than the unconstrained choice.
            assertTrue(plan.getMaintenanceCost(0) < free.getMaintenanceCost(0));
            for (RoadInventoryDtl road : roads) {
                String code = code(plan.getOutputMaps().get(0).get(road)), recordedCode = code(free.getOutputMaps().get(0).get(road));
                // Urgent roads keep their recorded code; other roads keep it or drop to RM00.
                assertTrue(code.equals(recordedCode) || !urgent.contains(road) && code.equals("RM00"));
            }
            // Keeps the BIRI cost at the 3.0 target for comparison with the looser target below.
            cost = type == PlanResult.BIRI ? plan.getMaintenanceCost(0) : cost;
        }
        // a looser target needs less work, but the urgent roads are always treated
        MaintenancePlan plan = analysis.calculatePlanIRIFix(roads, conditions, samples.costs(), PlanResult.BIRI, 3.5, 0.9, recorded, true,
                false);
        assertTrue(plan.getIRIAfter(0) <= 3.5);
        assertTrue(plan.getMaintenanceCost(0) < cost);
        assertTrue(plan.getMaintenanceCost(0) >= urgentCost);
        // out of reach: BIRI gives every road the recorded standard if that lowers its IRI
        plan = analysis.calculatePlanIRIFix(roads, conditions, samples.costs(), PlanResult.BIRI, 1.0, 0.9, recorded, true,
                false);
        for (RoadInventoryDtl road : roads) {
            PlanResult chosen = free.getOutputMaps().get(0).get(road);
            // Roads whose recorded plan gives no IRI drop fall back to RM00.
            assertEquals(chosen.getDiri() > 0 ? code(chosen) : "RM00", code(plan.getOutputMaps().get(0).get(road)));
        }
    }
}
