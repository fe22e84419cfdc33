/*
 * Estimates annual vehicle emissions of seven pollutants over a road section. The constructor
 * caches the vehicle and fuel maps and the MDFi cap from the global parameters. For each vehicle
 * type, calculateEmissioModel combines that type's RUC output with its fuel mass and emission
 * coefficients into per-vehicle rates. It weights each rate by the type's AADT over one million,
 * sums across types, and multiplies by section length and 365. rucOutput must hold an entry for
 * every vehicle type, or the dereference fails.
 */
package tpms2010.client.prediction;

import java.util.Map;
import java.util.Set;

import tpms2010.share.data.parameter.global.FuelParameter;
import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.vehicle.EmissionCPFParameter;
import tpms2010.share.data.parameter.vehicle.EmissionEOEParameter;
import tpms2010.share.data.parameter.vehicle.VehicleParameter;

public class EmissionModel {
	private Map<Integer, VehicleParameter> vehicleMap;
	private Map<String, FuelParameter> fuelMap;
	/**
	 * Upper bound on the age factor inside calculateCPFi.
	 */
	private double MDFi;

	public EmissionModel(GlobalParameters globals) {
		// Unboxed at construction, so the "EMISSION_MDFi" entry must be present by then.
		MDFi = globals.getMiscParameter().get("EMISSION_MDFi");
		vehicleMap = globals.getVehicleMap();
		fuelMap = globals.getFuelMap();
	}

	protected EmissionResult calculateEmissioModel(RoadCondition roadCondition, Map<Integer, RUCResultEE> rucOutput) {
		EmissionResult result = new EmissionResult();

		double tpeHcTotal = 0;
		double tpeNoxTotal = 0;
		double tpeCoTotal = 0;
		double tpeSo2Total = 0;
		double tpePbTotal = 0;
		double tpePmTotal = 0;
		double tpeCo2Total = 0;

		Set<Integer> keySet = vehicleMap.keySet();
		for (Integer vehicleType : keySet) {
			VehicleParameter vehicle = vehicleMap.get(vehicleType);
			FuelParameter fuel = fuelMap.get(vehicle.getFuelName());
			RUCResultEE rucResultEE = rucOutput.get(vehicleType);

			// FC scales the RUC fuel figure by the fuel's mass and 1000, while IFC multiplies the
			// unscaled figure by the speed value, which is also passed to the NOx formula as v.
			double fc = calculateFC(rucResultEE.getFc(), fuel.getMassFuel());
			double ifc = calculateIFC(rucResultEE.getFc(), rucResultEE.getSq());
			double aadt = roadCondition.getAadt().get(vehicleType);
			double tpeHc = calculateTpeHC(ifc, fc, vehicle, fuel);
			tpeHcTotal += calculateTpeTotal(tpeHc, aadt);
			double tpeNox = calculateTpeNOx(ifc, fc, rucResultEE.getSq(), vehicle, fuel);
			tpeNoxTotal += calculateTpeTotal(tpeNox, aadt);
			double tpeCo = calculateTpeCO(ifc, fc, vehicle, fuel);
			tpeCoTotal += calculateTpeTotal(tpeCo, aadt);
			double tpeSo2 = calculateTpeSO2(ifc, fc, vehicle, fuel);
			tpeSo2Total += calculateTpeTotal(tpeSo2, aadt);
			double tpePb = calculateTpePb(ifc, fc, vehicle, fuel);
			tpePbTotal += calculateTpeTotal(tpePb, aadt);
			double tpePm = calculateTpePM(ifc, fc, vehicle, fuel);
			tpePmTotal += calculateTpeTotal(tpePm, aadt);
			// CO2 is derived from FC minus the CO, HC and PM already computed for this type, so
			// those three must be worked out first.
			double tpeCo2 = calculateTpeCO2(fc, vehicle.getEoe().getCo2A(), tpeCo, tpeHc, tpePm);
			tpeCo2Total += calculateTpeTotal(tpeCo2, aadt);
		}

		// Sums are per length unit per day, so each is scaled by the section length and 365 days.
		result.setTpeHC(tpeHcTotal * roadCondition.getLength() * 365);
		result.setTpeNOx(tpeNoxTotal * roadCondition.getLength() * 365);
		result.setTpeCO(tpeCoTotal * roadCondition.getLength() * 365);
		result.setTpeSO2(tpeSo2Total * roadCondition.getLength() * 365);
		result.setTpePB(tpePbTotal * roadCondition.getLength() * 365);
		result.setTpePM(tpePmTotal * roadCondition.getLength() * 365);
		result.setTpeCO2(tpeCo2Total * roadCondition.getLength() * 365);

		return result;
	}

	private double calculateFC(double rueFc, double massFuel) {
		return rueFc * massFuel * 1000.0;
	}

	private double calculateIFC(double rueFc, double sq) {
		return rueFc * sq;
	}

	private double calculateEoeHC(double aHC, double FC) {
		return aHC * FC;
	}

	private double calculateEoeCO(double aCO, double FC) {
		return aCO * FC;
	}

	private double calculateEoeNOx(double aNOx, double FC, double FRNOx, double v) {
		// Clamped at zero; with aNOx 0.01, FC 100, FRNOx 0.05 and v 1, the result is 0.01 × (100 −
		// 50) = 0.5.
		return Math.max(aNOx * (FC - FRNOx / v * 1000.0), 0.0);
	}

	private double calculateEoeSO2(double aSO2, double FC) {
		return 2.0 * aSO2 * FC;
	}

	private double calculateEoePb(double PropPb, double aPb, double FC) {
		return PropPb * aPb * FC;
	}

	private double calculateEoePm(double aPM, double FC) {
		return aPM * FC;
	}

	private double calculateCPFi(double ei, double bi, double IFC, double massFuel, double ri, double LIFE, double MDFi) {
		// A fuel-dependent term times an age factor capped at MDFi; ri 5 and LIFE 10 give 1 + 0.05
		// × 10 = 1.5, lowered to MDFi if that is smaller.
		return (1.0 - ei * Math.exp(-bi * IFC * massFuel)) * (Math.min(1.0 + (ri / 100.0) * LIFE, MDFi));
	}

	private double calculateTPEi(double EOEi, double CPFi) {
		return EOEi * CPFi;
	}

	private double calculateTpeHC(double IFC, double FC, VehicleParameter vehicle, FuelParameter fuel) {
		EmissionEOEParameter eoeParam = vehicle.getEoe();
		EmissionCPFParameter cpfParam = vehicle.getCpf();

		double eoeHC = calculateEoeHC(eoeParam.getHcA(), FC);
		double cpfHC = calculateCPFi(cpfParam.getHcE(), cpfParam.getHcB(), IFC, fuel.getMassFuel(), cpfParam.getHcR(), vehicle.getAvgLife(), MDFi);

		return calculateTPEi(eoeHC, cpfHC);
	}

	private double calculateTpeNOx(double IFC, double FC, double v, VehicleParameter vehicle, FuelParameter fuel) {
		EmissionEOEParameter eoeParam = vehicle.getEoe();
		EmissionCPFParameter cpfParam = vehicle.getCpf();

		double eoeNOx = calculateEoeNOx(eoeParam.getNoxA(), FC, eoeParam.getNoxFR(), v);
		double cpfNOx = calculateCPFi(cpfParam.getNoxE(), cpfParam.getNoxB(), IFC, fuel.getMassFuel(), cpfParam.getNoxR(), vehicle.getAvgLife(), MDFi);

		return calculateTPEi(eoeNOx, cpfNOx);
	}

	private double calculateTpeCO(double IFC, double FC, VehicleParameter vehicle, FuelParameter fuel) {
		EmissionEOEParameter eoeParam = vehicle.getEoe();
		EmissionCPFParameter cpfParam = vehicle.getCpf();

		double eoeCO = calculateEoeCO(eoeParam.getCoA(), FC);
		double cpfCO = calculateCPFi(cpfParam.getCoE(), cpfParam.getCoB(), IFC, fuel.getMassFuel(), cpfParam.getCoR(), vehicle.getAvgLife(), MDFi);

		return calculateTPEi(eoeCO, cpfCO);
	}

	private double calculateTpeSO2(double IFC, double FC, VehicleParameter vehicle, FuelParameter fuel) {
		EmissionEOEParameter eoeParam = vehicle.getEoe();
		EmissionCPFParameter cpfParam = vehicle.getCpf();

		double eoeSO2 = calculateEoeSO2(eoeParam.getSo2A(), FC);
		double cpfSO2 = calculateCPFi(cpfParam.getSo2E(), cpfParam.getSo2B(), IFC, fuel.getMassFuel(), cpfParam.getSo2R(), vehicle.getAvgLife(), MDFi);

		return calculateTPEi(eoeSO2, cpfSO2);
	}

	private double calculateTpePb(double IFC, double FC, VehicleParameter vehicle, FuelParameter fuel) {

		EmissionEOEParameter eoeParam = vehicle.getEoe();
		EmissionCPFParameter cpfParam = vehicle.getCpf();

		double eoePb = calculateEoePb(eoeParam.getProbPb(), eoeParam.getPbA(), FC);
		double cpfPb = calculateCPFi(cpfParam.getPbE(), cpfParam.getPbB(), IFC, fuel.getMassFuel(), cpfParam.getPbR(), vehicle.getAvgLife(), MDFi);

		return calculateTPEi(eoePb, cpfPb);
	}

	private double calculateTpePM(double IFC, double FC, VehicleParameter vehicle, FuelParameter fuel) {
		EmissionEOEParameter eoeParam = vehicle.getEoe();
		EmissionCPFParameter cpfParam = vehicle.getCpf();

		double eoePM = calculateEoePm(eoeParam.getPmA(), FC);
		double cpfPM = calculateCPFi(cpfParam.getParticulatesE(), cpfParam.getParticulatesB(), IFC, fuel.getMassFuel(), cpfParam.getParticulatesR(),
				vehicle.getAvgLife(), MDFi);

		return calculateTPEi(eoePM, cpfPM);
	}

	private double calculateTpeCO2(double FC, double aCO2, double tpeCO, double tpeHC, double tpePM) {
		// Converts the fuel term to CO2 after subtracting the CO, HC and PM each divided by its
		// own constant.
		return 44.011 * ((FC / (12.011 + 1.008 * aCO2)) - tpeCO / 28.011 - tpeHC / 13.018 - tpePM / 12.011);
	}

	private double calculateTpeTotal(double tpe, double aadt) {
		// Weights a per-vehicle rate by traffic and divides by one million.
		return tpe * aadt / Math.pow(10, 6);
	}

}
