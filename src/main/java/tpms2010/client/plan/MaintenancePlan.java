/*
 * Holds a multi-year maintenance plan as two parallel lists of per-road maps and rolls the output
 * maps up into per-year network totals. Each list position stands for one year, so the year
 * argument of every query is a zero-based index into outputMaps, not a calendar year. The cost,
 * benefit, road user cost, energy and emission queries sum one PlanResult field over every road in
 * that year's map, while the two IRI queries return a length-weighted average. inputMaps is stored
 * and exposed but not read by any query here.
 */
package tpms2010.client.plan;

import java.util.ArrayList;
import java.util.Map;

import tpms2010.client.prediction.PlanResult;
import tpms2010.client.prediction.RoadCondition;
import tpms2010.share.data.road.RoadInventoryDtl;

public class MaintenancePlan {

    private java.util.List<java.util.Map<RoadInventoryDtl, RoadCondition>> inputMaps;
    /**
     * The list order fixes which year index each map answers to.
     */
    private java.util.List<java.util.Map<RoadInventoryDtl, PlanResult>> outputMaps;

    /**
     * Both lists start empty, so callers must add one output map per year before any query, or
     * outputMaps.get throws IndexOutOfBoundsException.
     */
    public MaintenancePlan() {
        inputMaps = new ArrayList<Map<RoadInventoryDtl, RoadCondition>>();
        outputMaps = new ArrayList<Map<RoadInventoryDtl, PlanResult>>();
    }

    public java.util.List<java.util.Map<RoadInventoryDtl, RoadCondition>> getInputMaps() {
        return inputMaps;
    }

    public void setInputMaps(java.util.List<java.util.Map<RoadInventoryDtl, RoadCondition>> inputMaps) {
        this.inputMaps = inputMaps;
    }

    public java.util.List<java.util.Map<RoadInventoryDtl, PlanResult>> getOutputMaps() {
        return outputMaps;
    }

    public void setOutputMaps(java.util.List<java.util.Map<RoadInventoryDtl, PlanResult>> outputMaps) {
        this.outputMaps = outputMaps;
    }

    /**
     * Walks the key set and looks each road up again, so each road in that year's map adds its RUC
     * cost once. An empty map gives 0.0, and a null PlanResult value throws NullPointerException.
     */
    public double getRUC(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double ruc = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            ruc += plan.getRucCost();
        }
        return ruc;
    }

    /**
     * Same summation as getRUC but over maintenance cost. ReportPlan.getBC divides by this total
     * and returns 0 when it is exactly 0.
     */
    public double getMaintenanceCost(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double cost = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            cost += plan.getMaintenanceCost();
        }
        return cost;
    }

    /**
     * Total benefit for the year index, used as the numerator in ReportPlan.getBC.
     */
    public double getBenefit(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double benefit = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            benefit += plan.getBenefit();
        }
        return benefit;
    }

    /**
     * Weights each road's post-plan getIri() by the length of its current condition. For roads of
     * length 2 and 3 with IRI 4 and 6, the result is (8 + 18) / 5 = 5.2. An empty map or a total
     * length of 0 yields 0.0 / 0.0, which is NaN.
     */
    public double getIRIAfter(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double iri = 0.0;
        double length = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            iri += plan.getIri() * plan.getCurrentCondition().getLength();
            length += plan.getCurrentCondition().getLength();
        }
        return iri / length;
    }

    /**
     * Same weighting as getIRIAfter, but it uses the previous condition's current IRI and that
     * condition's own length, so the two averages may weight a road differently.
     */
    public double getIRIBefore(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double iri = 0.0;
        double length = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            iri += plan.getPreviousCondition().getCurrentIri() * plan.getPreviousCondition().getLength();
            length += plan.getPreviousCondition().getLength();
        }
        return iri / length;
    }

    /**
     * Each pollutant total follows one pattern: it sums the matching field of every road's
     * EmissionResult for that year index. A road whose emission result is null throws
     * NullPointerException.
     */
    public double getCO(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double sum = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            sum += plan.getEmissionResult().getTpeCO();
        }
        return sum;
    }

    public double getCO2(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double sum = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            sum += plan.getEmissionResult().getTpeCO2();
        }
        return sum;
    }

    public double getHC(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double sum = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            sum += plan.getEmissionResult().getTpeHC();
        }
        return sum;
    }

    public double getNOx(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double sum = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            sum += plan.getEmissionResult().getTpeNOx();
        }
        return sum;
    }

    public double getPB(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double sum = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            sum += plan.getEmissionResult().getTpePB();
        }
        return sum;
    }

    public double getPM(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double sum = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            sum += plan.getEmissionResult().getTpePM();
        }
        return sum;
    }

    public double getSO2(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double sum = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            sum += plan.getEmissionResult().getTpeSO2();
        }
        return sum;
    }

    /**
     * Reads used energy directly from each PlanResult, not from its emission result.
     */
    public double getUsedEnergy(int year) {
        java.util.Map<RoadInventoryDtl, PlanResult> outputMap = outputMaps.get(year);
        java.util.Set<RoadInventoryDtl> roadSet = outputMap.keySet();
        double sum = 0.0;
        for (RoadInventoryDtl road : roadSet) {
            PlanResult plan = outputMap.get(road);
            sum += plan.getUsedEnergy();
        }
        return sum;
    }


}
