/*
 * Prices candidate maintenance treatments for a concrete road section and predicts the condition
 * each one leaves behind. findMaintenanceStandard walks the concrete standards from the global
 * parameters and keeps those that isTrigger accepts, with "RM00" kept without a check. analystRWE
 * splits a combined standard code on "+" and adds the cost of each sub-code from the supplied cost
 * list. It applies each sub-code's repair to a clone of the condition and then adjusts the clone's
 * IRI. isTrigger looks up the standard's criteria by code and folds them into one boolean using
 * each criterion's AND/OR/NONE link.
 */
package tpms2010.client.prediction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.maintenance.MaintenanceConditionParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceCostParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceCriterionParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameter;
import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameters;

public class ConcreteRWEModel {
	/**
	 * Regex matching a literal plus sign, needed because split takes a regex and a bare "+" is a
	 * quantifier; "FD+JS" splits into "FD" and "JS".
	 */
	private static final String STANDARD_SEPARATOR = "[+]";
	private GlobalParameters global;
	/**
	 * Read once in the constructor and used only by isTrigger to find each standard's trigger
	 * criteria.
	 */
	private MaintenanceStandardParameters standards;

	public ConcreteRWEModel(GlobalParameters global) {
		this.global = global;
		standards = global.getMaintenanceStandardParameters();
	}

	/**
	 * Returns an entry only for concrete standards that are "RM00" or whose criteria fire; keys
	 * are the standard objects, and standards that are not triggered are simply absent.
	 */
	protected Map<MaintenanceStandardParameter, RWEResult> findMaintenanceStandard(ConcreteCondition roadCondition,
			List<MaintenanceCostParameter> costs) {
		Map<MaintenanceStandardParameter, RWEResult> results = new HashMap<MaintenanceStandardParameter, RWEResult>();
		MaintenanceStandardParameters maintenanceStandards = global.getMaintenanceStandardParameters();
		for (MaintenanceStandardParameter standard : maintenanceStandards.getStandardMap().values()) {
			if (!standard.isConcreteStandard())
				continue;
			if (standard.getMaintenanceStandardCode().equals("RM00")) {
				results.put(standard, analystRWE(standard, roadCondition, costs));
			} else {
				if (isTrigger(standard, roadCondition)) {
					results.put(standard, analystRWE(standard, roadCondition, costs));
				}
			}
		}
		return results;
	}

	/**
	 * Evaluates one given standard directly, with no concrete-standard or trigger check.
	 */
	protected RWEResult findMaintenanceStandard(ConcreteCondition roadCondition, List<MaintenanceCostParameter> costs, MaintenanceStandardParameter standard) {
		return analystRWE(standard, roadCondition, costs);
	}

	/**
	 * Only the clone is changed, and it is the same object stored in the result, so repairs
	 * written below show up there. Sub-codes other than the five handled add neither cost nor
	 * repair. Every branch reads the untouched original, so sub-codes do not see each other's
	 * repairs, and where two write the same field the later one in the code string wins.
	 */
	public RWEResult analystRWE(MaintenanceStandardParameter standard, ConcreteCondition roadCondition, List<MaintenanceCostParameter> costs) {
		RWEResult result = new RWEResult();
		double length = roadCondition.getLength();
		double width = roadCondition.getPaveWidth();
		// Cloning keeps the input intact so the before and after IRI can be compared below.
		ConcreteCondition roadCondition2 = (ConcreteCondition) roadCondition.clone();
		result.setMaintenanceStandard(standard);
		result.setRoadConditions(roadCondition2);

		// sum the cost of each sub-standard and update the repaired condition
		String standardCode = standard.getMaintenanceStandardCode();
		String[] standardCodes = standardCode.split(STANDARD_SEPARATOR);
		double costSum = 0;
		for (String standardCodeTemp : standardCodes) {
			// Charges for the whole number of high cracks and leaves only the fractional parts of
			// both crack fields; hiCrack 3.7 is charged as 3 units and 0.7 remains.
			if (standardCodeTemp.equals("FD")) {
				double hiCrack = roadCondition.getHiCracking();
				double cracking = roadCondition.getCracking();
				int hiCrackInt = (int) hiCrack;
				int crackingInt = (int) cracking;
				costSum += calculateMaintenanceCostByCount(standardCodeTemp, hiCrackInt, costs);
				roadCondition2.setHiCracking(hiCrack - hiCrackInt);
				roadCondition2.setCracking(cracking - crackingInt);
			} else if (standardCodeTemp.equals("RC")) {
				costSum += calculateMaintenanceCostByArea(standardCodeTemp, length, width, costs);
				roadCondition2.setHiCracking(0);
				roadCondition2.setCracking(0);
				roadCondition2.setFaulting(0);
				roadCondition2.setSpalling(0);
			} else if (standardCodeTemp.equals("PD")) {
				double spalling = roadCondition.getSpalling();
				int spallingInt = (int) spalling;
				// The whole spalling percentage scales the area cost; spalling 12.5 charges 12% of
				// the area cost and leaves 0.5.
				costSum += calculateMaintenanceCostByArea(standardCodeTemp, length, width, costs) * spallingInt * 0.01;
				roadCondition2.setSpalling(spalling - spallingInt);
			} else if (standardCodeTemp.equals("SS")) {
				double voids = roadCondition.getVoids();
				double numOfFaulting = roadCondition.getNumOfFaulting();
				// When voids is zero the faulting count stands in; with voids 0, 4 faults and 2
				// low cracks, 6 units are charged.
				voids = voids != 0 ? voids : numOfFaulting;
				double lowCrack = roadCondition.getLowCracking();
				double count = voids + lowCrack;
				costSum += calculateMaintenanceCostByCount(standardCodeTemp, count, costs);
				roadCondition2.setVoids(0);
				roadCondition2.setLowCracking(0);
				roadCondition2.setNumOfFaulting(0);
				roadCondition2.setFaulting(0);
			} else if (standardCodeTemp.equals("JS")) {
				double jointSealDamage = roadCondition.getJointSealDamage();
				int jointSealAge = roadCondition.getJointSealAge();
				// Seals aged 5 or more are charged as 100 units and fully renewed; younger seals
				// are charged per damaged unit, and only the damage is cleared while the age is
				// kept.
				if (jointSealAge >= 5) {
					costSum += calculateMaintenanceCostByCount(standardCodeTemp, 100, costs);
					roadCondition2.setJointSealAge(0);
					roadCondition2.setJointSealDamage(0);
				} else {
					costSum += calculateMaintenanceCostByCount(standardCodeTemp, jointSealDamage, costs);
					roadCondition2.setJointSealDamage(0);
				}
			}
		}
		// calculate IRI
		double iri1 = ConcreteCondition.calculateIri(roadCondition.getFaulting() / 100, roadCondition.getSpalling(), roadCondition.getCracking(), 100.0 / 3, 1);
		double iri2 = ConcreteCondition.calculateIri(roadCondition2.getFaulting() / 100, roadCondition2.getSpalling(), roadCondition2.getCracking(), 100.0 / 3, 1);
		// The drop in modelled IRI between the original and the repaired condition, using the same
		// fixed arguments for both, is taken off the measured current IRI rather than replacing
		// it.
		double dIri = iri1 - iri2;
		roadCondition2.setCurrentIri(roadCondition.getCurrentIri() - dIri);
		// A substring test on the whole code, so any combination containing OL or RC sets IRI to
		// exactly 2.0 whatever the computed drop.
		if (standardCode.contains("OL") || standardCode.contains("RC")) {
			roadCondition2.setCurrentIri(2.0);
		}

		result.setMaintenanceCost(costSum);

		return result;
	}

	/**
	 * Uses the first cost entry whose code matches, or 0 when none matches, times the count.
	 */
	private double calculateMaintenanceCostByCount(String standardCode, double count, List<MaintenanceCostParameter> costs) {
		double cost = 0;
		for (MaintenanceCostParameter costTemp : costs) {
			if (costTemp.getMaintenanceStandardCode().equals(standardCode)) {
				cost = costTemp.getCost();
				break;
			}
		}

		return cost * count;
	}

	/**
	 * Unit cost times length times width times 1000; length 2, width 7 and unit cost 5 give 70000.
	 */
	private double calculateMaintenanceCostByArea(String standardCode, double length, double width, List<MaintenanceCostParameter> costs) {
		double cost = 0;
		for (MaintenanceCostParameter costTemp : costs) {
			if (costTemp.getMaintenanceStandardCode().equals(standardCode)) {
				cost = costTemp.getCost();
				break;
			}
		}
		return cost * length * width * 1000;
	}

	/**
	 * Returns false when the standard has no condition entry and true when its criterion list is
	 * empty. A name matching no branch leaves criterionResult at the previous criterion's value.
	 */
	private boolean isTrigger(MaintenanceStandardParameter standard, ConcreteCondition roadCondition) {
		boolean isTrigger = false;
		boolean groupResult = false;
		boolean criterionResult = false;
		MaintenanceConditionParameter condition = standards.getConditionMap().get(standard.getMaintenanceStandardCode());
		if (condition == null)
			return false;
		List<MaintenanceCriterionParameter> criterions = condition.getCriterions();
		if (criterions.isEmpty()) {
			return true;
		}
		for (int i = 0; i < criterions.size(); i++) {
			MaintenanceCriterionParameter criterion = criterions.get(i);
			String link = criterion.getLink();

			if (criterion.getName().equals("CRACKING")) {
				// The integer parts gate the test while the unrounded sum is tested; high 0.6 plus
				// low 0.7 gives 0 + 0, so the result is false even though the sum is 1.3.
				int hiCrackingInt = (int) roadCondition.getHiCracking();
				int lowCrackingInt = (int) roadCondition.getLowCracking();
				if (hiCrackingInt + lowCrackingInt > 0) {
					criterionResult = criterion.getCondition().isSatisfied(roadCondition.getHiCracking() + roadCondition.getLowCracking());
				} else {
					criterionResult = false;
				}
			} else if (criterion.getName().equals("SPALLING")) {
				// Like the other gated names, values below 1 never satisfy, even against a lower
				// threshold; JOINT_SEAL_DAMAGE, NUM_OF_FAULTING and IRI have no such gate.
				int spallingInt = (int) roadCondition.getSpalling();
				if (spallingInt > 0) {
					criterionResult = criterion.getCondition().isSatisfied(roadCondition.getSpalling());
				} else {
					criterionResult = false;
				}
			} else if (criterion.getName().equals("FAULTING")) {
				int faultingInt = (int) roadCondition.getFaulting();
				if (faultingInt > 0) {
					criterionResult = criterion.getCondition().isSatisfied(roadCondition.getFaulting());
				} else {
					criterionResult = false;
				}
			} else if (criterion.getName().equals("HI_CRACKING")) {
				int hiCrackingInt = (int) roadCondition.getHiCracking();
				if (hiCrackingInt > 0) {
					criterionResult = criterion.getCondition().isSatisfied(roadCondition.getHiCracking());
				} else {
					criterionResult = false;
				}
			} else if (criterion.getName().equals("JOINT_SEAL_DAMAGE")) {
				criterionResult = criterion.getCondition().isSatisfied(roadCondition.getJointSealDamage());
			} else if (criterion.getName().equals("LOW_CRACKING")) {
				int lowCrackingInt = (int) roadCondition.getLowCracking();
				if (lowCrackingInt > 0) {
					criterionResult = criterion.getCondition().isSatisfied(roadCondition.getLowCracking());
				} else {
					criterionResult = false;
				}
			} else if (criterion.getName().equals("NUM_OF_FAULTING")) {
				criterionResult = criterion.getCondition().isSatisfied(roadCondition.getNumOfFaulting());
			} else if (criterion.getName().equals("IRI")) {
				criterionResult = criterion.getCondition().isSatisfied(roadCondition.getCurrentIri());
			}

			// combine with the previous criteria by the link type
			if (link.equals("AND")) {
				// AND narrows the current group; because groupResult starts false, a first
				// criterion linked by AND can never be true.
				groupResult = groupResult && criterionResult;
			} else if (link.equals("OR")) {
				// OR closes the current group into isTrigger and opens a new one, so A NONE, B
				// AND, C OR evaluates as (A && B) || C.
				isTrigger = isTrigger || groupResult;
				groupResult = criterionResult;
			} else if (link.equals("NONE")) {
				groupResult = criterionResult;
			}
		}

		// Folds in the last open group, which no later OR has closed.
		isTrigger = isTrigger || groupResult;

		return isTrigger;
	}
}
