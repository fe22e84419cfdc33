/*
 * Checks one-year deterioration and the effect of each treatment against values rebuilt in the
 * test from the same global and misc parameters. PlanAnalysis.transform turns an inventory section
 * into an AsphaltCondition or ConcreteCondition for the based year, and
 * Prediction.predictNextCondition steps it one year. Plan-level checks go through calculatePlanRM
 * or calculatePlanNoConstraint and read the per-year output maps, where index 0 is the first
 * planned year. The treat helper records a maintenance standard for each road so the no-constraint
 * plan applies it, and unitCost and area rebuild the expected charge.
 */
package tpms2010.client.prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import tpms2010.client.plan.MaintenancePlan;
import tpms2010.client.plan.MaintenancePlanResult;
import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.global.MiscParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceCostParameter;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;

/**
 * One year of deterioration and the effect of each treatment, on sections of the sample data.
 */
public class PredictionTest {

    /**
     * JUnit builds a new instance for every test method, so these fields, and the file Samples
     * reads, are loaded again for each test; setters used on conditions in one test cannot reach
     * another.
     */
    private final Samples samples = new Samples();
    private final GlobalParameters globals = samples.globals();
    private final MiscParameter misc = globals.getMiscParameter();
    private final int basedYear = samples.data.getBasedYear();
    private final PlanAnalysis analysis = new PlanAnalysis(globals);
    private final Prediction prediction = new Prediction(globals);

    @Test
    public void asphaltSectionDeterioratesOneYear() {
        RoadInventoryDtl road = samples.road("0101-0001");
        RoadInventoryDtlConditionAsphalt inventory = (RoadInventoryDtlConditionAsphalt) road.getCondition();
        // The based year picks the inventory year the condition is built for; `after` is the
        // condition one year later.
        AsphaltCondition before = (AsphaltCondition) analysis.transform(road, basedYear);
        AsphaltCondition after = (AsphaltCondition) prediction.predictNextCondition(before);

        // AGE3 counts years since the latest of reconstruction, overlay and rehabilitation; with a
        // 2004 overlay and older other works, a 2010 based year gives 6.
        int age3 = basedYear - Math.max(inventory.getLastReconstructionYear(), Math.max(inventory.getLastOverlayYear(),
                inventory.getLastRehabilitationYear()));
        assertEquals(age3, before.getAge3());
        double growth = inventory.getGrowth(), life = inventory.getDesignLife(), iri = inventory.getIriAvg();
        int aadt = before.calculateAADTTotal();
        String part = road.getDivision().getPart().getPartCode();
        // kgm is the product Kgm·m of the roughness parameters for the section's part; it appears
        // both in the exponent and in the term kgm·IRI.
        double kgm = globals.getRoughnessParameter(part).getKgm() * globals.getRoughnessParameter(part).getM();
        // YE4 starts from one year of loading: AADT times calculateHvTotal, the lane and truck
        // factors, and 365 days. The factor ((1+g)^life−1)/g sums that loading over the design
        // life with growth g. The result is then divided by 1e6 and by the life to give a yearly
        // average in millions.
        double ye4 = aadt * before.calculateHvTotal() * misc.get("ROUGHNESS_LANEFACTOR_2_TO_3") * misc.get("ROUGHNESS_TRUCKFACTOR") * 365
                * (Math.pow(1 + growth, life) - 1) / growth / 1e6 / life;
        // IRI(t+1) = IRI(t) + Kgp (134 e^(Kgm m AGE3) (1 + 0.7947 SNC)^-5 YE4 + 0.0054 AGE3) + Kgm m IRI(t)
        double expected = iri + globals.getRoughness2Parameter(part, aadt).getKgp()
                * (134 * Math.exp(kgm * age3) * Math.pow(1 + 0.7947 * globals.getSNCParameter(aadt).getSnc(), -5) * ye4 + 0.0054 * age3)
                + kgm * iri;
        // The model must evaluate the same expression, so only rounding from a different order of
        // operations is allowed.
        assertEquals(expected, after.getCurrentIri(), 1e-9);
        assertEquals(age3 + 1, after.getAge3());
        assertEquals(before.getAge2() + 1, after.getAge2());
        // Each vehicle class grows by (1 + growth), compared after int truncation; 200 vehicles at
        // 0.05 growth gives 210.
        assertEquals((int) (road.getAadt().getVeh5() * (1 + growth)), (int) after.getAadt().get(5));
        assertTrue(after.getRutLane() > before.getRutLane());
        // no crack yet: the first year only sets the initiation age
        assertEquals(-1, before.getIcaAge());
        assertTrue(after.getIcaAge() >= 0);
        assertEquals(0, after.getCurrentCrack(), 0);

        // This section already has a crack, so the step must enlarge it rather than only set the
        // initiation age.
        AsphaltCondition cracked = (AsphaltCondition) analysis.transform(samples.road("0101-0002"), basedYear);
        assertTrue(((AsphaltCondition) prediction.predictNextCondition(cracked)).getCurrentCrack() > cracked.getCurrentCrack());

        RoadCondition rough = analysis.transform(samples.road("0202-0024"), basedYear);
        // The test expects exactly 6.5 after two yearly steps on this rough section, with no
        // tolerance.
        assertEquals(6.5, prediction.predictNextCondition(prediction.predictNextCondition(rough)).getCurrentIri(), 0);
    }

    @Test
    public void uncrackedAsphaltStartsCrackingWhenItsInitiationAgeRunsOut() {
        // Only asphalt sections with no recorded crack are collected, since only they still have
        // an initiation age to count down.
        List<RoadInventoryDtl> roads = new ArrayList<RoadInventoryDtl>();
        for (RoadInventoryDtl road : samples.data.getRoads()) {
            if (road.getCondition() instanceof RoadInventoryDtlConditionAsphalt
                    && ((RoadInventoryDtlConditionAsphalt) road.getCondition()).getCurrentCrack() == 0) {
                roads.add(road);
            }
        }
        // More than one such section is required, so the loop checks several roads rather than
        // one.
        assertTrue(roads.size() > 1);
        // A 10-year plan gives output maps 0 to 9, one per planned year.
        MaintenancePlan plan = analysis.calculatePlanRM(roads, samples.conditions(analysis, roads), 10);
        for (RoadInventoryDtl road : roads) {
            int ica = ((AsphaltCondition) plan.getOutputMaps().get(0).get(road).getCurrentCondition()).getIcaAge();
            // The bound of 6 keeps ica + 3 inside the ten yearly maps; the section code names the
            // failing road.
            assertTrue(road.getSectionCode(), ica >= 0 && ica <= 6);
            AsphaltCondition zero = (AsphaltCondition) plan.getOutputMaps().get(ica).get(road).getCurrentCondition();
            AsphaltCondition next = (AsphaltCondition) plan.getOutputMaps().get(ica + 1).get(road).getCurrentCondition();
            assertEquals(0, zero.getIcaAge());
            assertEquals(0, zero.getCurrentCrack(), 0);
            // The year after ICA reaches zero, the crack starts at
            // DEFAULT_CRACKING_AFTER_ICA_IS_ZERO rather than growing from zero.
            assertEquals(road.getSectionCode(), misc.get("DEFAULT_CRACKING_AFTER_ICA_IS_ZERO"), next.getCurrentCrack(), 0);
            AsphaltCondition later = (AsphaltCondition) plan.getOutputMaps().get(ica + 3).get(road).getCurrentCondition();
            // Two further years must carry the crack beyond that starting value.
            assertTrue(later.getCurrentCrack() > next.getCurrentCrack());
        }

        // on an old surface the initiation age grows with the new surfacing's thickness
        AsphaltCondition resurfaced = (AsphaltCondition) analysis.transform(samples.road("0101-0001"), basedYear);
        // An old surface of 50 is given, and the new surfacing goes from 20 to 40 below, with
        // nothing else changed.
        resurfaced.setHsold(50);
        resurfaced.setHsnew(20);
        int thin = ((AsphaltCondition) prediction.predictNextCondition(resurfaced)).getIcaAge();
        resurfaced.setHsnew(40);
        assertTrue(((AsphaltCondition) prediction.predictNextCondition(resurfaced)).getIcaAge() > thin);
    }

    @Test
    public void concreteSectionDeterioratesOneYear() {
        RoadInventoryDtl road = samples.road("0102-0015");
        ConcreteCondition before = (ConcreteCondition) analysis.transform(road, basedYear);
        // The values are read into primitives before the step, so the comparisons below use the
        // pre-prediction numbers.
        double hi = before.getHiCracking(), cracking = before.getCracking(), transverse = before.getTransverseCrack();
        ConcreteCondition after = (ConcreteCondition) prediction.predictNextCondition(before);

        assertEquals(before.getAge() + 1, after.getAge());
        assertEquals(before.getJointSealAge() + 1, after.getJointSealAge());
        // The yearly increase in cracking must show up by the same amount in HI cracking and in
        // transverse cracks.
        double dcracking = after.getCracking() - cracking;
        assertTrue(dcracking > 0);
        assertEquals(dcracking, after.getHiCracking() - hi, 1e-9);
        assertEquals(dcracking, after.getTransverseCrack() - transverse, 1e-9);
        assertTrue(after.getSpalling() > before.getSpalling());
        assertTrue(after.getCurrentIri() > before.getCurrentIri());
        // Concrete traffic grows by the condition's own trafficGrowth; class 6 is compared after
        // int truncation.
        assertEquals((int) (road.getAadt().getVeh6() * (1 + before.getTrafficGrowth())), (int) after.getAadt().get(6));
        // distress that no model changes is carried over
        assertEquals(before.getLowCracking(), after.getLowCracking(), 0);
        assertEquals(before.getNumOfFaulting(), after.getNumOfFaulting(), 0);
        assertTrue(after.getLowCracking() > 0 && after.getNumOfFaulting() > 0);

        // faulting grows with age, and less on a widened lane
        double dfaulting = after.getFaulting() - before.getFaulting();
        assertTrue(dfaulting > 0);
        // The same `before` is stepped again with the lane marked widened, and its faulting
        // increase must be smaller than the first one.
        before.setWidened(1);
        assertTrue(((ConcreteCondition) prediction.predictNextCondition(before)).getFaulting() - before.getFaulting() < dfaulting);
    }

    /**
     * Searches the cost parameters for a standard code and throws on an unknown code, so a
     * mistyped code fails the test instead of giving a zero cost.
     */
    private double unitCost(String code) {
        for (MaintenanceCostParameter cost : samples.costs()) {
            if (cost.getMaintenanceStandardCode().equals(code)) {
                return cost.getCost();
            }
        }
        throw new IllegalArgumentException(code);
    }

    /** Plans the roads with the given standards, as the maintenance plan does with recorded ones. */
    private Map<RoadInventoryDtl, PlanResult> treat(Object... roadsAndCodes) {
        List<RoadInventoryDtl> roads = new ArrayList<RoadInventoryDtl>();
        List<MaintenancePlanResult> recorded = new ArrayList<MaintenancePlanResult>();
        for (int i = 0; i < roadsAndCodes.length; i += 2) {
            RoadInventoryDtl road = samples.road((String) roadsAndCodes[i]);
            PlanResult plan = new PlanResult();
            plan.setMaintenanceStandard(globals.getMaintenanceStandardParameters().getMaintenanceStandard((String) roadsAndCodes[i + 1]));
            roads.add(road);
            recorded.add(new MaintenancePlanResult(road, plan, false));
        }
        MaintenancePlan plan = analysis.calculatePlanNoConstraint(roads, samples.conditions(analysis, roads), samples.costs(),
                PlanResult.BC, 0.9, recorded, true);
        // The tests read each recorded treatment from the first year's output map.
        return plan.getOutputMaps().get(0);
    }

    /**
     * Area is length times 1000 times pavement width; a 1.5-long section 7 wide gives 1.5 × 1000 ×
     * 7 = 10500.
     */
    private static double area(PlanResult result) {
        return result.getPreviousCondition().getLength() * 1000 * result.getPreviousCondition().getPaveWidth();
    }

    @Test
    public void asphaltTreatmentsResetWhatTheirModelsReset() {
        Map<RoadInventoryDtl, PlanResult> results = treat("0101-0004", "OL50", "0101-0009", "SL10", "0202-0024", "RB01", "0101-0002",
                "RM00");

        PlanResult overlay = results.get(samples.road("0101-0004"));
        AsphaltCondition before = (AsphaltCondition) overlay.getPreviousCondition(), after = (AsphaltCondition) overlay.getRwe()
                .getRoadConditions();
        // The overlay must lower IRI, but not below DEFAULT_LOWER_BOUND_IRI_AFTER_OVERLAY.
        assertTrue(after.getCurrentIri() < before.getCurrentIri() && after.getCurrentIri() >= misc.get("DEFAULT_LOWER_BOUND_IRI_AFTER_OVERLAY"));
        // Overlay resets ICA to −1, and crack, ravelling, edge break, potholes, rut and both ages
        // to 0. The old crack moves to previousCrack, the old total thickness becomes Hsold and
        // Hsnew is 50.
        assertEquals(Arrays.asList(-1.0, 0.0, before.getCurrentCrack(), 0.0, 0.0, 0.0, 0.0, 50.0, before.getHsnew() + before.getHsold(), 0.0, 0.0),
                Arrays.asList((double) after.getIcaAge(), after.getCurrentCrack(), after.getPreviousCrack(), after.getRavArea(), after
                        .getEdgeBreak(), after.getPholeNum(), after.getRutLane(), after.getHsnew(), after.getHsold(), (double) after
                        .getAge2(), (double) after.getAge3()));
        // Overlay and seal are charged at unit cost times area.
        assertEquals(unitCost("OL50") * area(overlay), overlay.getMaintenanceCost(), 1e-6);

        PlanResult seal = results.get(samples.road("0101-0009"));
        before = (AsphaltCondition) seal.getPreviousCondition();
        after = (AsphaltCondition) seal.getRwe().getRoadConditions();
        // The seal lowers IRI by min(A0·(IRI−A1), A2·10) and is then floored. With IRI 4.0, A0
        // 0.5, A1 2.0 and A2 0.05 this gives min(1.0, 0.5) = 0.5, so IRI becomes 3.5 before the
        // floor.
        double iri = before.getCurrentIri() - Math.min(misc.get("RWE_SS_MODEL_A0") * (before.getCurrentIri() - misc.get("RWE_SS_MODEL_A1")),
                misc.get("RWE_SS_MODEL_A2") * 10);
        assertEquals(Math.max(iri, misc.get("DEFAULT_LOWER_BOUND_IRI_AFTER_SLURRY_SEAL")), after.getCurrentIri(), 1e-9);
        // Unlike the overlay, the seal keeps AGE3 and the rut depth, sets AGE2 to 0 and leaves
        // Hsnew at 0, with the whole old thickness in Hsold.
        assertEquals(Arrays.asList(-1.0, 0.0, before.getCurrentCrack(), 0.0, 0.0, before.getHsnew() + before.getHsold(), 0.0, (double) before
                .getAge3(), before.getRutLane()), Arrays.asList((double) after.getIcaAge(), after.getCurrentCrack(), after.getPreviousCrack(),
                after.getRavArea(), after.getHsnew(), after.getHsold(), (double) after.getAge2(), (double) after.getAge3(), after.getRutLane()));
        assertEquals(unitCost("SL10") * area(seal), seal.getMaintenanceCost(), 1e-6);

        PlanResult rehabilitation = results.get(samples.road("0202-0024"));
        after = (AsphaltCondition) rehabilitation.getRwe().getRoadConditions();
        // Rehabilitation sets IRI to DEFAULT_IRI_AFTER_REHABILITATION and zeroes the listed
        // distresses, Hsold and both ages.
        assertEquals(Arrays.asList(misc.get("DEFAULT_IRI_AFTER_REHABILITATION"), 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0), Arrays.asList(after
                .getCurrentIri(), after.getCurrentCrack(), after.getPreviousCrack(), after.getRutLane(), after.getEdgeBreak(), after
                .getPholeNum(), after.getHsold(), (double) after.getAge2(), (double) after.getAge3()));

        PlanResult routine = results.get(samples.road("0101-0002"));
        // The routine standard charges nothing here and leaves IRI and crack at their
        // pre-treatment values.
        assertEquals(0, routine.getMaintenanceCost(), 0);
        assertEquals(routine.getPreviousCondition().getCurrentIri(), routine.getIri(), 0);
        assertEquals(((AsphaltCondition) routine.getPreviousCondition()).getCurrentCrack(), ((AsphaltCondition) routine.getRwe()
                .getRoadConditions()).getCurrentCrack(), 0);
    }

    @Test
    public void concreteTreatmentsRepairWholeUnitsAndChargeForThem() {
        Map<RoadInventoryDtl, PlanResult> results = treat("0102-0016", "FD+JS", "0301-0030", "SS", "0102-0015", "PD", "0201-0021", "RC");

        PlanResult fullDepth = results.get(samples.road("0102-0016"));
        ConcreteCondition before = (ConcreteCondition) fullDepth.getPreviousCondition(), after = (ConcreteCondition) fullDepth.getRwe()
                .getRoadConditions();
        // The expected charge includes the JS part, and this section is checked to have a joint
        // seal at least 5 years old.
        assertTrue(before.getJointSealAge() >= 5);
        // Full depth is charged only for whole units of HI cracking, plus JS at 100 units; HI
        // cracking 3.6 pays for 3 units.
        assertEquals(unitCost("FD") * (int) before.getHiCracking() + unitCost("JS") * 100, fullDepth.getMaintenanceCost(), 1e-6);
        // Only the fraction that was not repaired remains, so 3.6 leaves 0.6 in both HI cracking
        // and cracking.
        assertEquals(before.getHiCracking() % 1, after.getHiCracking(), 1e-9);
        assertEquals(before.getCracking() % 1, after.getCracking(), 1e-9);
        assertEquals(0, after.getJointSealAge());
        assertEquals(0, after.getJointSealDamage(), 0);
        assertTrue(after.getCurrentIri() < before.getCurrentIri());

        PlanResult subsealing = results.get(samples.road("0301-0030"));
        before = (ConcreteCondition) subsealing.getPreviousCondition();
        after = (ConcreteCondition) subsealing.getRwe().getRoadConditions();
        assertTrue(before.getVoids() > 0 && before.getLowCracking() > 0);
        // Subsealing is charged per void plus per low crack, and it clears voids, low cracks,
        // faulting count and faulting.
        assertEquals(unitCost("SS") * (before.getVoids() + before.getLowCracking()), subsealing.getMaintenanceCost(), 1e-6);
        assertEquals(Arrays.asList(0.0, 0.0, 0.0, 0.0), Arrays.asList(after.getVoids(), after.getLowCracking(), after.getNumOfFaulting(), after
                .getFaulting()));

        PlanResult partial = results.get(samples.road("0102-0015"));
        before = (ConcreteCondition) partial.getPreviousCondition();
        // Partial depth charges unit cost × area × whole spalling × 0.01; an area of 10500 with
        // spalling 4.7 charges for 4 × 0.01 × 10500 = 420.
        assertEquals(unitCost("PD") * area(partial) * (int) before.getSpalling() * 0.01, partial.getMaintenanceCost(), 1e-6);
        // The unpaid fraction of spalling stays, 0.7 in that example.
        assertEquals(before.getSpalling() % 1, ((ConcreteCondition) partial.getRwe().getRoadConditions()).getSpalling(), 1e-9);

        PlanResult reconstruction = results.get(samples.road("0201-0021"));
        after = (ConcreteCondition) reconstruction.getRwe().getRoadConditions();
        assertEquals(unitCost("RC") * area(reconstruction), reconstruction.getMaintenanceCost(), 1e-6);
        // Reconstruction sets IRI to 2.0 and zeroes cracking, HI cracking, spalling and faulting,
        // and it is charged per area.
        assertEquals(Arrays.asList(2.0, 0.0, 0.0, 0.0, 0.0), Arrays.asList(after.getCurrentIri(), after.getCracking(), after.getHiCracking(),
                after.getSpalling(), after.getFaulting()));
    }
}
