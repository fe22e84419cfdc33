/*
 * Prepares road inventory sections for pavement prediction: one method narrows a list by IRI and
 * traffic conditions, the other maps asphalt sections into AsphaltCondition objects with ages
 * counted from a base year. Both walk the input list in order and build a new list without
 * changing the input list. Sections whose condition is not asphalt pass the filter unchanged but
 * are left out of the conversion.
 */
package tpms2010.client.util;

import java.util.ArrayList;
import java.util.List;

import tpms2010.client.prediction.AsphaltCondition;
import tpms2010.client.prediction.RoadCondition;
import tpms2010.share.data.parameter.condition.Conditions;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlAADT;
import tpms2010.share.data.road.RoadInventoryDtlCondition;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;

public class RoadUtil {

	/**
	 * Keeps every non-asphalt section; an asphalt section is kept only if its average IRI
	 * satisfies iriConditions and its getVeh2to12 value satisfies aadtConditions, where a null
	 * condition accepts everything. When aadtConditions is given, each asphalt section needs a
	 * non-null AADT record.
	 */
	public static List<RoadInventoryDtl> filterAsphalt(List<RoadInventoryDtl> dtls,
			Conditions iriConditions, Conditions ageConditions, Conditions aadtConditions){
		List<RoadInventoryDtl> filtered = new ArrayList<RoadInventoryDtl>();
		for (RoadInventoryDtl dtl : dtls) {
			RoadInventoryDtlCondition condition = dtl.getCondition();
			if (condition instanceof RoadInventoryDtlConditionAsphalt) {
				RoadInventoryDtlConditionAsphalt conditionA = (RoadInventoryDtlConditionAsphalt) condition;
				// A section is skipped as soon as either check fails; kept sections stay in input
				// order.
				if (!(//filter physical
						iriConditions == null || iriConditions.isSatisfied(conditionA.getIriAvg())
					) || !(//filter traffic
						aadtConditions == null || aadtConditions.isSatisfied(dtl.getAadt().getVeh2to12())
					) ) {
					continue;
				}				
				filtered.add(dtl);
			} else {
				filtered.add(dtl);
			}
		}
		return filtered;
	}
	
	/***
	 * Convert road inventory to road condition that can be calculated in tpms2010.client.prediction package.
	 * Only asphalt sections are converted.
	 * @param dtls road inventory details
	 * @param basedYear year the ages are computed from
	 * @return the asphalt road conditions
	 */
	public static List<RoadCondition> convertRoadCondition(List<RoadInventoryDtl> dtls, int basedYear){
		List<RoadCondition> conditions = new ArrayList<RoadCondition>();
		for (RoadInventoryDtl dtl : dtls) {
			RoadInventoryDtlCondition dtlCondition = dtl.getCondition();
			RoadInventoryDtlAADT dtlAADT = dtl.getAadt();
			// Other condition types are dropped here, so the result can be shorter than the input.
			if (dtlCondition instanceof RoadInventoryDtlConditionAsphalt) {
				// Each asphalt section must have non-null AADT, division, part, pavement base and
				// pavement type, since the lines below dereference them without checks.
				RoadInventoryDtlConditionAsphalt dtlConditionA = (RoadInventoryDtlConditionAsphalt) dtlCondition;
				AsphaltCondition condition = new AsphaltCondition();
				
				condition.setAadt(dtlAADT.getMap());
				condition.setCurrentCrack(dtlConditionA.getCurrentCrack());
				condition.setCurrentIri(dtlConditionA.getIriAvg());
				condition.setDef(dtlConditionA.getDef());				
				condition.setDesignLife(dtlConditionA.getDesignLife());
				condition.setEdgeBreak(dtlConditionA.getEdgeBreak());
				condition.setGrade(dtl.getGrade());
				condition.setGrowth(dtlConditionA.getGrowth());
				condition.setHorCurve(dtl.getHorCurve());
				condition.setHsnew(dtlConditionA.getHsnew());
				condition.setHsold(dtlConditionA.getHsold());
				condition.setIcaAge(dtlConditionA.getCurrentCrack()==0? -1 : 0);
				condition.setLastOverlayYear(dtlConditionA.getLastOverlayYear());
				condition.setLastReconstructionYear(dtlConditionA.getLastReconstructionYear());
				condition.setLastRehabilitationYear(dtlConditionA.getLastRehabilitationYear());
				condition.setLastResealYear(dtlConditionA.getLastResealYear());
				condition.setLength(dtl.getLen());
				condition.setNumOfLanes(dtl.getNumOfLanes());
				condition.setPartCode(dtl.getDivision().getPart().getPartCode());
				condition.setPaveThickness(dtlConditionA.getPaveThickness());
				condition.setPaveWidth(dtlConditionA.getPaveWidth());
				condition.setPavementBaseCode(dtl.getPavementBase().getPavementBaseName());
				condition.setPavementTypeCode(dtl.getPavementType().getPavementTypeCode());
				condition.setPholeNum(dtlConditionA.getPholeNum());
				condition.setPreviousCrack(dtlConditionA.getPreviousCrack());
				condition.setRavArea(dtlConditionA.getRavArea());
				condition.setRoadClass(dtl.getRoadClass());
				condition.setRutLane(dtlConditionA.getRutLane());
				condition.setSnc(dtlConditionA.getSnc());
				condition.setSnp(dtlConditionA.getSnp());
				
				// Starting from Integer.MIN_VALUE makes the first Math.max take the reconstruction
				// year as is.
				int latestWorkYear = Integer.MIN_VALUE;
				latestWorkYear = Math.max(latestWorkYear, condition.getLastReconstructionYear());
				latestWorkYear = Math.max(latestWorkYear, condition.getLastOverlayYear());
				latestWorkYear = Math.max(latestWorkYear, condition.getLastRehabilitationYear());
				// age3 ignores reseals because the reseal year is folded in only afterwards; a
				// base year before the latest work clamps the age to 0.
				condition.setAge3(basedYear-latestWorkYear < 0 ? 0 : basedYear-latestWorkYear );//years since last reconstruction, overlay or rehabilitation
				// With base year Y, reconstruction Y-15, rehabilitation Y-10, overlay Y-8 and
				// reseal Y-3, age3 is 8 and age2 is 3; a reseal at Y-12 would leave both at 8.
				latestWorkYear = Math.max(latestWorkYear, condition.getLastResealYear());
				condition.setAge2(basedYear-latestWorkYear < 0 ? 0 : basedYear-latestWorkYear );//years since last reconstruction, overlay, rehabilitation or reseal
				
				conditions.add(condition);
			}
		}
		return conditions;
	}
}
