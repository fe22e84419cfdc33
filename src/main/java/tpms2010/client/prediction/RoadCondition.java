/*
 * Abstract base for one road segment's condition: per-vehicle-type AADT, length, IRI, curvature,
 * grade and pavement width, plus identifiers supplied by subclasses. The totals methods count only
 * vehicle type keys of 3 or more. RUCModel reads these values and calculatePcuTotal.
 * getComparatorByRoad orders segments by identifiers and kmStart.
 */
package tpms2010.client.prediction;

import java.util.Comparator;
import java.util.Map;
import java.util.Set;

import tpms2010.share.data.parameter.vehicle.VehicleParameter;

public abstract class RoadCondition {
	/**
	 * Maps vehicle type key to count. It must be set before any totals method, since each iterates
	 * it and unboxes its values.
	 */
	protected Map<Integer, Integer> aadt;
	protected double length;
	protected double currentIri;
	protected double horCurve;
	protected double grade;
	protected double paveWidth;
	
	public int calculateAADTTotal() {
		int aadtTotal = 0;
		Set<Integer> keySet = aadt.keySet();
		
		for (Integer vehicleType : keySet) {
			if (vehicleType >= 3) {
				aadtTotal += aadt.get(vehicleType);
			}
		}
		
		return aadtTotal;
	}
	
	/**
	 * Sums passenger car equivalent times count over types 3 and up, then rounds. Only a fraction
	 * strictly above 0.5 rounds up, so 10.6 gives 11 and 10.5 gives 10. Each such type needs an
	 * entry in vehicleMap.
	 */
	public int calculatePcuTotal(Map<Integer, VehicleParameter> vehicleMap) {
		double pcuTotal = 0d;
		Set<Integer> keySet = aadt.keySet();
		
		for (Integer vehicleType : keySet) {
			if (vehicleType >= 3) {
				VehicleParameter vehicle = vehicleMap.get(vehicleType);
				pcuTotal += vehicle.getPassengerCarEquivalent()*aadt.get(vehicleType);
			}
		}
		
		if ( pcuTotal - (int)pcuTotal > 0.5) {
			return (int)Math.ceil(pcuTotal);
		}
		return (int)Math.floor(pcuTotal);
	}
	
	/**
	 * Share of the count from types 6 and up, except 8, over the total of types 3 and up. Example:
	 * {3:100, 6:50, 8:50} gives 50/200 = 0.25. A zero total is replaced by 1, so the result is
	 * then 0.
	 */
	public double calculateHvTotal() {
		double hvCount = 0;
		double aadtTotal = 0;
		Set<Integer> keySet = aadt.keySet();
		
		for (Integer vehicleType : keySet) {
			if (vehicleType >= 3) {
				aadtTotal += aadt.get(vehicleType);
			}
			
			if (vehicleType >= 6 && vehicleType != 8) {
				hvCount += aadt.get(vehicleType);
			}
		}
		
		aadtTotal = aadtTotal == 0 ? 1 : aadtTotal;
		return hvCount / aadtTotal;
	}

	public double getPaveWidth() {
		// A stored width of 0 is reported as 14.
		if(paveWidth ==0){
			return 14;
		}else{
			return paveWidth;
		}
		
	}

	public void setPaveWidth(double paveWidth) {
		this.paveWidth = paveWidth;
	}

	public double getCurrentIri() {
		return currentIri;
	}

	public void setCurrentIri(double currentIri) {
		this.currentIri = currentIri;
	}

	public double getGrade() {
		return grade;
	}

	public void setGrade(double grade) {
		this.grade = grade;
	}

	public double getHorCurve() {
		return horCurve;
	}

	public void setHorCurve(double horCurve) {
		this.horCurve = horCurve;
	}

	public double getLength() {
		return length;
	}

	public void setLength(double length) {
		this.length = length;
	}

	public Map<Integer, Integer> getAadt() {
		return aadt;
	}

	public void setAadt(Map<Integer, Integer> aadt) {
		this.aadt = aadt;
	}

	public abstract String getCsId();

	public abstract String getDescription();

	public abstract String getDirection();

	public abstract String getDistrictCode();

	public abstract String getDivisionCode();

	public abstract int getKmEnd();

	public abstract int getKmStart();

	public abstract String getRouteId();

	public abstract String getSectionCode();

	public abstract String getSubcsId();

	public abstract String getPavementTypeCode();
	
	@Override
	public abstract RoadCondition clone(); 
	
	public static Comparator<RoadCondition> getComparatorByRoad() {
		return new Comparator<RoadCondition>() {
			@Override
			public int compare(RoadCondition o1, RoadCondition o2) {
				String districtCode1 = o1.getDistrictCode();
				String districtCode2 = o2.getDistrictCode();
				String routeId1 = o1.getRouteId().trim();
				String routeId2 = o2.getRouteId().trim();
				String csId1 = o1.getCsId().trim();
				String csId2 = o2.getCsId().trim();
				String direction1 = o1.getDirection().trim();
				String direction2 = o2.getDirection().trim();
				int kmStart1 = o1.getKmStart();
				int kmStart2 = o2.getKmStart();
				
				if (!districtCode1.equals(districtCode2)) {
					return districtCode1.compareTo(districtCode2);
				}
				else if (!routeId1.equals(routeId2)) {
					return routeId1.compareTo(routeId2);
				}
				else if (!csId1.equals(csId2)) {
					return csId1.compareTo(csId2);
				}
				else if (!direction1.equals(direction2)) {
					return direction1.compareTo(direction2);
				}
				else {
					// Within one direction, kmStart sorts descending when the direction starts
					// with R and ascending otherwise. The district code is compared untrimmed,
					// while the other strings are trimmed.
					if (direction1.startsWith("R")) {
						return kmStart2 - kmStart1;
					}
					else {
						return kmStart1 - kmStart2;
					}
				}
			}
		};
	}

}
