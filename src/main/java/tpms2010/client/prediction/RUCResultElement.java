/*
 * Pairs a maintenance standard with a maintenance cost and the road condition they apply to,
 * through plain accessors. The road condition accessors are named RoadConditions, plural, and the
 * standard's accessors drop the field's leading a.
 */
package tpms2010.client.prediction;

import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameter;

public class RUCResultElement {
	private MaintenanceStandardParameter aMaintenanceStandard;
	private double maintenanceCost;
	private RoadCondition roadCondition;
	
	public MaintenanceStandardParameter getMaintenanceStandard() {
		return aMaintenanceStandard;
	}
	public void setMaintenanceStandard(
			MaintenanceStandardParameter aMaintenanceStandard) {
		this.aMaintenanceStandard = aMaintenanceStandard;
	}
	public double getMaintenanceCost() {
		return maintenanceCost;
	}
	public void setMaintenanceCost(double maintenanceCost) {
		this.maintenanceCost = maintenanceCost;
	}
	public RoadCondition getRoadConditions() {
		return roadCondition;
	}
	public void setRoadConditions(RoadCondition roadCondition) {
		this.roadCondition = roadCondition;
	}
}
