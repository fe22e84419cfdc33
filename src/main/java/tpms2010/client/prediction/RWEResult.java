/*
 * Holds the same three values as RUCResultElement, with identical accessors: a maintenance
 * standard, a maintenance cost and a road condition. The road condition is exposed as
 * RoadConditions, plural, unlike its field.
 */
package tpms2010.client.prediction;

import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameter;

public class RWEResult {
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
