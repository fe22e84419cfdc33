/*
 * Evaluates maintenance treatments for an asphalt road section and packages each outcome as a plan
 * result. The constructor builds the RWE, road-user-cost, energy, emission and prediction models
 * from one set of global parameters, and the public methods share them. A treatment's post-work
 * condition comes from the RWE model and feeds the road-user-cost model, whose output in turn
 * feeds both the energy and emission models. Benefits are road-user-cost savings against the
 * untreated condition: either summed over predicted years until roughness reaches a limit, or
 * taken as one year's saving times a per-standard multiplier.
 */
package tpms2010.client.prediction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.maintenance.MaintenanceCostParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameters;

public class AsphaltPlanCalculation {
	private EnergyModel energyModel;
	private EmissionModel emissionModel;
	private AsphaltRWEModel rweModel;
	private RUCModel rucModel;
	/**
	 * Source of maintenance standards looked up by code, including the "RM00" entry that marks a
	 * plan with no work.
	 */
	private MaintenanceStandardParameters standards;
	/**
	 * Used only by the year-by-year benefit loop, to step both conditions forward one year at a
	 * time.
	 */
	private Prediction prediction;

	public AsphaltPlanCalculation(GlobalParameters globals) {
		this.standards = globals.getMaintenanceStandardParameters();
		this.rweModel = new AsphaltRWEModel(globals);
		this.rucModel = new RUCModel(globals);
		this.energyModel = new EnergyModel(globals);
		this.emissionModel = new EmissionModel(globals);
		this.prediction = new Prediction(globals);
	}

	// Sums the discounted road user cost savings year by year until the IRI reaches the threshold
	public double calculateBenefit(RoadCondition conditionRM,
			RoadCondition condition, double discount, StringBuilder costRMString, StringBuilder costString, StringBuilder benefitString, StringBuilder yearString, StringBuilder iriString, StringBuilder iriString2) {
		// Roughness limit that ends the benefit horizon; the loop stops in the first predicted
		// year whose IRI reaches or passes it.
		double threshold = 6.5;
		boolean flag = true;
		double year = 0;
		double yearDiff =0;
		flag = true;
		double discountFactor = 1;
		double benefit = 0;
		double currentIri = condition.getCurrentIri();
		double previousIri = currentIri;
		double costRM = rucModel.calculateRUCModel(conditionRM).getRucCost();
		double cost = rucModel.calculateRUCModel(condition).getRucCost();
		// Year zero's saving is added undiscounted and at full weight before any prediction, so a
		// section already at or above the threshold returns just this one difference.
		benefit = benefit + (costRM - cost);
		while (currentIri < threshold) {
			// The IRI is captured before stepping so the year that crosses the threshold can be
			// interpolated.
			previousIri = condition.getCurrentIri();
			condition = prediction.predictNextCondition(condition);
			conditionRM = prediction.predictNextCondition(conditionRM);
			costRM = rucModel.calculateRUCModel(conditionRM).getRucCost();
			cost = rucModel.calculateRUCModel(condition).getRucCost();

			currentIri = condition.getCurrentIri();
			if (currentIri > threshold) {
				// Fraction of the final year spent below the threshold, by linear interpolation:
				// with IRI going from 6.0 to 7.0 it is (6.5-6.0)/(7.0-6.0) = 0.5, so the year
				// counter advances by half and that year's saving counts at half weight.
				yearDiff = (threshold - previousIri) / (currentIri - previousIri);
				year += yearDiff;
				flag = false;
			} else {
				yearDiff = 1;
				year += 1;
			}
			// The discount argument is raised to the elapsed, possibly fractional, years, so it
			// acts as a per-year multiplier: 0.9 after 2.5 years gives about 0.768.
			discountFactor = Math.pow(discount, year);
			benefit = benefit + (costRM - cost) * discountFactor * yearDiff;
		}
		return benefit;
	}

	public PlanResults calculateMaintenancePlan(AsphaltCondition roadCondition,
			PlanResult planRM, List<MaintenanceCostParameter> costs,
			double discount, boolean isNormal) {
		// One RWE result per candidate standard, each holding the condition after that treatment
		// and its cost.
		Map<MaintenanceStandardParameter, RWEResult> rweResultMap = rweModel
				.findMaintenanceStandard(roadCondition, costs);
		Set<MaintenanceStandardParameter> keySet = rweResultMap.keySet();
		Map<MaintenanceStandardParameter, RUCResult> rucResultMap = new HashMap<MaintenanceStandardParameter, RUCResult>(
				keySet.size());
		List<PlanResult> results = new ArrayList<PlanResult>();
		for (MaintenanceStandardParameter standard : keySet) {
			// The RUC result of the treated condition also supplies the shared input to the energy
			// and emission models just below.
			RUCResult rucResult = rucModel.calculateRUCModel((AsphaltCondition) rweResultMap.get(
					standard).getRoadConditions());
			rucResultMap.put(standard, rucResult);
			RWEResult rweResult = rweResultMap.get(standard);
			PlanResult result = new PlanResult();
			double usedEnergy = energyModel.calculateEnergyModel(rweResult
					.getRoadConditions(), rucResult
					.getRucResultForEnergyAndEmissionModel());
			EmissionResult emissionResult = emissionModel
					.calculateEmissioModel(rweResult.getRoadConditions(),
							rucResult.getRucResultForEnergyAndEmissionModel());
			result.setMaintenanceStandard(standard);
			// Work quantity from section length and pavement width, scaled by 1000: a length of 2
			// and width of 7 give 14000.
			result.setAmount(roadCondition.getLength() * roadCondition.getPaveWidth() * 1000);
			result.setRwe(rweResult);
			result.setMaintenanceCost(rweResult.getMaintenanceCost());
			// Both conditions are stored as clones rather than as the objects passed around here.
			result.setCurrentCondition(rweResult.getRoadConditions().clone());
			result.setPreviousCondition(roadCondition.clone());
			result.setRucCost(rucResult.getRucCost());
			StringBuilder costRMString = new StringBuilder();
			StringBuilder costString = new StringBuilder();
			StringBuilder benefitString = new StringBuilder();
			StringBuilder yearString = new StringBuilder();
			StringBuilder iriString = new StringBuilder();
			StringBuilder iriString2 = new StringBuilder();
			// Normal mode sums discounted savings over predicted years; otherwise the saving is
			// one RUC difference, untreated minus treated, times the standard's benefit
			// multiplier.
			if(isNormal) {
				result.setBenefit(calculateBenefit(roadCondition, rweResult
						.getRoadConditions(), discount, costRMString, costString, benefitString, yearString, iriString, iriString2));
			} else {
				result.setBenefit(calculateBenefit(rucModel.calculateRUCModel(roadCondition).getRucCost(), rucModel.calculateRUCModel(rweResult.getRoadConditions()).getRucCost(), standard.getMultiplyBenefit()));
			}
			result.setIriString(iriString.toString());
			result.setIriString2(iriString2.toString());
			result.setCostRMString(costRMString.toString());
			result.setCostString(costString.toString());
			result.setBenefitString(benefitString.toString());
			result.setYearString(yearString.toString());
			
			result.setIri(rweResult.getRoadConditions().getCurrentIri());
			// IRI drop scaled by one million and by length: IRI 4.0 falling to 2.5 over length 2
			// gives 1.5 x 1000000 x 2 = 3000000.
			result.setDiri((roadCondition.getCurrentIri() - result.getIri())
					* 1000000 * roadCondition.getLength());
			// Ratios go through validate, so a zero cost or zero IRI drop yields 0 instead of NaN
			// or infinity; Iric and Ciri receive the same quotient.
			result.setBc(validate(result.getBenefit() / result.getMaintenanceCost()));
			result.setIric(validate(result.getDiri() / result.getMaintenanceCost()));
			result.setCiri(validate(result.getDiri() / result.getMaintenanceCost()));
			result.setBiri(validate(result.getBenefit() / result.getDiri()));
			result.setUsedEnergy(usedEnergy);
			result.setEmissionResult(emissionResult);
			// Only the "RM00" standard counts as not maintained; every other code marks a treated
			// plan.
			if (standard.getMaintenanceStandardCode().equals("RM00")) {
				result.setMaintained(false);
			} else {
				result.setMaintained(true);
			}
			results.add(result);
		}
		PlanResults plans = new PlanResults();
		plans.setPlans(results);
		// The baseline plan is passed through unchanged alongside the candidates.
		plans.setPlanRM(planRM);

		return plans;
	}
	/**
	 * Single-year benefit: with untreated cost 120, treated cost 100 and factor 3 it returns 60.
	 */
	private double calculateBenefit(double rucRM, double ruc, double factor) {
		return (rucRM - ruc) * factor;
	}
	/**
	 * Same steps as the list version, but for one standard chosen by its code, returning the
	 * single result instead of a wrapped list.
	 */
	public PlanResult calculateMaintenancePlan(AsphaltCondition roadCondition,
			PlanResult planRM, List<MaintenanceCostParameter> costs,
			double discount, String standardCode, boolean isNormal) {
		MaintenanceStandardParameter standard = standards.getMaintenanceStandard(standardCode);
		RWEResult rweResult = rweModel.findMaintenanceStandard(roadCondition, costs, standard);
		RUCResult rucResult = rucModel.calculateRUCModel((AsphaltCondition) rweResult.getRoadConditions());

		PlanResult result = new PlanResult();
		double usedEnergy = energyModel.calculateEnergyModel(rweResult
				.getRoadConditions(), rucResult
				.getRucResultForEnergyAndEmissionModel());
		EmissionResult emissionResult = emissionModel
				.calculateEmissioModel(rweResult.getRoadConditions(),
						rucResult.getRucResultForEnergyAndEmissionModel());
		result.setMaintenanceStandard(standard);
		result.setAmount(roadCondition.getLength() * roadCondition.getPaveWidth() * 1000);
		result.setRwe(rweResult);
		result.setMaintenanceCost(rweResult.getMaintenanceCost());
		result.setCurrentCondition(rweResult.getRoadConditions().clone());
		result.setPreviousCondition(roadCondition.clone());
		result.setRucCost(rucResult.getRucCost());
		
		StringBuilder costRMString = new StringBuilder();
		StringBuilder costString = new StringBuilder();
		StringBuilder benefitString = new StringBuilder();
		StringBuilder yearString = new StringBuilder();
		StringBuilder iriString = new StringBuilder();
		StringBuilder iriString2 = new StringBuilder();
		if(isNormal) {
			result.setBenefit(calculateBenefit(roadCondition, rweResult
					.getRoadConditions(), discount, costRMString, costString, benefitString, yearString, iriString, iriString2));
		} else {
			result.setBenefit(calculateBenefit(rucModel.calculateRUCModel(roadCondition).getRucCost(), rucModel.calculateRUCModel(rweResult.getRoadConditions()).getRucCost(), standard.getMultiplyBenefit()));
		}
		result.setIriString(iriString.toString());
		result.setIriString2(iriString2.toString());
		result.setCostRMString(costRMString.toString());
		result.setCostString(costString.toString());
		result.setBenefitString(benefitString.toString());
		result.setYearString(yearString.toString());
		
		result.setIri(rweResult.getRoadConditions().getCurrentIri());
		result.setDiri((roadCondition.getCurrentIri() - result.getIri())
				* 1000000 * roadCondition.getLength());
		result.setBc(validate(result.getBenefit() / result.getMaintenanceCost()));
		result.setIric(validate(result.getDiri() / result.getMaintenanceCost()));
		result.setCiri(validate(result.getDiri() / result.getMaintenanceCost()));
		result.setBiri(validate(result.getBenefit() / result.getDiri()));
		result.setUsedEnergy(usedEnergy);
		result.setEmissionResult(emissionResult);
		if (standard.getMaintenanceStandardCode().equals("RM00")) {
			result.setMaintained(false);
		} else {
			result.setMaintained(true);
		}

		return result;
	}

	/**
	 * Baseline for leaving the section untouched: the "RM00" standard taken from the standard map,
	 * zero cost and zero benefit, and the same condition object stored as both current and
	 * previous. Its RUC, energy and emission therefore describe the road as it is.
	 */
	public PlanResult calculateRMPlan(AsphaltCondition roadCondition) {
		PlanResult result = new PlanResult();
		MaintenanceStandardParameter maintenanceStandard = standards
				.getStandardMap().get("RM00");
		RUCResult rucResult = rucModel.calculateRUCModel(roadCondition);
		double usedEnergy = energyModel.calculateEnergyModel(roadCondition,
				rucResult.getRucResultForEnergyAndEmissionModel());

		EmissionResult emissionResult = emissionModel.calculateEmissioModel(
				roadCondition, rucResult
						.getRucResultForEnergyAndEmissionModel());

		result.setMaintenanceStandard(maintenanceStandard);
		result.setMaintenanceCost(0);
		result.setCurrentCondition(roadCondition);
		result.setPreviousCondition(roadCondition);
		result.setRucCost(rucResult.getRucCost());
		result.setBenefit(0);
		result.setIri(roadCondition.getCurrentIri());
		result.setUsedEnergy(usedEnergy);
		result.setEmissionResult(emissionResult);
		result.setMaintained(false);
		return result;
	}

	public DeteriorationResult calculateDeteriorationPlan(
			AsphaltCondition roadCondition, boolean isCalculateEEModel) {
		DeteriorationResult result = new DeteriorationResult();

		// The condition is taken as given, with no treatment applied; only cost, energy and
		// emission are derived from it.
		RUCResult rucResult = rucModel.calculateRUCModel(roadCondition);
		double usedEnergy = energyModel.calculateEnergyModel(roadCondition,
				rucResult.getRucResultForEnergyAndEmissionModel());

		EmissionResult emissionResult = emissionModel.calculateEmissioModel(
				roadCondition, rucResult
						.getRucResultForEnergyAndEmissionModel());
		result.setRoadConditions(roadCondition);
		result.setRucCost(rucResult.getRucCost());
		result.setUsedEnergy(usedEnergy);
		result.setEmissionResult(emissionResult);

		return result;
	}

	/**
	 * 分析User定義的維修計畫，回傳維修工作量、維修費用等結果
	 * @param roadCondition
	 * @param plan
	 * @param rucBefore
	 * @param costs
	 */
	public PlanResult analyseUserDefinedMaintenancePlanResult(
			AsphaltCondition roadCondition, PlanResult plan,
			double rucBefore, List<MaintenanceCostParameter> costs) {
		PlanResult result = new PlanResult();
		// The treatment comes from the given plan's standard rather than from a search over
		// candidates.
		RWEResult rweResult = rweModel.analystRWE(plan
				.getMaintenanceStandard(), roadCondition, costs);
		RUCResult rucResult = rucModel.calculateRUCModel(rweResult
				.getRoadConditions());
		double usedEnergy = energyModel.calculateEnergyModel(rweResult
				.getRoadConditions(), rucResult
				.getRucResultForEnergyAndEmissionModel());
		EmissionResult emissionResult = emissionModel
				.calculateEmissioModel(rweResult.getRoadConditions(),
						rucResult.getRucResultForEnergyAndEmissionModel());
		result.setMaintenanceStandard(rweResult.getMaintenanceStandard());
		result.setMaintenanceCost(rweResult.getMaintenanceCost());
		result.setCurrentCondition(rweResult.getRoadConditions());
		result.setRucCost(rucResult.getRucCost());
		// Benefit uses the caller's pre-work RUC instead of recomputing it, multiplied by the
		// standard's factor, as in the non-normal mode of the plan methods.
		result.setBenefit((rucBefore - rucResult.getRucCost()) * rweResult.getMaintenanceStandard().getMultiplyBenefit());
		
		result.setUsedEnergy(usedEnergy);
		result.setEmissionResult(emissionResult);
		return result;
	}
	/**
	 * For example, 0/0 gives NaN and 5/0 gives infinity, and both become 0, while finite values,
	 * negatives included, pass through unchanged.
	 */
	private double validate(double n) {
		if (Double.isNaN(n) || Double.isInfinite(n)) {
			return 0;
		}
		return n;
	}
}
