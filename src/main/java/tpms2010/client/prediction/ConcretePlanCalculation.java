/*
 * Builds maintenance plan results for concrete sections by chaining four models made from one
 * GlobalParameters. ConcreteRWEModel gives the post-works condition and cost, RUCModel prices road
 * user cost on that condition, and EnergyModel and EmissionModel take RUCModel's intermediate
 * output. Benefit is the road user cost before works minus the cost after. Ratio indicators come
 * from benefit, IRI gain and maintenance cost.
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

public class ConcretePlanCalculation {

	private EnergyModel energyModel;
	private EmissionModel emissionModel;
	private ConcreteRWEModel rweModel;
	private RUCModel rucModel;
	private MaintenanceStandardParameters standards;

	public ConcretePlanCalculation(GlobalParameters globals) {
		standards = globals.getMaintenanceStandardParameters();

		rweModel = new ConcreteRWEModel(globals);
		rucModel = new RUCModel(globals);
		energyModel = new EnergyModel(globals);
		emissionModel = new EmissionModel(globals);
	}

	/**
	 * Calculate benefit of a maintenance plan.
	 */
	public double calculateBenefit(RoadCondition conditionRM, RoadCondition condition) {
		// Runs RUCModel once on each condition; e.g. 120 before and 100 after gives a benefit of
		// 20, and a negative value means the works raised road user cost.
		double costRM1 = rucModel.calculateRUCModel(conditionRM).getRucCost();
		double cost1 = rucModel.calculateRUCModel(condition).getRucCost();

		//(Road User Cost if only routine maintenance applied)-(Road User Cost after this maintenance applied)
		return costRM1 - cost1;
	}

	/**
	 * Calculate all possible maintenance plans for current road condition.
	 */
	public PlanResults calculateMaintenancePlan(ConcreteCondition roadCondition, PlanResult planRM, List<MaintenanceCostParameter> costs, double discount) {

		// Only the standards that ConcreteRWEModel selects for this condition become plans.
		Map<MaintenanceStandardParameter, RWEResult> rweResultMap = rweModel.findMaintenanceStandard(roadCondition, costs);

		Set<MaintenanceStandardParameter> keySet = rweResultMap.keySet();
		Map<MaintenanceStandardParameter, RUCResult> rucResultMap = new HashMap<MaintenanceStandardParameter, RUCResult>(keySet.size());

		List<PlanResult> results = new ArrayList<PlanResult>();

		for (MaintenanceStandardParameter standard : keySet) {

			// Each standard's RUC is computed on its own post-works condition; the cast relies on
			// the RWE model returning a ConcreteCondition.
			RUCResult rucResult = rucModel.calculateRUCModel((ConcreteCondition) rweResultMap.get(standard).getRoadConditions());
			rucResultMap.put(standard, rucResult);

			RWEResult rweResult = rweResultMap.get(standard);
			PlanResult result = new PlanResult();
			// Energy and emission both consume the RUC model's intermediate result, so the RUC
			// call has to come first.
			double usedEnergy = energyModel.calculateEnergyModel(rweResult.getRoadConditions(), rucResult.getRucResultForEnergyAndEmissionModel());
			EmissionResult emissionResult = emissionModel.calculateEmissioModel(rweResult.getRoadConditions(), rucResult.getRucResultForEnergyAndEmissionModel());

			result.setMaintenanceStandard(standard);
			// Treated area in m²: length in km × 1000 × width, e.g. 2 km by 7 m gives 14,000.
			result.setAmount(roadCondition.getLength() * roadCondition.getPaveWidth() * 1000);
			result.setRwe(rweResult);
			result.setMaintenanceCost(rweResult.getMaintenanceCost());
			// Current and previous conditions are stored as clones, not as the RWE result's or
			// caller's own objects.
			result.setCurrentCondition(rweResult.getRoadConditions().clone());
			result.setPreviousCondition(roadCondition.clone());
			result.setRucCost(rucResult.getRucCost());
			result.setBenefit(this.calculateBenefit(roadCondition, rweResult.getRoadConditions()));
			//Delta IRI
			result.setIri(rweResult.getRoadConditions().getCurrentIri());
			// IRI gain is scaled by 1,000,000 and the section length; e.g. IRI 4.0 to 2.5 on 2 km
			// gives 1.5 × 1e6 × 2 = 3,000,000.
			result.setDiri((roadCondition.getCurrentIri() - result.getIri()) * 1000000 * roadCondition.getLength());
			//ratio indicators
			result.setBc(validate(result.getBenefit() / result.getMaintenanceCost()));
			result.setIric(validate(result.getDiri() / result.getMaintenanceCost()));
			result.setCiri(validate(result.getDiri() / result.getMaintenanceCost()));
			result.setBiri(validate(result.getBenefit() / result.getDiri()));
			result.setUsedEnergy(usedEnergy);
			result.setEmissionResult(emissionResult);

			// RM00 is the only code marked as not maintained.
			if (standard.getMaintenanceStandardCode().equals("RM00")) {
				result.setMaintained(false);
			} else {
				result.setMaintained(true);
			}

			results.add(result);

		}

		PlanResults plans = new PlanResults();
		plans.setPlans(results);
		plans.setPlanRM(planRM);

		return plans;

	}

	/**
	 * Looks the standard up by code, skips selection and fills the same PlanResult fields as the
	 * loop in the list version.
	 */
	public PlanResult calculateMaintenancePlan(ConcreteCondition roadCondition, PlanResult planRM, List<MaintenanceCostParameter> costs, double discount,
			String standardCode) {

		MaintenanceStandardParameter standard = standards.getMaintenanceStandard(standardCode);

		RWEResult rweResult = rweModel.findMaintenanceStandard(roadCondition, costs, standard);
		RUCResult rucResult = rucModel.calculateRUCModel((ConcreteCondition) rweResult.getRoadConditions());

		PlanResult result = new PlanResult();
		double usedEnergy = energyModel.calculateEnergyModel(rweResult.getRoadConditions(), rucResult.getRucResultForEnergyAndEmissionModel());
		EmissionResult emissionResult = emissionModel.calculateEmissioModel(rweResult.getRoadConditions(), rucResult.getRucResultForEnergyAndEmissionModel());

		result.setMaintenanceStandard(standard);
		result.setAmount(roadCondition.getLength() * roadCondition.getPaveWidth() * 1000);
		result.setRwe(rweResult);
		result.setMaintenanceCost(rweResult.getMaintenanceCost());
		result.setCurrentCondition(rweResult.getRoadConditions().clone());
		result.setPreviousCondition(roadCondition.clone());
		result.setRucCost(rucResult.getRucCost());
		result.setBenefit(this.calculateBenefit(roadCondition, rweResult.getRoadConditions()));
		//Delta IRI
		result.setIri(rweResult.getRoadConditions().getCurrentIri());
		result.setDiri((roadCondition.getCurrentIri() - result.getIri()) * 1000000 * roadCondition.getLength());
		//ratio indicators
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
	 * Calculate the maintenance result based on RM maintenance standard.
	 */
	public PlanResult calculateRMPlan(ConcreteCondition roadCondition) {
		// The caller's condition object is stored directly as both current and previous condition,
		// with zero cost and benefit; Diri, amount and the ratio indicators are not set here.
		PlanResult result = new PlanResult();

		MaintenanceStandardParameter maintenanceStandard = standards.getStandardMap().get("RM00");
		RUCResult rucResult = rucModel.calculateRUCModel(roadCondition);
		double usedEnergy = energyModel.calculateEnergyModel(roadCondition, rucResult.getRucResultForEnergyAndEmissionModel());
		EmissionResult emissionResult = emissionModel.calculateEmissioModel(roadCondition, rucResult.getRucResultForEnergyAndEmissionModel());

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

	public DeteriorationResult calculateDeteriorationPlan(ConcreteCondition roadCondition, boolean isCalculateEEModel) {

		// Records RUC, energy and emission for a condition with no works applied.
		DeteriorationResult result = new DeteriorationResult();
		RUCResult rucResult = rucModel.calculateRUCModel(roadCondition);
		double usedEnergy = energyModel.calculateEnergyModel(roadCondition, rucResult.getRucResultForEnergyAndEmissionModel());
		EmissionResult emissionResult = emissionModel.calculateEmissioModel(roadCondition, rucResult.getRucResultForEnergyAndEmissionModel());

		result.setRoadConditions(roadCondition);
		result.setRucCost(rucResult.getRucCost());
		result.setUsedEnergy(usedEnergy);
		result.setEmissionResult(emissionResult);

		return result;
	}

	/**
	 * For a user-defined maintenance plan, only its RUC difference is calculated by this method.
	 */
	public PlanResult analyseUserDefinedMaintenancePlanResult(ConcreteCondition roadCondition, PlanResult plan, double rucBefore,
			List<MaintenanceCostParameter> costs) {

		//result
		PlanResult result = new PlanResult();
		// Applies the plan's standard directly through analystRWE, with no trigger check.
		RWEResult rweResult = rweModel.analystRWE(plan.getMaintenanceStandard(), roadCondition, costs);
		RUCResult rucResult = rucModel.calculateRUCModel(rweResult.getRoadConditions());
		double usedEnergy = energyModel.calculateEnergyModel(rweResult.getRoadConditions(), rucResult.getRucResultForEnergyAndEmissionModel());
		EmissionResult emissionResult = emissionModel.calculateEmissioModel(rweResult.getRoadConditions(), rucResult.getRucResultForEnergyAndEmissionModel());

		result.setMaintenanceStandard(rweResult.getMaintenanceStandard());
		result.setMaintenanceCost(rweResult.getMaintenanceCost());
		result.setCurrentCondition(rweResult.getRoadConditions());
		result.setRucCost(rucResult.getRucCost());
		// Uses the supplied rucBefore instead of calculateBenefit and scales it by the standard's
		// multiplier; e.g. 150 before, 110 after and multiplier 0.5 give 20.
		result.setBenefit((rucBefore - rucResult.getRucCost()) * rweResult.getMaintenanceStandard().getMultiplyBenefit());
		result.setUsedEnergy(usedEnergy);
		result.setEmissionResult(emissionResult);

		return result;
	}

	private double validate(double n) {
		// Any finite value passes through unchanged; NaN and either infinity become 0.
		if (Double.isNaN(n) || Double.isInfinite(n)) {
			return 0;
		} else {
			return n;
		}
	}
}
