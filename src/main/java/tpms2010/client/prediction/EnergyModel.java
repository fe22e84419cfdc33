/*
 * Estimates the annual energy use of traffic on a road section. For each vehicle type it adds
 * fuel, lubricant, tyre, vehicle-production, repair-part and fuel-production energy from the
 * type's RUC output and vehicle and fuel parameters. It weights the sum by that type's AADT and
 * 365 days, and multiplies the total by section length once at the end. rucOutput must hold an
 * entry for every vehicle type.
 */
package tpms2010.client.prediction;

import java.util.Map;
import java.util.Set;

import tpms2010.share.data.parameter.global.FuelParameter;
import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.vehicle.VehicleParameter;

public class EnergyModel {
	private Map<Integer, VehicleParameter> vehicleMap;
	private Map<String, FuelParameter> fuelMap;

	public EnergyModel(GlobalParameters globals) {
		vehicleMap = globals.getVehicleMap();
		fuelMap = globals.getFuelMap();
	}

	protected double calculateEnergyModel(RoadCondition roadCondition, Map<Integer, RUCResultEE> rucOutput) {
		double enAll = 0;

		Set<Integer> keySet = vehicleMap.keySet();
		for (Integer vehicleType : keySet) {
			VehicleParameter vehicle = vehicleMap.get(vehicleType);
			RUCResultEE rucResultEE = rucOutput.get(vehicleType);
			FuelParameter fuel = fuelMap.get(vehicle.getFuelName());

			double enFuel = calculateFuelConsumption(rucResultEE.getFc(), fuel.getFec());
			double enOil = calculateLubricatingConsumption(rucResultEE.getOil(), vehicle.getLubricant().getOec());
			double enTyre = calculateTireConsumption(rucResultEE.getTc(), vehicle.getTyre().getTec(), vehicle.getTyre().getWeight());
			// Production energy is spread over lifetime distance: VEC × weight / (life × annual km
			// × 1000).
			double enVp = calculateVehicleProduction(vehicle.getVec(), vehicle.getWeight(), vehicle.getLife0() * vehicle.getAkm0());
			// Part energy is production energy scaled by the RUC parts figure, so it depends on
			// enVp above.
			double enPart = calculateRepairAndPartConsumption(rucResultEE.getPc(), enVp);
			// Upstream fuel energy is a multiple of the fuel energy just computed.
			double enFuelPD = calculateFuelProductionAndDeliverlyEnergy(enFuel, fuel.getFp());
			enAll += calculateTotalEnergy(enFuel, enOil, enTyre, enPart, enVp, enFuelPD) * roadCondition.getAadt().get(vehicleType) * 365.0;
		}

		// Length is applied once to the summed total rather than to each vehicle type.
		return enAll * roadCondition.getLength();
	}

	private double calculateFuelConsumption(double fc, double FECfk) {
		return fc * FECfk;
	}

	private double calculateLubricatingConsumption(double oil, double OEC) {
		return oil * OEC;
	}

	private double calculateTireConsumption(double tc, double TEC, double TWGTk) {
		return tc * TEC * TWGTk;
	}

	private double calculateVehicleProduction(double VEC, double VWGT, double LIFEKMk) {
		return VEC * VWGT / (LIFEKMk * 1000);
	}

	private double calculateRepairAndPartConsumption(double pc, double enVp) {
		return pc * enVp;
	}

	private double calculateFuelProductionAndDeliverlyEnergy(double enFuel, double FPf) {
		return enFuel * FPf;
	}

	private double calculateTotalEnergy(double enFuel, double enOil, double enTyre, double enPart, double enVp, double enFuelPD) {
		return enFuel + enOil + enTyre + enPart + enVp + enFuelPD;
	}
}
