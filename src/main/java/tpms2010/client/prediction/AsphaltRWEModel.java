/*
 * Predicts what each asphalt maintenance standard does to a road section and what it costs.
 * findMaintenanceStandard keeps each asphalt standard that is either RM00 or passes isTrigger,
 * then hands it to analystRWE. analystRWE works on a clone of the condition: it resets distress
 * values, predicts a new IRI with the slurry seal, overlay or recycling formula, and prices the
 * works through calculateMaintenanceCost. The constructor reads the model coefficients once from
 * MiscParameter into fields that these formulas share.
 */
package tpms2010.client.prediction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tpms2010.share.data.parameter.global.FuelParameter;
import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.global.MiscParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceConditionParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceCostParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceCriterionParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameters;

public class AsphaltRWEModel {

	/**
	 * Slope used by both the overlay and the recycling formula for the IRI drop up to breakpoint
	 * a1; it also caps the slope a3 used above that breakpoint.
	 */
	private double OVERLAY_A0;
	/**
	 * Assigned outright as the new IRI after RB works, whatever the IRI was before.
	 */
	private double IRI_AFTER_REHABILITATION;
	private double DEFAULT_LOWER_BOUND_IRI_AFTER_SLURRY_SEAL;//for maintenance standard SS
	private double DEFAULT_LOWER_BOUND_IRI_AFTER_OVERLAY;//for maintenance standard OL, RCL

	private double RWE_SS_MODEL_A0;//The coefficient a0 in RWE slurry seal model.
	private double RWE_SS_MODEL_A1;//The coefficient a1 in RWE slurry seal model.
	private double RWE_SS_MODEL_A2;//The coefficient a2 in RWE slurry seal model.

	private GlobalParameters globalParameters;
	/**
	 * Cached here for isTrigger; findMaintenanceStandard fetches the same parameters again through
	 * globalParameters on each call.
	 */
	private MaintenanceStandardParameters standards;

	/**
	 * Every coefficient is copied into a primitive field here, so a later change to the
	 * MiscParameter table does not reach an instance that already exists.
	 */
	public AsphaltRWEModel(GlobalParameters globalParameters) {
		super();
		this.globalParameters = globalParameters;
		standards = globalParameters.getMaintenanceStandardParameters();

		MiscParameter miscParameter = globalParameters.getMiscParameter();
		OVERLAY_A0 = miscParameter.get("RWE_OVERLAY_A0");
		IRI_AFTER_REHABILITATION = miscParameter.get("DEFAULT_IRI_AFTER_REHABILITATION");
		DEFAULT_LOWER_BOUND_IRI_AFTER_SLURRY_SEAL = miscParameter.get("DEFAULT_LOWER_BOUND_IRI_AFTER_SLURRY_SEAL");
		DEFAULT_LOWER_BOUND_IRI_AFTER_OVERLAY = miscParameter.get("DEFAULT_LOWER_BOUND_IRI_AFTER_OVERLAY");
		RWE_SS_MODEL_A0 = miscParameter.get("RWE_SS_MODEL_A0");
		RWE_SS_MODEL_A1 = miscParameter.get("RWE_SS_MODEL_A1");
		RWE_SS_MODEL_A2 = miscParameter.get("RWE_SS_MODEL_A2");

	}

	/**
	 * Returns one RWEResult per selected asphalt standard, keyed by the standard in a HashMap, so
	 * callers get no meaningful iteration order.
	 */
	protected Map<MaintenanceStandardParameter, RWEResult> findMaintenanceStandard(AsphaltCondition roadCondition,
			List<MaintenanceCostParameter> costs) {

		Map<MaintenanceStandardParameter, RWEResult> results = new HashMap<MaintenanceStandardParameter, RWEResult>();

		MaintenanceStandardParameters maintenanceStandards = globalParameters.getMaintenanceStandardParameters();
		for (MaintenanceStandardParameter standard : maintenanceStandards.getStandardMap().values()) {
			if (standard.isAsphaltStandard()) {
				// Checking RM00 first means the routine standard never goes through the condition
				// lookup in isTrigger.
				if (standard.getMaintenanceStandardCode().equals("RM00") || isTrigger(standard, roadCondition)) {
					results.put(standard, analystRWE(standard, roadCondition, costs));
				}
			}
		}

		return results;
	}

	/**
	 * Skips the trigger test and evaluates the given standard directly.
	 */
	protected RWEResult findMaintenanceStandard(AsphaltCondition roadCondition,
			List<MaintenanceCostParameter> costs, MaintenanceStandardParameter standard) {
		return analystRWE(standard, roadCondition, costs);
	}

	/**
	 * The caller's roadCondition is not modified: every reset goes to the clone stored in the
	 * result, and the original supplies the before-works crack and layer thicknesses. An RCL type
	 * code matches no populated branch, so its result carries only the standard and the unchanged
	 * clone.
	 */
	public RWEResult analystRWE(MaintenanceStandardParameter standard, AsphaltCondition roadCondition,
			List<MaintenanceCostParameter> costs) {

		RWEResult result = new RWEResult();

		double length = roadCondition.getLength();
		double width = roadCondition.getPaveWidth();


		AsphaltCondition roadCondition2 = (AsphaltCondition) roadCondition.clone();
		result.setMaintenanceStandard(standard);
		result.setRoadConditions(roadCondition2);

		if (standard.getMaintenanceStandardTypeCode().equals("RM")) {
			// Routine maintenance leaves the cloned condition as it was and costs nothing.
			result.setMaintenanceCost(0.0);

		} else if (standard.getMaintenanceStandardTypeCode().equals("SS")) {

			// For slurry seal, value1 is passed as the seal thickness Hsl.
			double iriAw = this.calculateSlurrySealModel(roadCondition.getCurrentIri(), standard.getValue1());
			roadCondition2.setCurrentIri(iriAw);
			roadCondition2.setIcaAge(-1);
			roadCondition2.setCurrentCrack(0.0);
			roadCondition2.setPreviousCrack(roadCondition.getCurrentCrack());
			roadCondition2.setRavArea(0.0);
			roadCondition2.setHsnew(0.0);
			// A slurry seal adds no structural layer: hsnew becomes 0 and the old new and old
			// thicknesses are summed into hsold, e.g. hsnew 5 and hsold 10 give hsold 15.
			roadCondition2.setHsold(roadCondition.getHsnew() + roadCondition.getHsold());
			roadCondition2.setAge2(0);

			result.setMaintenanceCost(calculateMaintenanceCost(standard, costs, length, width));
		} else if (standard.getMaintenanceStandardTypeCode().equals("OL")) {
			String standardCode = standard.getMaintenanceStandardCode();
			// Recycling codes share the OL type code; their offset is used only when the predicted
			// IRI falls below the overlay lower bound.
			if (standardCode.equals("RCL5") || standardCode.equals("RCL10")) {
				double offset = 0.0;
				if (standardCode.equals("RCL5")) {
					offset = FuelParameter.RCL5CM;
				} else if (standardCode.equals("RCL10")) {
					offset = FuelParameter.RCL10CM;
				}
				double iriAw = this.calculateRecyclingModel(roadCondition2.getCurrentIri(), standard.getValue1(), offset);
				roadCondition2.setCurrentIri(iriAw);
				roadCondition2.setIcaAge(-1);
				roadCondition2.setCurrentCrack(0.0);
				roadCondition2.setPreviousCrack(roadCondition.getCurrentCrack());
				roadCondition2.setRavArea(0.0);
				roadCondition2.setEdgeBreak(0.0);
				roadCondition2.setPholeNum(0.0);
				roadCondition2.setRutLane(0.0);
				// The overlay thickness value1 becomes the new top layer, laid over the summed
				// older layers.
				roadCondition2.setHsnew(standard.getValue1());
				roadCondition2.setHsold(roadCondition.getHsnew() + roadCondition.getHsold());
				roadCondition2.setAge2(0);
				roadCondition2.setAge3(0);

				result.setMaintenanceCost(calculateMaintenanceCost(standard, costs, length, width));
			} else {
				double iriAw = this.calculateOverlayModel(roadCondition2.getCurrentIri(), standard.getValue1());
				roadCondition2.setCurrentIri(iriAw);
				roadCondition2.setIcaAge(-1);
				roadCondition2.setCurrentCrack(0.0);
				roadCondition2.setPreviousCrack(roadCondition.getCurrentCrack());
				roadCondition2.setRavArea(0.0);
				roadCondition2.setEdgeBreak(0.0);
				roadCondition2.setPholeNum(0.0);
				roadCondition2.setRutLane(0.0);
				roadCondition2.setHsnew(standard.getValue1());
				roadCondition2.setHsold(roadCondition.getHsnew() + roadCondition.getHsold());
				roadCondition2.setAge2(0);
				roadCondition2.setAge3(0);

				result.setMaintenanceCost(calculateMaintenanceCost(standard, costs, length, width));
			}

		} else if (standard.getMaintenanceStandardTypeCode().equals("RCL")) {

		} else if (standard.getMaintenanceStandardTypeCode().equals("RB")) {
			// Reconstruction sets a fixed IRI and clears hsold and previousCrack. Unlike the other
			// branches, it leaves hsnew as cloned.
			roadCondition2.setCurrentIri(IRI_AFTER_REHABILITATION);
			roadCondition2.setIcaAge(-1);
			roadCondition2.setCurrentCrack(0.0);
			roadCondition2.setPreviousCrack(0.0);
			roadCondition2.setRavArea(0.0);
			roadCondition2.setEdgeBreak(0.0);
			roadCondition2.setPholeNum(0.0);
			roadCondition2.setRutLane(0.0);
			roadCondition2.setHsold(0.0);
			roadCondition2.setAge2(0);
			roadCondition2.setAge3(0);

			result.setMaintenanceCost(calculateMaintenanceCost(standard, costs, length, width));
		}

		return result;

	}

	/**
	 * Uses the first cost entry whose code matches the standard. If none matches, matchingCost stays
	 * null and the multiplication throws NullPointerException.
	 */
	private double calculateMaintenanceCost(MaintenanceStandardParameter standard, List<MaintenanceCostParameter> costs,
			double length, double width) {

		MaintenanceCostParameter matchingCost = null;
		for (MaintenanceCostParameter cost : costs) {
			// The match is on the exact standard code, so the first entry in the list wins over
			// any later duplicate; e.g. a cost of 200 per m² on 2 km by 7 m gives 200 × 2000 × 7 =
			// 2,800,000.
			if (cost.getMaintenanceStandardCode().equals(standard.getMaintenanceStandardCode())) {
				matchingCost = cost;
				break;
			}
		}

		//The maintenance cost is given per m^2; length is in km.
		return (matchingCost.getCost() * length * 1000 * width);
	}

	/**
	 * Same formula as calculateOverlayModel, except that the IRI drop is multiplied by 1.2 and the
	 * floor case subtracts the offset. With HSNEWaw 50: a1 = max(4, 2.1·e^0.95 ≈ 5.43) = 5.43, a2
	 * = 1 + 0.018·50 = 1.9, a3 = min(OVERLAY_A0, 0.35).
	 */
	private double calculateRecyclingModel(double iriBw, double HSNEWaw, double offset) {
		double a1 = Math.max(4, 2.1 * Math.exp(0.019 * HSNEWaw));
		double a2 = 1 + 0.018 * Math.max(0, 100 - HSNEWaw);
		double a3 = Math.min(OVERLAY_A0, Math.max(0, 0.01 * HSNEWaw - 0.15));

		double deltaIri = Math.max(0, OVERLAY_A0 * (Math.min(a1, iriBw) - a2) + a3 * Math.max(0, iriBw - a1));
		double result = iriBw - 1.2 * deltaIri;

		// Below the floor, the result is the floor or iriBw minus the offset, whichever is lower.
		// IRI can therefore drop under the floor only by the offset taken from the before-works
		// value.
		if (result < DEFAULT_LOWER_BOUND_IRI_AFTER_OVERLAY) {
			return Math.min(DEFAULT_LOWER_BOUND_IRI_AFTER_OVERLAY, iriBw - offset);
		}

		return result;
	}

	private double calculateOverlayModel(double iriBw, double HSNEWaw) {
		double a1 = Math.max(4, 2.1 * Math.exp(0.019 * HSNEWaw));
		double a2 = 1 + 0.018 * Math.max(0, 100 - HSNEWaw);
		double a3 = Math.min(OVERLAY_A0, Math.max(0, 0.01 * HSNEWaw - 0.15));

		// Worked example with iriBw 6, HSNEWaw 50 and OVERLAY_A0 0.5: 0.5·(5.43 − 1.9) = 1.765,
		// plus 0.35·(6 − 5.43) ≈ 0.20, so the drop is about 1.97. Overlay then gives about 4.03,
		// and recycling gives 6 − 1.2·1.97 ≈ 3.64.
		double deltaIri = Math.max(0, OVERLAY_A0 * (Math.min(a1, iriBw) - a2) + a3 * Math.max(0, iriBw - a1));
		double result = iriBw - deltaIri;

		// Because the minimum is taken, a section that is already below the floor keeps its
		// before-works IRI instead of being raised to the floor; e.g. floor 2 and iriBw 1.8 give
		// 1.8.
		if (result < DEFAULT_LOWER_BOUND_IRI_AFTER_OVERLAY) {
			return Math.min(DEFAULT_LOWER_BOUND_IRI_AFTER_OVERLAY, iriBw);
		}

		return result;
	}

	private double calculateSlurrySealModel(double iriBw, double Hsl) {

		// The drop is a0·(iriBw − a1), capped at a2·Hsl and never negative. With a0 0.5, a1 2, a2
		// 0.1, iriBw 4 and Hsl 10: min(1, 1) = 1, so the result is 3.
		double result = iriBw - Math.max(0, Math.min(RWE_SS_MODEL_A0 * (iriBw - RWE_SS_MODEL_A1), RWE_SS_MODEL_A2 * Hsl));

		if (result < DEFAULT_LOWER_BOUND_IRI_AFTER_SLURRY_SEAL) {
			return Math.min(DEFAULT_LOWER_BOUND_IRI_AFTER_SLURRY_SEAL, iriBw);
		}

		return result;
	}

	/**
	 * Reads the standard's criteria in list order as an OR of AND groups. An OR link adds the
	 * current group to isTrigger and starts a new group, AND folds into the current group, and
	 * NONE replaces it. Names map to IRI, cracking, lane rutting, age3, raveling area and total
	 * AADT; an unknown name reuses the previous criterionResult.
	 */
	private boolean isTrigger(MaintenanceStandardParameter standard, AsphaltCondition roadCondition) {

		boolean isTrigger = false;
		boolean groupResult = false;
		boolean criterionResult = false;

		MaintenanceConditionParameter condition = standards.getConditionMap().get(standard.getMaintenanceStandardCode());
		List<MaintenanceCriterionParameter> criterions = condition.getCriterions();

		for (int i = 0; i < criterions.size(); i++) {
			MaintenanceCriterionParameter criterion = criterions.get(i);
			String link = criterion.getLink();

			if (criterion.getName().equals("IRI")) {
				criterionResult = criterion.getCondition().isSatisfied(roadCondition.getCurrentIri());
			} else if (criterion.getName().equals("CRACKING")) {
				criterionResult = criterion.getCondition().isSatisfied(roadCondition.getCurrentCrack());
			} else if (criterion.getName().equals("RUTTING")) {
				criterionResult = criterion.getCondition().isSatisfied(roadCondition.getRutLane());
			} else if (criterion.getName().equals("INTERVAL")) {
				criterionResult = criterion.getCondition().isSatisfied(roadCondition.getAge3());
			} else if (criterion.getName().equals("RAVELING")) {
				criterionResult = criterion.getCondition().isSatisfied(roadCondition.getRavArea());
			} else if (criterion.getName().equals("AADT")) {
				criterionResult = criterion.getCondition().isSatisfied(roadCondition.calculateAADTTotal());
			}

			if (link.equals("AND")) {
				// groupResult starts false, so a first criterion linked with AND leaves its group
				// false.
				groupResult = groupResult && criterionResult;
			} else if (link.equals("OR")) {
				isTrigger = isTrigger || groupResult;
				groupResult = criterionResult;

			} else if (link.equals("NONE")) {
				groupResult = criterionResult;
			}
		}

		// The last open group is added after the loop, because only an OR link flushes a group.
		isTrigger = isTrigger || groupResult;

		return isTrigger;
	}
}
