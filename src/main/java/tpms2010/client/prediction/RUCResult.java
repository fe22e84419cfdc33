/*
 * Carries the output of calculateRUCModel: the yearly segment cost and a map from each vehicle
 * type key to that type's energy and emission quantities. The map starts empty rather than null.
 */
package tpms2010.client.prediction;

import java.util.HashMap;
import java.util.Map;

public class RUCResult {
	private double rucCost;
	private Map<Integer, RUCResultEE> rucResultForEnergyAndEmissionModel = new HashMap<Integer, RUCResultEE>(11);
	
	public double getRucCost() {
		return rucCost;
	}
	public void setRucCost(double rucCost) {
		this.rucCost = rucCost;
	}
	public Map<Integer, RUCResultEE> getRucResultForEnergyAndEmissionModel() {
		return rucResultForEnergyAndEmissionModel;
	}
	public void setRucResultForEnergyAndEmissionModel(
			Map<Integer, RUCResultEE> rucResultForEnergyAndEmissionModel) {
		this.rucResultForEnergyAndEmissionModel = rucResultForEnergyAndEmissionModel;
	}
}
