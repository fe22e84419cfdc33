/*
 * Holds the outcome of one deterioration step: the predicted road condition, the road user cost,
 * the energy used and the emissions, set and read through plain accessors.
 */
package tpms2010.client.prediction;

public class DeteriorationResult {
	private RoadCondition roadCondition;
	private double rucCost;
	private double usedEnergy;
	private EmissionResult emissionResult;

	public EmissionResult getEmissionResult() {
		return emissionResult;
	}

	public void setEmissionResult(EmissionResult emissionResult) {
		this.emissionResult = emissionResult;
	}

	public RoadCondition getRoadConditions() {
		return roadCondition;
	}

	/**
	 * Stores the given reference itself, not a copy.
	 */
	public void setRoadConditions(RoadCondition roadConditions) {
		this.roadCondition = roadConditions;
	}

	public double getRucCost() {
		return rucCost;
	}

	public void setRucCost(double rucCost) {
		this.rucCost = rucCost;
	}

	public double getUsedEnergy() {
		return usedEnergy;
	}

	public void setUsedEnergy(double usedEnergy) {
		this.usedEnergy = usedEnergy;
	}
}
