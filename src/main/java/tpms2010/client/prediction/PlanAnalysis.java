/*
 * Builds road maintenance plans by predicting each road's condition for the coming year with
 * Prediction, asking PlanCalculation for the RM result and candidate plans, then choosing one plan
 * per road. The choice is made by highest score, by OptimizationCalculation under a money budget,
 * or under a network IRI target scaled into whole units; in the budget and IRI variants a greedy
 * pass over candidates sorted for planType then upgrades the choice. The multi-year methods feed
 * each year's chosen plans' resulting conditions into the next year's input map. In those that
 * choose among candidates, a road whose chosen standard code contains "OL" is not carried forward;
 * the budget and IRI variants do this only when isConcrete is true. The overloads taking a list of
 * MaintenancePlanResult handle one year for the listed roads, and every method returns a
 * MaintenancePlan whose input and output map lists hold one entry per year.
 */
package tpms2010.client.prediction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tpms2010.client.optimization.OptimizationCalculation;
import tpms2010.client.plan.MaintenancePlan;
import tpms2010.client.plan.MaintenancePlanResult;
import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.maintenance.MaintenanceCostParameter;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.road.RoadInventoryDtlConditionConcrete;

public class PlanAnalysis {

	/**
	 * Both collaborators are built from the same GlobalParameters in the constructor and are the
	 * only state kept between calls; everything else lives in locals, so each call works only from
	 * the maps and lists it is given.
	 */
	private PlanCalculation planCalculation;
	private Prediction prediction;

	public PlanAnalysis(GlobalParameters globals) {
		planCalculation = new PlanCalculation(globals);
		prediction = new Prediction(globals);
	}

	/**
	 * Picks the condition wrapper by the runtime type of the road's condition record, stamped with
	 * basedYear. Any other type, and a null condition (instanceof is false for null), returns
	 * null, so callers must check before putting the result into a road map.
	 */
	public RoadCondition transform(RoadInventoryDtl road, int basedYear) {
		if (road.getCondition() instanceof RoadInventoryDtlConditionAsphalt) {
			return new AsphaltCondition(road, basedYear);
		} else if (road.getCondition() instanceof RoadInventoryDtlConditionConcrete) {
			return new ConcreteCondition(road, basedYear);
		}

		return null;
	}

	/**
	 * Runs numOfYears years with no budget: each year every road in the current input map is
	 * predicted, offered all candidate plans, and given the one with the highest score for
	 * planType. With numOfYears of zero both returned lists are empty.
	 */
	public MaintenancePlan calculatePlanNoConstraint(List<RoadInventoryDtl> roads, Map<RoadInventoryDtl, RoadCondition> roadMap, int numOfYears,
			List<MaintenanceCostParameter> costs, int planType, double discount, boolean isNormal) {
		List<Map<RoadInventoryDtl, RoadCondition>> inputMaps = new ArrayList<Map<RoadInventoryDtl, RoadCondition>>();
		List<Map<RoadInventoryDtl, PlanResult>> outputMaps = new ArrayList<Map<RoadInventoryDtl, PlanResult>>();
		Map<RoadInventoryDtl, RoadCondition> inputMap = roadMap;
		Map<RoadInventoryDtl, PlanResult> outputMap = null;
		// Each pass builds a fresh next-year map, so a road left out of it is absent from all
		// later years and from their output maps.
		for (int i = 0; i < numOfYears; i++) {
			HashMap<RoadInventoryDtl, RoadCondition> nextInputMap = new HashMap<RoadInventoryDtl, RoadCondition>();
			outputMap = new HashMap<RoadInventoryDtl, PlanResult>();
			for (RoadInventoryDtl road : inputMap.keySet()) {
				RoadCondition condition = inputMap.get(road);
				RoadCondition predicted = prediction.predictNextCondition(condition);
				PlanResult resultRM = planCalculation.calculateRMPlan(predicted);
				PlanResults results = planCalculation.calculateMaintenancePlan(predicted, resultRM, costs, discount, isNormal);
				// pick the plan with the highest score for the requested plan type
				PlanResult result = null;
				// Negative infinity lets any finite score win, and the strict comparison keeps the
				// earlier plan on a tie, e.g. scores 4, 7, 7 pick the second plan. The candidate
				// list must hold at least one plan with a comparable score, otherwise result stays
				// null when its standard code is read below.
				double sMax = Double.NEGATIVE_INFINITY;
				for (PlanResult resultTmp : results.getPlans()) {
					if (resultTmp.getScore(planType) > sMax) {
						result = resultTmp;
						sMax = resultTmp.getScore(planType);
					}
				}
				outputMap.put(road, result);
				// overlay sections are not carried over to the next year
				if (!result.getMaintenanceStandard().getMaintenanceStandardCode().contains("OL")) {
					// The chosen plan's projected conditions become the road's starting point for
					// the next year.
					nextInputMap.put(road, result.getRwe().getRoadConditions());
				}
			}

			double sum = 0;
			double iri = 0;
			double len = 0;
			for (RoadInventoryDtl road : inputMap.keySet()) {
				iri += outputMap.get(road).getIri() * outputMap.get(road).getCurrentCondition().getLength();
				len += outputMap.get(road).getCurrentCondition().getLength();
				sum += outputMap.get(road).getMaintenanceCost();
			}

			// Input and output maps are appended in the same pass, so index i of both lists
			// describes the same year.
			outputMaps.add(outputMap);
			inputMaps.add(inputMap);
			inputMap = nextInputMap;
		}

		MaintenancePlan plan = new MaintenancePlan();

		plan.setInputMaps(inputMaps);
		plan.setOutputMaps(outputMaps);

		return plan;
	}

	/**
	 * Single-year variant driven by planResults: each listed road is looked up in roadMap,
	 * predicted, and given the plan computed for the standard code already recorded in its
	 * MaintenancePlanResult, with no score comparison. Every road in roads must also appear among
	 * the planResults roads, or the totals loop reads a missing entry.
	 */
	public MaintenancePlan calculatePlanNoConstraint(List<RoadInventoryDtl> roads, Map<RoadInventoryDtl, RoadCondition> roadMap,
			List<MaintenanceCostParameter> costs, int planType, double discount, List<MaintenancePlanResult> planResults, boolean isNormal) {
		List<Map<RoadInventoryDtl, RoadCondition>> inputMaps = new ArrayList<Map<RoadInventoryDtl, RoadCondition>>();
		List<Map<RoadInventoryDtl, PlanResult>> outputMaps = new ArrayList<Map<RoadInventoryDtl, PlanResult>>();
		Map<RoadInventoryDtl, RoadCondition> inputMap = roadMap;

		HashMap<RoadInventoryDtl, RoadCondition> nextInputMap = new HashMap<RoadInventoryDtl, RoadCondition>();
		Map<RoadInventoryDtl, PlanResult> outputMap = new HashMap<RoadInventoryDtl, PlanResult>();

		for (MaintenancePlanResult planResult : planResults) {
			RoadInventoryDtl road = planResult.getRoad();

			RoadCondition condition = inputMap.get(road);
			RoadCondition predicted = prediction.predictNextCondition(condition);
			PlanResult resultRM = planCalculation.calculateRMPlan(predicted);
			PlanResults results = new PlanResults();

			List<PlanResult> resultList = new ArrayList<PlanResult>();
			results.setPlanRM(resultRM);
			results.setPlans(resultList);
			results.setDefaultPack(planType);

			// This overload takes a standard code and returns one PlanResult for that code instead
			// of a whole PlanResults set.
			PlanResult resultTarget = planCalculation.calculateMaintenancePlan(predicted, resultRM, costs, discount, planResult.getMaintenanceStandard()
					.getMaintenanceStandardCode(), isNormal);
			outputMap.put(road, resultTarget);
		}

		outputMaps.add(outputMap);
		inputMaps.add(inputMap);
		inputMap = nextInputMap;

		double sum = 0;
		double iri = 0;
		double len = 0;
		for (RoadInventoryDtl road : roads) {
			iri += outputMap.get(road).getIri() * outputMap.get(road).getCurrentCondition().getLength();
			len += outputMap.get(road).getCurrentCondition().getLength();
			sum += outputMap.get(road).getMaintenanceCost();
		}

		MaintenancePlan plan = new MaintenancePlan();

		plan.setInputMaps(inputMaps);
		plan.setOutputMaps(outputMaps);

		return plan;
	}

	/**
	 * Projects the network under the RM plan alone: each year's RM result is recorded for every
	 * road and its current condition becomes next year's input, so unlike the other multi-year
	 * methods no road is dropped between years.
	 */
	public MaintenancePlan calculatePlanRM(List<RoadInventoryDtl> roads, Map<RoadInventoryDtl, RoadCondition> roadMap, int numOfYears) {
		List<Map<RoadInventoryDtl, RoadCondition>> inputMaps = new ArrayList<Map<RoadInventoryDtl, RoadCondition>>();
		List<Map<RoadInventoryDtl, PlanResult>> outputMaps = new ArrayList<Map<RoadInventoryDtl, PlanResult>>();
		Map<RoadInventoryDtl, RoadCondition> inputMap = roadMap;
		Map<RoadInventoryDtl, PlanResult> outputMap = null;

		for (int i = 0; i < numOfYears; i++) {
			HashMap<RoadInventoryDtl, RoadCondition> nextInputMap = new HashMap<RoadInventoryDtl, RoadCondition>();
			outputMap = new HashMap<RoadInventoryDtl, PlanResult>();
			for (RoadInventoryDtl road : inputMap.keySet()) {
				RoadCondition condition = inputMap.get(road);
				RoadCondition predicted = prediction.predictNextCondition(condition);
				PlanResult resultRM = planCalculation.calculateRMPlan(predicted);
				outputMap.put(road, resultRM);
				nextInputMap.put(road, resultRM.getCurrentCondition());
			}

			double iri = 0;
			double benefit = 0;
			double len = 0;
			double sum = 0;
			for (RoadInventoryDtl road : inputMap.keySet()) {
				iri += outputMap.get(road).getIri() * road.getLen();
				benefit += outputMap.get(road).getBenefit();
				len += road.getLen();
			}

			inputMaps.add(inputMap);
			outputMaps.add(outputMap);
			inputMap = nextInputMap;
		}

		MaintenancePlan plan = new MaintenancePlan();

		plan.setInputMaps(inputMaps);
		plan.setOutputMaps(outputMaps);

		return plan;
	}

	/**
	 * Budget-constrained multi-year plan; budgets must hold at least numOfYears entries, one cap
	 * per year. Each year it gathers every road's candidates, lets OptimizationCalculation choose
	 * one plan per road within the cap, then tries greedy upgrades in comparator order.
	 */
	public MaintenancePlan calculatePlanCost(List<RoadInventoryDtl> roads, Map<RoadInventoryDtl, RoadCondition> roadMap, int numOfYears,
			List<MaintenanceCostParameter> costs, int planType, long[] budgets, double discount, boolean isNormal, boolean isConcrete) {
		List<Map<RoadInventoryDtl, RoadCondition>> inputMaps = new ArrayList<Map<RoadInventoryDtl, RoadCondition>>();
		List<Map<RoadInventoryDtl, PlanResult>> outputMaps = new ArrayList<Map<RoadInventoryDtl, PlanResult>>();
		Map<RoadInventoryDtl, RoadCondition> inputMap = roadMap;
		Map<RoadInventoryDtl, PlanResults> outputMap = null;
		Map<RoadInventoryDtl, PlanResult> selectedMap = null;
		for (int i = 0; i < numOfYears; i++) {
			// A budgets array shorter than numOfYears throws ArrayIndexOutOfBoundsException here.
			long budget = budgets[i];
			HashMap<RoadInventoryDtl, RoadCondition> nextInputMap = new HashMap<RoadInventoryDtl, RoadCondition>();
			outputMap = new HashMap<RoadInventoryDtl, PlanResults>();
			List<PlanResult> planListAll = new ArrayList<PlanResult>();
			// Reverse index from each candidate plan to its road, needed because the sorted flat
			// list below no longer says which road a plan belongs to.
			Map<PlanResult, RoadInventoryDtl> planRoadMap = new HashMap<PlanResult, RoadInventoryDtl>();
			for (RoadInventoryDtl road : inputMap.keySet()) {
				RoadCondition condition = inputMap.get(road);
				RoadCondition predicted = prediction.predictNextCondition(condition);
				PlanResult resultRM = planCalculation.calculateRMPlan(predicted);
				PlanResults results = planCalculation.calculateMaintenancePlan(predicted, resultRM, costs, discount, isNormal);
				results.setDefaultPack(planType);
				outputMap.put(road, results);
				planListAll.addAll(results.getPlans());
				for (PlanResult planTmp : results.getPlans()) {
					planRoadMap.put(planTmp, road);
				}
			}

			// The loops below read each road's entry without a null check, so the optimizer's map
			// must hold a plan for every road in the key set.
			selectedMap = OptimizationCalculation.calculate(budget, outputMap, inputMap.keySet(), planType);

			// The comparator for planType fixes the order in which upgrades are tried; plans
			// earlier in the list get first claim on spare budget.
			Collections.sort(planListAll, new PlanResult.PlanResultComparator(planType));

			// sum starts as the cost of the optimizer's selection and is kept current as swaps are
			// made.
			double sum = 0;
			for (RoadInventoryDtl road : inputMap.keySet()) {
				sum += selectedMap.get(road).getMaintenanceCost();
			}

			// greedily swap in better plans while the total cost stays within the budget
			for (PlanResult plan : planListAll) {
				RoadInventoryDtl road = planRoadMap.get(plan);
				PlanResult selectedPlan = selectedMap.get(road);
				// Trial total if this plan replaced the road's current choice, e.g. sum 900, plan
				// cost 150, current cost 100 gives 950.
				double newSum = sum;
				newSum += plan.getMaintenanceCost();
				newSum -= selectedPlan.getMaintenanceCost();
				// A swap needs a strictly higher benefit under BC or Diri under IRIC, and a trial
				// total strictly below the budget; any other planType swaps nothing. With a budget
				// of 1000 the 950 case passes, while a trial total of exactly 1000 would not.
				if ((planType == PlanResult.BC && plan.getBenefit() > selectedPlan.getBenefit() || planType == PlanResult.IRIC && plan.getDiri() > selectedPlan
						.getDiri())
						&& newSum < budget) {
					sum += plan.getMaintenanceCost();
					sum -= selectedPlan.getMaintenanceCost();
					// The entry is replaced in place, so later candidates for the same road are
					// compared against this new choice.
					selectedMap.put(road, plan);
				}
			}

			sum = 0;
			double iri = 0;
			double benefit = 0;
			double len = 0;
			for (RoadInventoryDtl road : inputMap.keySet()) {
				// When isConcrete is false every road carries over; when it is true, a road whose
				// chosen plan's standard code contains "OL" is left out of later years.
				if (!isConcrete
						|| !selectedMap.get(road).getRwe().getMaintenanceStandard().getMaintenanceStandardCode()
								.contains("OL")) {
					nextInputMap.put(road, selectedMap.get(road).getRwe().getRoadConditions());
				}
				sum += selectedMap.get(road).getMaintenanceCost();
				iri += selectedMap.get(road).getIri() * road.getLen();
				benefit += selectedMap.get(road).getBenefit();
				len += road.getLen();
			}

			inputMaps.add(inputMap);
			outputMaps.add(selectedMap);
			inputMap = nextInputMap;
		}

		MaintenancePlan plan = new MaintenancePlan();

		plan.setInputMaps(inputMaps);
		plan.setOutputMaps(outputMaps);

		return plan;
	}

	/**
	 * Single-year budgeted plan for the roads in planResults. Each road's candidates are only its
	 * requested standard plus RM00, or RM00 alone when that is the request; urgent roads are fixed
	 * to the requested plan before the rest are optimized and greedily upgraded.
	 */
	public MaintenancePlan calculatePlanCostFix(List<RoadInventoryDtl> roads, Map<RoadInventoryDtl, RoadCondition> roadMap,
			List<MaintenanceCostParameter> costs, int planType, long budget, double discount, List<MaintenancePlanResult> planResults,
			boolean isNormal, boolean isConcrete) {
		List<Map<RoadInventoryDtl, RoadCondition>> inputMaps = new ArrayList<Map<RoadInventoryDtl, RoadCondition>>();
		List<Map<RoadInventoryDtl, PlanResult>> outputMaps = new ArrayList<Map<RoadInventoryDtl, PlanResult>>();
		Map<RoadInventoryDtl, RoadCondition> inputMap = roadMap;
		Map<RoadInventoryDtl, PlanResult> selectedMap = new HashMap<RoadInventoryDtl, PlanResult>();

		HashMap<RoadInventoryDtl, RoadCondition> nextInputMap = new HashMap<RoadInventoryDtl, RoadCondition>();
		Map<RoadInventoryDtl, PlanResults> outputMap = new HashMap<RoadInventoryDtl, PlanResults>();
		List<PlanResult> planListAll = new ArrayList<PlanResult>();
		Map<PlanResult, RoadInventoryDtl> planRoadMap = new HashMap<PlanResult, RoadInventoryDtl>();

		// remain drops by each urgent road's cost rounded up to a whole unit, e.g. costs 120.2 and
		// 79.5 take 121 and 80 off a budget of 1000, leaving 799; it can go below zero.
		long remain = budget;

		List<RoadInventoryDtl> roadsOptimized = new ArrayList<RoadInventoryDtl>();

		for (MaintenancePlanResult planResult : planResults) {
			RoadInventoryDtl road = planResult.getRoad();

			RoadCondition condition = inputMap.get(road);
			RoadCondition predicted = prediction.predictNextCondition(condition);
			PlanResult resultRM = planCalculation.calculateRMPlan(predicted);
			PlanResults results = new PlanResults();

			List<PlanResult> resultList = new ArrayList<PlanResult>();
			results.setPlanRM(resultRM);
			results.setPlans(resultList);
			results.setDefaultPack(planType);

			PlanResult resultTarget = null;
			PlanResult resultRM00 = null;
			// Adding RM00 beside the requested standard lets the optimizer and the upgrade loop
			// choose between doing the requested work and RM00.
			if (!planResult.getMaintenanceStandard().getMaintenanceStandardCode().equals("RM00")) {
				resultTarget = planCalculation.calculateMaintenancePlan(predicted, resultRM, costs, discount, planResult.getMaintenanceStandard()
						.getMaintenanceStandardCode(), isNormal);
				resultList.add(resultTarget);
				resultRM00 = planCalculation.calculateMaintenancePlan(predicted, resultRM, costs, discount, "RM00", isNormal);
				resultList.add(resultRM00);
			} else {
				resultTarget = planCalculation.calculateMaintenancePlan(predicted, resultRM, costs, discount, "RM00", isNormal);
				resultList.add(resultTarget);
			}
			// urgent roads keep their plan and consume budget up front; the rest are optimized
			if (!planResult.isUrgent()) {
				roadsOptimized.add(road);
				outputMap.put(road, results);
				planListAll.addAll(results.getPlans());
				for (PlanResult planTmp : results.getPlans()) {
					planRoadMap.put(planTmp, road);
				}
			} else {
				selectedMap.put(road, resultTarget);
				remain -= (long) Math.ceil(resultTarget.getMaintenanceCost());
			}
		}

		// When urgent roads use up the whole budget the optimizer gets nothing to spend, so it
		// gives every non-urgent road its RM plan.
		Map<RoadInventoryDtl, PlanResult> optimizedMap = OptimizationCalculation.calculate(remain, outputMap, roadsOptimized, planType);
		for (RoadInventoryDtl road : optimizedMap.keySet()) {
			selectedMap.put(road, optimizedMap.get(road));
		}

		Collections.sort(planListAll, new PlanResult.PlanResultComparator(planType));

		// The total covers all listed roads, urgent ones included, so the upgrade check compares
		// against the full budget rather than remain.
		double sum = 0;
		for (MaintenancePlanResult planResult : planResults) {
			sum += selectedMap.get(planResult.getRoad()).getMaintenanceCost();
		}

		// Only non-urgent roads' candidates are in planListAll, so urgent selections are never
		// swapped here.
		for (PlanResult plan : planListAll) {
			RoadInventoryDtl road = planRoadMap.get(plan);
			PlanResult selectedPlan = selectedMap.get(road);
			double newSum = sum;
			newSum += plan.getMaintenanceCost();
			newSum -= selectedPlan.getMaintenanceCost();
			if ((planType == PlanResult.BC && plan.getBenefit() > selectedPlan.getBenefit()
					|| planType == PlanResult.IRIC && plan.getDiri() > selectedPlan.getDiri()) && newSum < budget) {
				sum += plan.getMaintenanceCost();
				sum -= selectedPlan.getMaintenanceCost();
				selectedMap.put(road, plan);
			}
		}

		sum = 0;
		double iri = 0;
		double benefit = 0;
		double len = 0;

		for (MaintenancePlanResult planResult : planResults) {
			RoadInventoryDtl road = planResult.getRoad();
			if (!isConcrete
					|| !selectedMap.get(road).getRwe().getMaintenanceStandard().getMaintenanceStandardCode()
							.contains("OL")) {
				nextInputMap.put(road, selectedMap.get(road).getRwe().getRoadConditions());
			}
			sum += selectedMap.get(road).getMaintenanceCost();
			iri += selectedMap.get(road).getIri() * road.getLen();
			benefit += selectedMap.get(road).getBenefit();
			len += road.getLen();
		}
		inputMaps.add(inputMap);
		outputMaps.add(selectedMap);
		inputMap = nextInputMap;

		MaintenancePlan plan = new MaintenancePlan();

		plan.setInputMaps(inputMaps);
		plan.setOutputMaps(outputMaps);

		return plan;
	}

	/**
	 * Multi-year plan constrained by a network-average IRI target per year instead of money;
	 * iriTarget needs numOfYears entries. Each target is scaled by the total length of roads and
	 * by 1,000,000 into a long, the type OptimizationCalculation.calculate takes as its budget.
	 */
	public MaintenancePlan calculatePlanIRI(List<RoadInventoryDtl> roads, Map<RoadInventoryDtl, RoadCondition> roadMap, int numOfYears,
			List<MaintenanceCostParameter> costs, int planType, double[] iriTarget, double discount, boolean isNormal, boolean isConcrete) {
		double lengthAll = 0;
		List<Map<RoadInventoryDtl, RoadCondition>> inputMaps = new ArrayList<Map<RoadInventoryDtl, RoadCondition>>();
		List<Map<RoadInventoryDtl, PlanResult>> outputMaps = new ArrayList<Map<RoadInventoryDtl, PlanResult>>();

		for (RoadInventoryDtl road : roads) {
			lengthAll += road.getLen();
		}

		// IRI targets expressed as length-weighted IRI totals in integer units
		long[] budgets = new long[numOfYears];
		for (int i = 0; i < numOfYears; i++) {
			// E.g. a target of 3.0 over a total length of 2.5 gives floor(3.0 * 2.5 * 1,000,000) =
			// 7,500,000.
			budgets[i] = (long) (Math.floor(iriTarget[i] * lengthAll * 1000000));
		}

		Map<RoadInventoryDtl, RoadCondition> inputMap = roadMap;
		Map<RoadInventoryDtl, PlanResults> outputMap = null;
		Map<RoadInventoryDtl, PlanResult> selectedMap = null;

		for (int i = 0; i < numOfYears; i++) {
			long budget = budgets[i];
			// budgetRM accumulates the predicted length-weighted IRI of every road, each term
			// scaled by 1,000,000 and rounded up.
			long budgetRM = 0;
			Map<RoadInventoryDtl, RoadCondition> nextInputMap = new HashMap<RoadInventoryDtl, RoadCondition>();
			outputMap = new HashMap<RoadInventoryDtl, PlanResults>();
			List<PlanResult> planListAll = new ArrayList<PlanResult>();
			Map<PlanResult, RoadInventoryDtl> planRoadMap = new HashMap<PlanResult, RoadInventoryDtl>();
			for (RoadInventoryDtl road : inputMap.keySet()) {
				RoadCondition condition = inputMap.get(road);
				RoadCondition predicted = prediction.predictNextCondition(condition);
				PlanResult resultRM = planCalculation.calculateRMPlan(predicted);
				PlanResults results = planCalculation.calculateMaintenancePlan(predicted, resultRM, costs, discount, isNormal);
				results.setDefaultPack(planType);
				outputMap.put(road, results);
				planListAll.addAll(results.getPlans());
				for (PlanResult planTmp : results.getPlans()) {
					planRoadMap.put(planTmp, road);
				}
				budgetRM += (long) Math.ceil(predicted.getCurrentIri() * condition.getLength() * 1000000L);
			}

			// The optimizer is given the reduction still needed, e.g. a predicted total of
			// 9,000,000 against a target of 7,500,000 gives 1,500,000; if the prediction already
			// meets the target this is zero or negative.
			long budgetInput = budgetRM - budget;

			selectedMap = OptimizationCalculation.calculate(budgetInput, outputMap, inputMap.keySet(), planType);

			Collections.sort(planListAll, new PlanResult.PlanResultComparator(planType));

			// Here sum is the scaled IRI total of the optimizer's selection, not a cost.
			long sum = 0;
			for (RoadInventoryDtl road : inputMap.keySet()) {
				sum += (long) Math.ceil(selectedMap.get(road).getIri() * road.getLen() * 1000000L);
			}

			// amount by which the selected plans still exceed the IRI target
			long rest = sum - budget;

			// A swap is taken only while the selection still exceeds the target (rest above zero)
			// and only if it lowers rest; BIRI also needs higher benefit and CIRI lower cost, and
			// other planType values swap nothing. E.g. rest 200,000, current IRI 2.5, candidate
			// 2.0, length 1.0 gives newRest 200,000 + 2,000,000 - 2,500,000 = -300,000, so the
			// swap is made and later swaps stop.
			for (PlanResult plan : planListAll) {
				RoadInventoryDtl road = planRoadMap.get(plan);
				PlanResult selectedPlan = selectedMap.get(road);
				double newRest = rest;
				newRest += (long) Math.ceil(plan.getIri() * road.getLen() * 1000000L);
				newRest -= (long) Math.ceil(selectedPlan.getIri() * road.getLen() * 1000000L);
				if ((planType == PlanResult.BIRI && plan.getBenefit() > selectedPlan.getBenefit() && newRest < rest && rest > 0)
						|| (planType == PlanResult.CIRI && plan.getMaintenanceCost() < selectedPlan.getMaintenanceCost() && newRest < rest && rest > 0)) {
					rest += (long) Math.ceil(plan.getIri() * road.getLen() * 1000000L);
					rest -= (long) Math.ceil(selectedPlan.getIri() * road.getLen() * 1000000L);
					selectedMap.put(road, plan);
				}
			}

			sum = 0;
			double iri = 0;
			double benefit = 0;
			double len = 0;
			for (RoadInventoryDtl road : inputMap.keySet()) {
				if (!isConcrete
						|| !selectedMap.get(road).getRwe().getMaintenanceStandard().getMaintenanceStandardCode()
								.contains("OL")) {
					nextInputMap.put(road, selectedMap.get(road).getRwe().getRoadConditions());
				}
				sum += selectedMap.get(road).getMaintenanceCost();
				iri += selectedMap.get(road).getIri() * road.getLen();
				benefit += selectedMap.get(road).getBenefit();
				len += road.getLen();
			}

			inputMaps.add(inputMap);
			outputMaps.add(selectedMap);
			inputMap = nextInputMap;
		}

		MaintenancePlan plan = new MaintenancePlan();

		plan.setInputMaps(inputMaps);
		plan.setOutputMaps(outputMaps);

		return plan;
	}

	/**
	 * Single-year IRI-target counterpart of calculatePlanCostFix: candidates per road are the
	 * requested standard plus RM00, urgent roads keep their requested plan, and the optimizer
	 * receives the remaining IRI reduction. Every road in roads must be listed in planResults,
	 * since the totals loops read its selection without a check.
	 */
	public MaintenancePlan calculatePlanIRIFix(List<RoadInventoryDtl> roads, Map<RoadInventoryDtl, RoadCondition> roadMap,
			List<MaintenanceCostParameter> costs, int planType, double iriTarget, double discount, List<MaintenancePlanResult> planResults,
			boolean isNormal, boolean isConcrete) {
		List<Map<RoadInventoryDtl, RoadCondition>> inputMaps = new ArrayList<Map<RoadInventoryDtl, RoadCondition>>();
		List<Map<RoadInventoryDtl, PlanResult>> outputMaps = new ArrayList<Map<RoadInventoryDtl, PlanResult>>();
		Map<RoadInventoryDtl, RoadCondition> inputMap = roadMap;
		Map<RoadInventoryDtl, PlanResult> selectedMap = new HashMap<RoadInventoryDtl, PlanResult>();

		HashMap<RoadInventoryDtl, RoadCondition> nextInputMap = new HashMap<RoadInventoryDtl, RoadCondition>();
		Map<RoadInventoryDtl, PlanResults> outputMap = new HashMap<RoadInventoryDtl, PlanResults>();
		List<PlanResult> planListAll = new ArrayList<PlanResult>();
		Map<PlanResult, RoadInventoryDtl> planRoadMap = new HashMap<PlanResult, RoadInventoryDtl>();

		double lengthAll = 0;
		for (RoadInventoryDtl road : roads) {
			lengthAll += road.getLen();
		}

		long budget = (long) (Math.floor(iriTarget * lengthAll * 1000000));
		// As in calculatePlanIRI, the optimizer gets the IRI reduction still needed: the predicted
		// length-weighted IRI (added per road below) minus the target, less what urgent roads
		// take off.
		long remain = -budget;

		List<RoadInventoryDtl> roadsOptimized = new ArrayList<RoadInventoryDtl>();

		for (MaintenancePlanResult planResult : planResults) {
			RoadInventoryDtl road = planResult.getRoad();

			RoadCondition condition = inputMap.get(road);
			RoadCondition predicted = prediction.predictNextCondition(condition);
			remain += (long) Math.ceil(predicted.getCurrentIri() * condition.getLength() * 1000000L);
			PlanResult resultRM = planCalculation.calculateRMPlan(predicted);
			PlanResults results = new PlanResults();

			List<PlanResult> resultList = new ArrayList<PlanResult>();
			results.setPlanRM(resultRM);
			results.setPlans(resultList);
			results.setDefaultPack(planType);

			PlanResult resultTarget = null;
			PlanResult resultRM00 = null;
			if (!planResult.getMaintenanceStandard().getMaintenanceStandardCode().equals("RM00")) {
				resultTarget = planCalculation.calculateMaintenancePlan(predicted, resultRM, costs, discount, planResult.getMaintenanceStandard()
						.getMaintenanceStandardCode(), isNormal);
				resultList.add(resultTarget);
				resultRM00 = planCalculation.calculateMaintenancePlan(predicted, resultRM, costs, discount, "RM00", isNormal);
				resultList.add(resultRM00);
			} else {
				resultTarget = planCalculation.calculateMaintenancePlan(predicted, resultRM, costs, discount, "RM00", isNormal);
				resultList.add(resultTarget);
			}
			if (!planResult.isUrgent()) {
				roadsOptimized.add(road);
				outputMap.put(road, results);
				planListAll.addAll(results.getPlans());
				for (PlanResult planTmp : results.getPlans()) {
					planRoadMap.put(planTmp, road);
				}
			} else {
				selectedMap.put(road, resultTarget);
				// An urgent road's own improvement, predicted IRI minus its plan's IRI scaled and
				// rounded up, is credited against the needed reduction, e.g. 3.0 down to 2.0 over
				// length 0.5 takes 500,000 off remain.
				remain -= (long) Math.ceil((predicted.getCurrentIri() - resultTarget.getIri()) * condition.getLength() * 1000000L);
			}
		}

		// remain may be zero or negative here when the prediction and urgent work already meet the
		// target.
		Map<RoadInventoryDtl, PlanResult> optimizedMap = OptimizationCalculation.calculate(remain, outputMap, roadsOptimized, planType);
		System.out.println(optimizedMap);
		for (RoadInventoryDtl road : optimizedMap.keySet()) {
			selectedMap.put(road, optimizedMap.get(road));
		}

		Collections.sort(planListAll, new PlanResult.PlanResultComparator(planType));

		long sum = 0;
		for (RoadInventoryDtl road : roads) {
			sum += (long) Math.ceil(selectedMap.get(road).getIri() * road.getLen() * 1000000L);
		}

		// rest is measured against the scaled target itself, not remain, as in calculatePlanIRI.
		long rest = sum - budget;

		// Only non-urgent roads' candidates are in planListAll, so urgent selections are left
		// unchanged by these swaps.
		for (PlanResult plan : planListAll) {
			RoadInventoryDtl road = planRoadMap.get(plan);
			PlanResult selectedPlan = selectedMap.get(road);
			double newRest = rest;
			newRest += (long) Math.ceil(plan.getIri() * road.getLen() * 1000000L);
			newRest -= (long) Math.ceil(selectedPlan.getIri() * road.getLen() * 1000000L);
			if ((planType == PlanResult.BIRI && plan.getBenefit() > selectedPlan.getBenefit() && newRest < rest && rest > 0)
					|| (planType == PlanResult.CIRI && plan.getMaintenanceCost() < selectedPlan.getMaintenanceCost() && newRest < rest && rest > 0)) {
				rest += (long) Math.ceil(plan.getIri() * road.getLen() * 1000000L);
				rest -= (long) Math.ceil(selectedPlan.getIri() * road.getLen() * 1000000L);
				selectedMap.put(road, plan);
			}
		}

		sum = 0;
		double iri = 0;
		double benefit = 0;
		double len = 0;

		for (RoadInventoryDtl road : roads) {
			if (!isConcrete
					|| !selectedMap.get(road).getRwe().getMaintenanceStandard().getMaintenanceStandardCode()
							.contains("OL")) {
				nextInputMap.put(road, selectedMap.get(road).getRwe().getRoadConditions());
			}
			sum += selectedMap.get(road).getMaintenanceCost();
			iri += selectedMap.get(road).getIri() * road.getLen();
			benefit += selectedMap.get(road).getBenefit();
			len += road.getLen();
		}
		inputMaps.add(inputMap);
		outputMaps.add(selectedMap);
		inputMap = nextInputMap;

		MaintenancePlan plan = new MaintenancePlan();

		plan.setInputMaps(inputMaps);
		plan.setOutputMaps(outputMaps);

		return plan;
	}
}
