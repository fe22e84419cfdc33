/*
 * Estimates the yearly road user cost of one road segment across every vehicle type in the global
 * parameters. The constructor copies nine scalar constants from the misc parameters.
 * calculateRUCModel then works through each vehicle type. It takes a free speed as the lowest of
 * several limiting speeds and lowers it for traffic volume. The resulting speed and forces feed
 * the fuel, oil, tyre, parts, labour, depreciation and travel-time formulas. Per-vehicle costs are
 * weighted by that type's AADT and summed, and per-vehicle quantities are kept for an energy and
 * emission model.
 */
package tpms2010.client.prediction;

import java.util.HashMap;
import java.util.Map;

import tpms2010.share.data.parameter.global.FuelParameter;
import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.global.MiscParameter;
import tpms2010.share.data.parameter.global.SpeedVolumnModelParameter;
import tpms2010.share.data.parameter.vehicle.EngineParameter;
import tpms2010.share.data.parameter.vehicle.VehicleParameter;

public class RUCModel{
	/**
	 * Width breakpoints for calculateVDesired; its branches assume CW1 < CW2 < CW3.
	 */
	private double CW1;
	private double CW2;
	private double CW3;
	private double VDESMIN;
	private double VDES2;
	private double VDES_A1;	
	private double RHO;
	private double Q1;
	/**
	 * Multiplies weight in the rolling and grade forces and tyre weight in the tyre model.
	 */
	private double g;
	
	private GlobalParameters globalParameters;
	
	/**
	 * The nine constants are copied once, so later changes to the misc parameters do not reach
	 * this instance. Vehicle, fuel and speed-volume data are still read from globalParameters on
	 * each call.
	 */
	public RUCModel(GlobalParameters globalParameters) {
		this.globalParameters = globalParameters;
		
		MiscParameter miscParameter = globalParameters.getMiscParameter();
		
		CW1 = miscParameter.get("CW1");
		CW2 = miscParameter.get("CW2");
		CW3 = miscParameter.get("CW3");
		VDESMIN = miscParameter.get("VDESMIN");
		VDES2 = miscParameter.get("VDES2");
		VDES_A1 = miscParameter.get("VDES_A1");
		RHO = miscParameter.get("RHO");
		Q1 = miscParameter.get("SPEED_VOLUMN_MODEL_Q1");
		g = miscParameter.get("g");
	}
	/**
	 * Each vehicle type's cost is multiplied by its AADT, and the sum by segment length and 365.
	 * Every key in the vehicle map needs an AADT entry, and its fuel name must exist in the fuel
	 * map, or unboxing or getCost throws NullPointerException.
	 */
	public RUCResult calculateRUCModel(RoadCondition condition) {
		Map<Integer, VehicleParameter> vehicleMap = globalParameters.getVehicleMap();
		
		RUCResult rucResult = new RUCResult();
		Map<Integer, RUCResultEE> rucResultForEEModelMap = new HashMap<Integer, RUCResultEE>(11);
		double rucCost = 0d;
		double length = condition.getLength();
		
		for (Integer key : vehicleMap.keySet()) {
			VehicleParameter aVehicle = vehicleMap.get(key);
			
			RUCResultEE rucResultForEEModel = new RUCResultEE();
			
			// Forces are first taken at the desired speed. Only aerodynamic drag depends on speed,
			// so it alone is recomputed once the congested speed sq is known.
			double vDesir = calculateVDesired(condition.getPaveWidth(), aVehicle.getSpeed().getVdesA3());
			double Fa = calculateFa(aVehicle.getForces().getCd(), aVehicle.getForces().getCdmul(), aVehicle.getForces().getProjectedFrontalArea(), vDesir);
			double Fr = calculateFr(aVehicle.getWeight(), condition.getCurrentIri(), aVehicle.getSpeed().getCrA1(), aVehicle.getSpeed().getCrA2());
			double Fg = calculateFg(aVehicle.getWeight(), condition.getGrade());
			
			double vDrive = calculateVDrive(aVehicle.getSpeed().getUsedDrivingPower(), Fa, Fg, Fr);
			double vBreak = calculateVBreak(aVehicle.getSpeed().getUsedBreakingPower(), Fa, Fg, Fr);
			double vCurve = calculateVCurve(aVehicle.getSpeed().getVcurveA0(), aVehicle.getSpeed().getVcurveA1(), condition.getHorCurve());
			double vRough = calculateVRough(aVehicle.getSpeed().getArvmax(), aVehicle.getSpeed().getVroughA0(), condition.getCurrentIri());
			
			double vss = calculateFreeSpeedModel(vDesir, vDrive, vBreak, vCurve, vRough);
			
			double sq = calculateSpeedVolumnModel(condition.calculatePcuTotal(vehicleMap), condition.getPaveWidth(), vss);
			
			
			//recalculate Fa from Sq
			Fa = calculateFa(aVehicle.getForces().getCd(), aVehicle.getForces().getCdmul(), aVehicle.getForces().getProjectedFrontalArea(), sq);
			// Fr and Fg do not depend on speed, so the values from before the speed-volume step
			// still hold.
			double fTotal = Fa + Fr + Fg;
			
			double sfcLiter1000 = calculateFuelConsumptionModel(fTotal, sq, aVehicle.getEngine());
			// The consumption models return values scaled by 1000; dividing gives the per-unit
			// figures that the costs and the EE result use.
			double sfcLiter = sfcLiter1000 / 1000d;
			
			FuelParameter fuel = globalParameters.getFuelMap().get(aVehicle.getFuelName());
			double sfcCost = calculateFuelConsumptionCost(sfcLiter, fuel.getCost());
			
			double oilLiter1000 = calculateLubricantConsumptionModel(aVehicle.getLubricant().getOilcont(), aVehicle.getLubricant().getOiloper(), sfcLiter1000);
			double oilLiter = oilLiter1000 / 1000d;
			double oilCost = calculateLubricantConsumptionCost(oilLiter, aVehicle.getLubricant().getLubricantCost());
			
			double eqnt1000 = calculateTyreConsumptionModel(aVehicle.getTyre().getWeight(), aVehicle.getNumOfWheels(), 
					aVehicle.getEngine().getDfuel(), fTotal, aVehicle.getTyre().getC0tc(), aVehicle.getTyre().getCtcte(), aVehicle.getTyre().getVolOfRubber());
			// The tyre model works per wheel, so after scaling the result is multiplied by the
			// wheel count.
			double eqnt = eqnt1000 / 1000d * aVehicle.getNumOfWheels();
			double eqntCost = calculateTyreConsumptionCost(eqnt, aVehicle.getTyre().getCost());
			
			double pc1000 = calculateMaintenanceAndRepaireModel(aVehicle.getPart().getKpc(), aVehicle.getPart().getCkm(),
					aVehicle.getPart().getKp(), aVehicle.getPart().getA0(), aVehicle.getPart().getA1(),
					condition.getCurrentIri(), aVehicle.getPart().getCpcon(), aVehicle.getEngine().getDfuel());
			
			double pc = pc1000 / 1000d;
			double pcCost = calculateMaintenanceAndRepairCost(pc, aVehicle.getVehicleCost());
			
			// Labour is computed from the unscaled parts value pc1000, not from pc.
			double lh1000 = calculateMaintenanceLaborModel(aVehicle.getLabor().getKlh(), aVehicle.getLabor().getA2(), pc1000, aVehicle.getLabor().getA3());
			double lh = lh1000 / 1000d;
			double lhCost = calculateMaintenanceLaborCost(lh, aVehicle.getLabor().getCost());
			
			double depCost = calculateDepreciationModel(aVehicle.getVehicleCost(),aVehicle.getNumOfWheels(), aVehicle.getTyre().getCost(), 
					aVehicle.getResidual().getA2(), aVehicle.getResidual().getA3(), aVehicle.getResidual().getA4(),
					condition.getCurrentIri(), aVehicle.getAkm0(), aVehicle.getLife0());
			
			double ttCost = calculateTravelTimeModel(aVehicle.getPassengerWorkingTimeCost(), aVehicle.getNumOfPassengers(), aVehicle.getPctwk(), sq);
			
			
			//for Energy and emission model
			rucResultForEEModel.setSq(sq);
			rucResultForEEModel.setFc(sfcLiter);
			rucResultForEEModel.setOil(oilLiter);
			rucResultForEEModel.setTc(eqnt);
			rucResultForEEModel.setPc(pc);
			
			// The (int) cast unboxes the Integer AADT for the same key used in the vehicle map.
			rucCost += (sfcCost + oilCost + eqntCost + pcCost + lhCost + depCost + ttCost) * (int)condition.getAadt().get(key);
			rucResultForEEModelMap.put(key, rucResultForEEModel);
		}
		
		// Example: a summed daily figure of 2.0 on a segment of length 10 gives 2.0*10*365 = 7300.
		rucResult.setRucCost(rucCost * length * 365d);
		rucResult.setRucResultForEnergyAndEmissionModel(rucResultForEEModelMap);
		
		return rucResult;
	}
	/**
	 * Piecewise in width: VDESMIN below CW1, then rising at slope VDES_A1 up to CW2, then from
	 * VDES2 at slope vDesA3, held at its CW3 value beyond. With CW1=4, CW2=6, CW3=8, a width of 7
	 * gives VDES2+vDesA3*1, and a width of 10 gives VDES2+vDesA3*2.
	 */
	private double calculateVDesired(double width, double vDesA3) {
		double vDesired = 0d;
		if (width < CW1){
			vDesired = VDESMIN;
		}
		else if (width >= CW1 && width< CW2){
			vDesired = VDESMIN + VDES_A1 * (width - CW1);
		}
		else if (width >= CW2 && width< CW3){
			vDesired = VDES2 + vDesA3*(width - CW2) ;
		}
		else {
			vDesired = VDES2 + vDesA3*(CW3 - CW2) ;
		}
		return vDesired;
	}
	private double calculateVDrive(double Pd, double Fa, double Fg, double Fr) {		
		// A total resistance of 0 with positive Pd gives infinity, which never becomes the
		// minimum.
		return Pd * 1000d / (Fa + Fr + Fg);
	}
	private double calculateVBreak(double Pb, double Fa, double Fg, double Fr) {
		double vBreak = Pb * 1000d  / ( Fg - Fa - Fr);
		// Braking limits speed only when grade force exceeds drag plus rolling resistance;
		// otherwise infinity keeps it out of the minimum.
		return (Fg-Fa-Fr) > 0 ? vBreak : Double.POSITIVE_INFINITY;
	}
	private double calculateVCurve(double a0, double a1, double R) {
		return a0 * Math.pow(R, a1);
	}
	private double calculateVRough(double arvmax, double a0, double iri) {
		// An IRI of 0 divides by zero, giving infinity for positive arvmax, so roughness then does
		// not limit speed.
		return arvmax / (a0 * iri);
	}
	private double calculateFa( double CD, double CDMUL, double Af, double vDesir ) {
		return 0.5 * RHO * CD * CDMUL * Af * Math.pow(vDesir, 2);
	}
	private double calculateFr(double weight, double iri, double crA1, double crA2) {
		double CR = crA1 + crA2 * iri;
		return weight * g * CR;
	}
	private double calculateFg(double weight, double GR) {		
		return weight * g * GR;
	}
	private double calculateFreeSpeedModel(double vDesir, double vDrive, double vBreak, double vCurve, double vRough) {
		double vMin = vDesir;
		vMin = Math.min(vMin, vDrive);
		vMin = Math.min(vMin, vBreak);
		// A zero curve speed, which a0*0^a1 yields for horCurve 0 with positive a1, is skipped
		// rather than forcing the speed to 0.
		vMin = ( vCurve == 0d ) ? vMin : Math.min(vMin, vCurve);
		vMin = Math.min(vMin, vRough);
		return vMin;
	}
	/**
	 * Linear interpolation on flow q = pcu*Q1/12: vss below q0, falling to sNom at qNom, then to
	 * sUlt at qUlt, then held at sUlt. Example: vss=80, q0=100, qNom=300, q=200 gives sNom=68 and
	 * sq=80-12*100/200=74.
	 */
	private double calculateSpeedVolumnModel(double pcu, double width, double vss) {
		SpeedVolumnModelParameter svmParameter = globalParameters.getSpeedVolumnModelParameter(width);
		
		double q0 = svmParameter.getQ0();
		double qNom = svmParameter.getqNom();
		double qUlt = svmParameter.getqUlt();
		double sUlt = svmParameter.getsUlt();
		double sq = 0d;
		
		double sNom = 0.85 * vss;
		
		double q = pcu * Q1 / 12d;
		
		if(q < q0) {
			sq = vss;
		}
		else if( (q >= q0) && (q < qNom) ) {
			sq = vss - (vss - sNom)*( q - q0) / (qNom - q0);
		}
		else if ((q >= qNom) &&(q < qUlt) ) {
			sq = sNom - (sNom - sUlt)*( q - qNom )/(qUlt - qNom);
		}
		else {
			sq = sUlt;
		}
		
		// Keeps the result at or below vss even when sUlt exceeds the free speed.
		return Math.min(sq, vss);
	}
	private double calculateFuelConsumptionModel(double fTotal, double sq, EngineParameter engineParam) {
		double rpmA0 = engineParam.getRpmA0();
		double rpmA1 = engineParam.getRpmA1();
		double rpmA2 = engineParam.getRpmA2();
		double rpmA3 = engineParam.getRpmA3();
		double kpea = engineParam.getKpea();
		double prat = engineParam.getPrat();
		double paccsA0 = engineParam.getPaccsA0();
		double paccsA1 = engineParam.getPaccsA1();
		double rpmIdle = engineParam.getRpmIdle();
		double rpm100 = engineParam.getRpm100();
		double edt = engineParam.getEdt();
		double zetab = engineParam.getZetab();
		double pctpeng = engineParam.getPctpeng();
		double ehp = engineParam.getEhp();
		double idleFuel = engineParam.getIdleFuel();
		double dFuel = engineParam.getDfuel();
		
		double ptr = fTotal * sq / 1000d;
		
		double rpm;
		// Below 5.6, rpm is fixed at the quadratic's value at 5.6. Above rpmA3 it scales linearly
		// with sq from the value at rpmA3, so rpm is continuous at both breakpoints.
		if(sq < 5.6) {
			rpm = rpmA0 + 5.6 * rpmA1 + (5.6 * 5.6) * rpmA2;
		}
		else if( sq < rpmA3 ) {
			rpm = rpmA0 + rpmA1 * sq + rpmA2 * Math.pow(sq, 2);
		}
		else {
			rpm = (rpmA0 + rpmA1 * rpmA3 + rpmA2 * Math.pow(rpmA3, 2)) * sq / rpmA3;
		}
		
		// Accessory power is interpolated linearly between paccsA1 at rpmIdle and paccsA0 at
		// rpm100, scaled by kpea*prat; rpm100 equal to rpmIdle divides by zero.
		double pengaccs = kpea * prat * (paccsA1 + (paccsA0 - paccsA1) * (rpm - rpmIdle) / (rpm100 - rpmIdle));
		
		double ptot = ptr / edt + pengaccs;

		double zeta = zetab * (1d + ehp * (ptot - pctpeng * pengaccs/100d) / prat);
		// The fuel rate is floored at idleFuel before dividing by sq; an sq of 0 gives infinity.
		double ifc = Math.max(idleFuel, zeta * ptot * (1d + dFuel));
		return 1000d * ifc / sq;
	}
	private double calculateFuelConsumptionCost(double sfcLiter, double fuelCost) {
		return sfcLiter * fuelCost;
	}

	private double calculateLubricantConsumptionModel(double oilCount, double oilOper, double sfcLiter) {		
		return oilCount + oilOper * sfcLiter; 
	}
	private double calculateLubricantConsumptionCost(double oilLiter, double lubricantCost) {
		return oilLiter * lubricantCost; 
	}
	private double calculateTyreConsumptionModel(double tyreWeight, double numOfWheels, double dFuel, double fTotal, double c0tc, double ctcte, double vol) {		
		// Returns twt/vol + 0.0027, since 1/(vol/twt) is twt/vol. te grows with the square of the
		// per-wheel force cft divided by the per-wheel normal force nft.
		double nft = tyreWeight * 1000d * g / numOfWheels;
		double cft = (1d+dFuel) * fTotal / numOfWheels;
		double te = Math.pow(cft, 2) / nft;
		double twt = c0tc + ctcte * te;
		double distot = vol / twt;
		return 1 / distot + 0.0027d;
	}
	private double calculateTyreConsumptionCost(double eqnt, double tyreCost) {
		return eqnt * tyreCost; 
	}
	
	private double calculateMaintenanceAndRepaireModel(double Kpc, double CKM, double kp, double a0, double a1, double iri, double CPCON, double dFuel) {
		// Linear in IRI. The 10^-6 factor here and the later /1000 both apply before pc is
		// multiplied by vehicleCost.
		return Kpc * Math.pow(CKM, kp) * (a0 + a1 * iri) * Math.pow(10d, -6d) * (1d+CPCON*dFuel);
	}
	private double calculateMaintenanceAndRepairCost(double pc, double vehicleCost) {
		return pc * vehicleCost; 
	}
	
	private double calculateMaintenanceLaborModel(double Klh, double a2, double pc, double a3) {
		return Klh * (a2*Math.pow(pc,a3));
	}
	private double calculateMaintenanceLaborCost(double lh, double maintenanceLaborCost) {
		return lh * maintenanceLaborCost;
	}
	private double calculateDepreciationModel(double vehicleCost,double numOfWheels, double tyreCost, double a2, double a3, double a4, double iri, double akmo, double life0) {
		// The depreciable value leaves out the cost of the tyres.
		double nvplt = vehicleCost - numOfWheels * tyreCost;
		double lifeKmo = akmo * life0;
		
		// The numerator is one minus a percentage, max(a2, a3 minus the excess of iri over a4).
		// The logistic term lies between 0.5 and 1 for positive iri and nears 0.5 as iri grows, so
		// rougher roads raise cost. An iri of 0 makes the power infinite and the term exactly 1.
		return nvplt * ((1d - 0.01*Math.max(a2, a3 - Math.max(0d, iri - a4))) 
							/ (lifeKmo * Math.min(1d, 1d/(1d+Math.exp(-65.8553*Math.pow(iri, -1.9194))) ) ) );
	}
	private double calculateTravelTimeModel(double timeCost, double numOfPassengers, double pctwk, double sq) {
		// sq*18/5 is sq*3.6. Time cost is weighted by passengers times pctwk and divided by that
		// speed; an sq of 0 gives infinity.
		return timeCost * ( numOfPassengers * pctwk / (sq * 18.0 / 5.0) );
	}
}
