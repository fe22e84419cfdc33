/*
 * Collapses a list of adjacent road inventory detail records into one record, and checks whether
 * such a list is uniform. merge looks at the runtime type of the first record's condition and
 * sends asphalt and concrete lists to separate routines. Each routine clones the first record and
 * then folds the remaining records into that clone in list order. Grade, curvature, traffic
 * figures and the condition measures become length-weighted averages. End kilometre comes from the
 * last record, survey years become the earliest, and two concrete values are summed. merge never
 * calls areHomo, which only compares neighbouring records through isHomo.
 */
package tpms2010.client.group;

import java.util.List;

import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlAADT;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.road.RoadInventoryDtlConditionConcrete;

/**
 * Holds no fields, so a call's result depends only on the list passed to it and on the records'
 * own methods.
 */
public class Merging {

	/**
	 * The superclass is Object, so this only runs Object's constructor; there is no state to
	 * initialise.
	 */
	public Merging() {
		super();
	}

	/**
	 * Returns null for an empty list. It also returns null for a list of two or more whose first
	 * condition is neither asphalt nor concrete, because neither branch matches and control falls
	 * through. A one-element list returns that element itself, not a clone, so later changes to
	 * the result also change the record in the list. A null list throws NullPointerException at
	 * the size check. Only the first record's condition type is inspected. The chosen routine then
	 * casts every later condition to that same type.
	 */
	public RoadInventoryDtl merge(List<RoadInventoryDtl> roads) {
		if (roads.size() > 1) {
			if (roads.get(0).getCondition() instanceof RoadInventoryDtlConditionAsphalt)
				return mergeAsphalt(roads);
			else if (roads.get(0).getCondition() instanceof RoadInventoryDtlConditionConcrete)
				return mergeConcrete(roads);
		} else if (roads.size() == 1) {
			return roads.get(0);
		}

		return null;
	}

	/**
	 * Compares each record only with its neighbour: record 0 against 1, then 1 against 2, and so
	 * on. Records two or more apart are never compared directly. A one-element list returns true
	 * without calling isHomo. An empty list makes get(0) throw IndexOutOfBoundsException.
	 */
	public boolean areHomo(List<RoadInventoryDtl> roads) {
		boolean allHomo = true;
		RoadInventoryDtl previous = roads.get(0);
		for (int i = 1; i < roads.size(); i++) {
			// The non-short-circuit &= keeps calling isHomo on every remaining pair even after one
			// returns false. The result is true only when every pair returned true.
			allHomo &= previous.isHomo(roads.get(i));
			previous = roads.get(i);
		}
		return allHomo;
	}

	/**
	 * Every weighted field goes through three phases. First, the first record's value is
	 * multiplied by its length. Next, each later record adds its value times its own length.
	 * Finally, the total is divided by the summed length. Reached from merge only with two or more
	 * records, so the loop below runs at least once.
	 */
	private RoadInventoryDtl mergeAsphalt(List<RoadInventoryDtl> input) {
		// Every field this method does not write keeps the value carried by the first record's
		// clone().
		RoadInventoryDtl output = input.get(0).clone();

		// The weighted totals are built up in place on these two objects taken from the clone.
		// They hold sums, not averages, until the final division after the loop.
		RoadInventoryDtlAADT outputAADT = output.getAadt();
		RoadInventoryDtlConditionAsphalt outputCondition = (RoadInventoryDtlConditionAsphalt) output.getCondition();

		// len holds the length of the segment being folded in. lenAll is the running total length
		// that serves as the divisor. kmEnd is the end kilometre of the latest segment processed.
		double len, lenAll;
		int kmEnd;

		// Seeded from the first record because the loop below starts at index 1 and never revisits
		// it.
		lenAll = output.getLen();
		kmEnd = output.getKmEnd();

		// values are weighted by segment length and divided by the total length at the end
		len = output.getLen();
		// The first record is weighted here rather than in the loop. Without this step its raw
		// value would count as if its length were 1.
		output.setGrade(output.getGrade() * len);
		output.setHorCurve(output.getHorCurve() * len);

		// Each product is cast to int, dropping its fraction before any summing. For example, 101
		// vehicles on a 2.5 km segment gives 252, not 252.5.
		outputAADT.setVeh1((int) (outputAADT.getVeh1() * len));
		outputAADT.setVeh10((int) (outputAADT.getVeh10() * len));
		outputAADT.setVeh11((int) (outputAADT.getVeh11() * len));
		outputAADT.setVeh12((int) (outputAADT.getVeh12() * len));
		outputAADT.setVeh2((int) (outputAADT.getVeh2() * len));
		outputAADT.setVeh2to12((int) (outputAADT.getVeh2to12() * len));
		outputAADT.setVeh3((int) (outputAADT.getVeh3() * len));
		outputAADT.setVeh4((int) (outputAADT.getVeh4() * len));
		outputAADT.setVeh5((int) (outputAADT.getVeh5() * len));
		outputAADT.setVeh6((int) (outputAADT.getVeh6() * len));
		outputAADT.setVeh7((int) (outputAADT.getVeh7() * len));
		outputAADT.setVeh8((int) (outputAADT.getVeh8() * len));
		outputAADT.setVeh9((int) (outputAADT.getVeh9() * len));

		// Condition measures are weighted as doubles, so unlike the traffic figures they keep
		// their fractions.
		outputCondition.setCurrentCrack(outputCondition.getCurrentCrack() * len);
		outputCondition.setDef(outputCondition.getDef() * len);
		outputCondition.setDesignLife(outputCondition.getDesignLife() * len);
		outputCondition.setEdgeBreak(outputCondition.getEdgeBreak() * len);
		outputCondition.setGrowth(outputCondition.getGrowth() * len);
		outputCondition.setHsnew(outputCondition.getHsnew() * len);
		outputCondition.setHsold(outputCondition.getHsold() * len);
		outputCondition.setIriAvg(outputCondition.getIriAvg() * len);
		outputCondition.setPaveThickness(outputCondition.getPaveThickness() * len);
		outputCondition.setPaveWidth(outputCondition.getPaveWidth() * len);
		outputCondition.setPholeNum(outputCondition.getPholeNum() * len);
		outputCondition.setPreviousCrack(outputCondition.getPreviousCrack() * len);
		outputCondition.setRavArea(outputCondition.getRavArea() * len);
		outputCondition.setRutLane(outputCondition.getRutLane() * len);
		outputCondition.setSnc(outputCondition.getSnc() * len);
		outputCondition.setSnp(outputCondition.getSnp() * len);


		// Folds in records 1 through size-1 in list order. The end kilometre and the earliest-year
		// fields depend on every one of them.
		for (int i = 1; i < input.size(); i++) {

			RoadInventoryDtl segment = input.get(i);
			RoadInventoryDtlAADT segmentAADT = segment.getAadt();
			// Throws ClassCastException if a later record's condition is not asphalt, even though
			// merge only checked the first record.
			RoadInventoryDtlConditionAsphalt segmentCondition = (RoadInventoryDtlConditionAsphalt) segment.getCondition();

			len = segment.getLen();

			// Overwritten on every pass, so after the loop it holds the last segment's end. The
			// assignment after the loop writes the same value again.
			output.setKmEnd(segment.getKmEnd());
			output.setGrade(output.getGrade() + segment.getGrade() * len);
			output.setHorCurve(output.getHorCurve() + segment.getHorCurve() * len);
			// Grows by each segment's length, so once the loop ends the stored length equals
			// lenAll.
			output.setLen(output.getLen() + segment.getLen());
			// Survey years are not averaged: the merged record keeps the smallest year among all
			// segments.
			output.setSurveyYear(Math.min(output.getSurveyYear(), segment.getSurveyYear()));

			// The traffic record likewise keeps the smallest survey year.
			outputAADT.setSurveyYear(Math.min(outputAADT.getSurveyYear(), segmentAADT.getSurveyYear()));
			// Each segment's product is truncated before it is added. The lost fractions can
			// therefore add up to almost one vehicle per segment.
			outputAADT.setVeh1(outputAADT.getVeh1() + (int) (segmentAADT.getVeh1() * len));
			outputAADT.setVeh10(outputAADT.getVeh10() + (int) (segmentAADT.getVeh10() * len));
			outputAADT.setVeh11(outputAADT.getVeh11() + (int) (segmentAADT.getVeh11() * len));
			outputAADT.setVeh12(outputAADT.getVeh12() + (int) (segmentAADT.getVeh12() * len));
			outputAADT.setVeh2(outputAADT.getVeh2() + (int) (segmentAADT.getVeh2() * len));
			outputAADT.setVeh2to12(outputAADT.getVeh2to12() + (int) (segmentAADT.getVeh2to12() * len));
			outputAADT.setVeh3(outputAADT.getVeh3() + (int) (segmentAADT.getVeh3() * len));
			outputAADT.setVeh4(outputAADT.getVeh4() + (int) (segmentAADT.getVeh4() * len));
			outputAADT.setVeh5(outputAADT.getVeh5() + (int) (segmentAADT.getVeh5() * len));
			outputAADT.setVeh6(outputAADT.getVeh6() + (int) (segmentAADT.getVeh6() * len));
			outputAADT.setVeh7(outputAADT.getVeh7() + (int) (segmentAADT.getVeh7() * len));
			outputAADT.setVeh8(outputAADT.getVeh8() + (int) (segmentAADT.getVeh8() * len));
			outputAADT.setVeh9(outputAADT.getVeh9() + (int) (segmentAADT.getVeh9() * len));

			outputCondition.setCurrentCrack(outputCondition.getCurrentCrack() + segmentCondition.getCurrentCrack() * len);
			outputCondition.setDef(outputCondition.getDef() + segmentCondition.getDef() * len);
			outputCondition.setDesignLife(outputCondition.getDesignLife() + segmentCondition.getDesignLife() * len);
			outputCondition.setEdgeBreak(outputCondition.getEdgeBreak() + segmentCondition.getEdgeBreak() * len);
			outputCondition.setGrowth(outputCondition.getGrowth() + segmentCondition.getGrowth() * len);
			outputCondition.setHsnew(outputCondition.getHsnew() + segmentCondition.getHsnew() * len);
			outputCondition.setHsold(outputCondition.getHsold() + segmentCondition.getHsold() * len);
			outputCondition.setIriAvg(outputCondition.getIriAvg() + segmentCondition.getIriAvg() * len);
			// The four maintenance years take the smallest value among the segments. They play no
			// part in the length weighting or the final division, and the first record's years are
			// used as they are.
			outputCondition.setLastOverlayYear(Math.min(outputCondition.getLastOverlayYear(),
					segmentCondition.getLastOverlayYear()));
			outputCondition.setLastReconstructionYear(Math.min(outputCondition.getLastReconstructionYear(),
					segmentCondition.getLastReconstructionYear()));
			outputCondition.setLastRehabilitationYear(Math.min(outputCondition.getLastRehabilitationYear(),
					segmentCondition.getLastRehabilitationYear()));
			outputCondition.setLastResealYear(Math.min(outputCondition.getLastResealYear(),
					segmentCondition.getLastResealYear()));
			outputCondition
					.setPaveThickness(outputCondition.getPaveThickness() + segmentCondition.getPaveThickness() * len);
			outputCondition.setPaveWidth(outputCondition.getPaveWidth() + segmentCondition.getPaveWidth() * len);
			outputCondition.setPholeNum(outputCondition.getPholeNum() + segmentCondition.getPholeNum() * len);
			outputCondition
					.setPreviousCrack(outputCondition.getPreviousCrack() + segmentCondition.getPreviousCrack() * len);
			outputCondition.setRavArea(outputCondition.getRavArea() + segmentCondition.getRavArea() * len);
			outputCondition.setRutLane(outputCondition.getRutLane() + segmentCondition.getRutLane() * len);
			outputCondition.setSnc(outputCondition.getSnc() + segmentCondition.getSnc() * len);
			outputCondition.setSnp(outputCondition.getSnp() + segmentCondition.getSnp() * len);

			// Tracks the same total as the stored length. This variable is the divisor used below.
			lenAll += len;
			kmEnd = segment.getKmEnd();
		}

		// The end kilometre is taken from the last list element, whatever order the list is in.
		output.setKmEnd(kmEnd);
		// Turns the weighted sum into a mean. For example, grade 2.0 over 3 km and 4.0 over 1 km
		// gives (6 + 4) / 4 = 2.5. If the total length is zero, these doubles become NaN or
		// infinite.
		output.setGrade(output.getGrade() / lenAll);
		output.setHorCurve(output.getHorCurve() / lenAll);

		// The double quotient is truncated by the cast. For example, 100 vehicles on 2.5 km and
		// 200 on 1.5 km sum to 250 + 300 = 550, and 550 / 4.0 = 137.5 is stored as 137. With zero
		// total length, a zero sum casts NaN to 0 and a positive sum casts infinity to
		// Integer.MAX_VALUE.
		outputAADT.setVeh1((int) (outputAADT.getVeh1() / lenAll));
		outputAADT.setVeh2((int) (outputAADT.getVeh2() / lenAll));
		outputAADT.setVeh3((int) (outputAADT.getVeh3() / lenAll));
		outputAADT.setVeh4((int) (outputAADT.getVeh4() / lenAll));
		outputAADT.setVeh5((int) (outputAADT.getVeh5() / lenAll));
		outputAADT.setVeh6((int) (outputAADT.getVeh6() / lenAll));
		outputAADT.setVeh7((int) (outputAADT.getVeh7() / lenAll));
		outputAADT.setVeh8((int) (outputAADT.getVeh8() / lenAll));
		outputAADT.setVeh9((int) (outputAADT.getVeh9() / lenAll));
		outputAADT.setVeh10((int) (outputAADT.getVeh10() / lenAll));
		outputAADT.setVeh11((int) (outputAADT.getVeh11() / lenAll));
		outputAADT.setVeh12((int) (outputAADT.getVeh12() / lenAll));
		outputAADT.setVeh2to12((int) (outputAADT.getVeh2to12() / lenAll));

		// These averages stay fractional, unlike the traffic figures above.
		outputCondition.setCurrentCrack( outputCondition.getCurrentCrack()/lenAll );
		outputCondition.setDef(outputCondition.getDef()/ lenAll );
		outputCondition.setDesignLife( outputCondition.getDesignLife()/ lenAll );
		outputCondition.setEdgeBreak( outputCondition.getEdgeBreak()/ lenAll );
		outputCondition.setGrowth( outputCondition.getGrowth()/ lenAll );
		outputCondition.setHsnew( outputCondition.getHsnew()/ lenAll );
		outputCondition.setHsold( outputCondition.getHsold()/ lenAll );
		outputCondition.setIriAvg( outputCondition.getIriAvg()/ lenAll );
		outputCondition.setPaveThickness( outputCondition.getPaveThickness()/ lenAll );
		outputCondition.setPaveWidth( outputCondition.getPaveWidth()/ lenAll );
		outputCondition.setPholeNum( outputCondition.getPholeNum()/ lenAll );
		outputCondition.setPreviousCrack( outputCondition.getPreviousCrack()/ lenAll );
		outputCondition.setRavArea( outputCondition.getRavArea()/ lenAll );
		outputCondition.setRutLane( outputCondition.getRutLane()/ lenAll );
		outputCondition.setSnc( outputCondition.getSnc()/ lenAll );
		outputCondition.setSnp( outputCondition.getSnp()/ lenAll );

		// The clone of the first input, now holding the merged values.
		return output;

	}

	/**
	 * Uses the same three-phase weighting as the asphalt routine, applied to the concrete
	 * condition fields, with two exceptions. Corner breaks and diagLongCracks are summed without
	 * weighting and never divided. The dwlcor, eq and prefseal flags keep the first record's
	 * values. Reached from merge only with two or more records.
	 */
	private RoadInventoryDtl mergeConcrete(List<RoadInventoryDtl> input) {
		// Every field not written below keeps the value carried by the first record's clone().
		RoadInventoryDtl output = input.get(0).clone();

		RoadInventoryDtlAADT outputAADT = output.getAadt();
		RoadInventoryDtlConditionConcrete outputCondition = (RoadInventoryDtlConditionConcrete) output.getCondition();

		double len, lenAll;
		int kmEnd;

		// Seeded from the first record because the loop starts at index 1.
		lenAll = output.getLen();
		kmEnd = output.getKmEnd();

		// values are weighted by segment length and divided by the total length at the end
		len = output.getLen();
		// The first record's values are weighted here; the loop only covers the later records.
		output.setGrade(output.getGrade() * len);
		output.setHorCurve(output.getHorCurve() * len);

		// Each product is truncated to int before any summing, as in the asphalt routine.
		outputAADT.setVeh1((int) (outputAADT.getVeh1() * len));
		outputAADT.setVeh10((int) (outputAADT.getVeh10() * len));
		outputAADT.setVeh11((int) (outputAADT.getVeh11() * len));
		outputAADT.setVeh12((int) (outputAADT.getVeh12() * len));
		outputAADT.setVeh2((int) (outputAADT.getVeh2() * len));
		outputAADT.setVeh2to12((int) (outputAADT.getVeh2to12() * len));
		outputAADT.setVeh3((int) (outputAADT.getVeh3() * len));
		outputAADT.setVeh4((int) (outputAADT.getVeh4() * len));
		outputAADT.setVeh5((int) (outputAADT.getVeh5() * len));
		outputAADT.setVeh6((int) (outputAADT.getVeh6() * len));
		outputAADT.setVeh7((int) (outputAADT.getVeh7() * len));
		outputAADT.setVeh8((int) (outputAADT.getVeh8() * len));
		outputAADT.setVeh9((int) (outputAADT.getVeh9() * len));

		// From here on, each weighted concrete field is multiplied by the first segment's length.
		// The final division turns it into a length-weighted mean.
		outputCondition.setAlpha( outputCondition.getAlpha()*len );		
		outputCondition.setBeta( outputCondition.getBeta()*len );
		outputCondition.setBstress( outputCondition.getBstress()*len );
		outputCondition.setCbrBase( outputCondition.getCbrBase()*len );
		outputCondition.setCbrSubbase( outputCondition.getCbrSubbase()*len );
		outputCondition.setCbrSubgrade( outputCondition.getCbrSubgrade()*len );
		outputCondition.setCd( outputCondition.getCd()*len );
		// The corner-break value is not multiplied by length. In the loop it is summed as it
		// stands, and it is never divided, so the merged value is the plain total: 3 and 2 give 5.
		// This line writes the value back unchanged.
		outputCondition.setCornerBreaks( outputCondition.getCornerBreaks() );
		outputCondition.setCracking( outputCondition.getCracking()*len );
		outputCondition.setDesignLife( outputCondition.getDesignLife()*len );
		// diagLongCracks follows the same plain-sum rule as corner breaks.
		outputCondition.setDiagLongCracks( outputCondition.getDiagLongCracks() );
		outputCondition.setDiameterLongitudinalSteel( outputCondition.getDiameterLongitudinalSteel()*len );
		outputCondition.setDiameterTransverseSteel( outputCondition.getDiameterTransverseSteel()*len );
		outputCondition.setDowel( outputCondition.getDowel()*len );
		outputCondition.setDowelSpacing( outputCondition.getDowelSpacing()*len );
		// The boolean flags are written back unchanged here and are never touched in the loop.
		// dwlcor, eq and prefseal therefore end up with the first record's values.
		outputCondition.setDwlcor( outputCondition.isDwlcor() );
		outputCondition.setEc0( outputCondition.getEc0()*len );
		outputCondition.setEc1( outputCondition.getEc1()*len );
		outputCondition.setEq( outputCondition.isEq() );
		outputCondition.setEsDowel( outputCondition.getEsDowel()*len );
		outputCondition.setEsReinforcedSteel( outputCondition.getEsReinforcedSteel()*len );
		outputCondition.setEsa( outputCondition.getEsa()*len );
		outputCondition.setExteriorShoulderWidth( outputCondition.getExteriorShoulderWidth()*len );
		outputCondition.setFaulting( outputCondition.getFaulting()*len );
		outputCondition.setFc( outputCondition.getFc()*len );
		outputCondition.setFi( outputCondition.getFi()*len );
		outputCondition.setGamma( outputCondition.getGamma()*len );
		outputCondition.setInteriorShoulderWidth( outputCondition.getInteriorShoulderWidth()*len );
		outputCondition.setIri( outputCondition.getIri()*len );
		outputCondition.setJointGapAverage( outputCondition.getJointGapAverage()*len );
		outputCondition.setJointSealDamage( outputCondition.getJointSealDamage()*len );
		outputCondition.setJtspace( outputCondition.getJtspace()*len );
		outputCondition.setKd( outputCondition.getKd()*len );
		outputCondition.setLaneWidth( outputCondition.getLaneWidth()*len );
		outputCondition.setLongSteelSpacing( outputCondition.getLongSteelSpacing()*len );
		outputCondition.setLongitudinalJointGap( outputCondition.getLongitudinalJointGap()*len );
		outputCondition.setMi( outputCondition.getMi()*len );
		outputCondition.setMpd( outputCondition.getMpd()*len );
		outputCondition.setP( outputCondition.getP()*len );
		outputCondition.setPatch( outputCondition.getPatch()*len );
		outputCondition.setPaveWidth( outputCondition.getPaveWidth()*len );
		outputCondition.setPrecip( outputCondition.getPrecip()*len );
		outputCondition.setPrefseal( outputCondition.isPrefseal() );
		outputCondition.setPsteel( outputCondition.getPsteel()*len );
		outputCondition.setShoulderDeterioration( outputCondition.getShoulderDeterioration()*len );
		outputCondition.setSlabThickness( outputCondition.getSlabThickness()*len );
		outputCondition.setSpalling( outputCondition.getSpalling()*len );
		outputCondition.setSubbaseThickness( outputCondition.getSubbaseThickness()*len );
		outputCondition.setSubgradeThickness( outputCondition.getSubgradeThickness()*len  );
		outputCondition.setTrafficGrowth( outputCondition.getTrafficGrowth()*len );
		outputCondition.setTrange( outputCondition.getTrange()*len );
		outputCondition.setTransverseCrack( outputCondition.getTransverseCrack()*len );
		outputCondition.setTransverseJointGap( outputCondition.getTransverseJointGap()*len );
		outputCondition.setTransverseSteelSpacing( outputCondition.getTransverseSteelSpacing()*len );
		outputCondition.setU( outputCondition.getU()*len );
		outputCondition.setVoids( outputCondition.getVoids()*len );
		outputCondition.setYieldReinforcedSteel( outputCondition.getYieldReinforcedSteel()*len );
		
		
		// Folds in the remaining records in list order. The end kilometre after the loop is the
		// last element's.
		for (int i = 1; i < input.size(); i++) {

			RoadInventoryDtl segment = input.get(i);
			RoadInventoryDtlAADT segmentAADT = segment.getAadt();
			// Throws ClassCastException if a later record's condition is not concrete.
			RoadInventoryDtlConditionConcrete segmentCondition = (RoadInventoryDtlConditionConcrete) segment.getCondition();

			len = segment.getLen();

			output.setKmEnd(segment.getKmEnd());
			output.setGrade(output.getGrade() + segment.getGrade() * len);
			output.setHorCurve(output.getHorCurve() + segment.getHorCurve() * len);
			// Accumulates the length here as well. After the loop it is overwritten with lenAll,
			// which holds the same total.
			output.setLen(output.getLen() + segment.getLen());
			// Survey years take the smallest value, for the record and for its traffic data alike.
			output.setSurveyYear(Math.min(output.getSurveyYear(), segment.getSurveyYear()));

			outputAADT.setSurveyYear(Math.min(outputAADT.getSurveyYear(), segmentAADT.getSurveyYear()));
			outputAADT.setVeh1(outputAADT.getVeh1() + (int) (segmentAADT.getVeh1() * len));
			outputAADT.setVeh10(outputAADT.getVeh10() + (int) (segmentAADT.getVeh10() * len));
			outputAADT.setVeh11(outputAADT.getVeh11() + (int) (segmentAADT.getVeh11() * len));
			outputAADT.setVeh12(outputAADT.getVeh12() + (int) (segmentAADT.getVeh12() * len));
			outputAADT.setVeh2(outputAADT.getVeh2() + (int) (segmentAADT.getVeh2() * len));
			outputAADT.setVeh2to12(outputAADT.getVeh2to12() + (int) (segmentAADT.getVeh2to12() * len));
			outputAADT.setVeh3(outputAADT.getVeh3() + (int) (segmentAADT.getVeh3() * len));
			outputAADT.setVeh4(outputAADT.getVeh4() + (int) (segmentAADT.getVeh4() * len));
			outputAADT.setVeh5(outputAADT.getVeh5() + (int) (segmentAADT.getVeh5() * len));
			outputAADT.setVeh6(outputAADT.getVeh6() + (int) (segmentAADT.getVeh6() * len));
			outputAADT.setVeh7(outputAADT.getVeh7() + (int) (segmentAADT.getVeh7() * len));
			outputAADT.setVeh8(outputAADT.getVeh8() + (int) (segmentAADT.getVeh8() * len));
			outputAADT.setVeh9(outputAADT.getVeh9() + (int) (segmentAADT.getVeh9() * len));

			outputCondition.setAlpha( outputCondition.getAlpha()+segmentCondition.getAlpha()*len );		
			outputCondition.setBeta( outputCondition.getBeta()+segmentCondition.getBeta()*len );
			outputCondition.setBstress( outputCondition.getBstress()+segmentCondition.getBstress()*len );
			outputCondition.setCbrBase( outputCondition.getCbrBase()+segmentCondition.getCbrBase()*len );
			outputCondition.setCbrSubbase( outputCondition.getCbrSubbase()+segmentCondition.getCbrSubbase()*len );
			outputCondition.setCbrSubgrade( outputCondition.getCbrSubgrade()+segmentCondition.getCbrSubgrade()*len );
			outputCondition.setCd( outputCondition.getCd()+segmentCondition.getCd()*len );
			// Added without the length factor, so the merged value is the sum over all segments.
			outputCondition.setCornerBreaks( outputCondition.getCornerBreaks()+segmentCondition.getCornerBreaks() );
			outputCondition.setCracking( outputCondition.getCracking()+segmentCondition.getCracking()*len );
			outputCondition.setDesignLife( outputCondition.getDesignLife()+segmentCondition.getDesignLife()*len );
			// Summed unweighted, like corner breaks.
			outputCondition.setDiagLongCracks( outputCondition.getDiagLongCracks()+segmentCondition.getDiagLongCracks() );
			outputCondition.setDiameterLongitudinalSteel( outputCondition.getDiameterLongitudinalSteel()+segmentCondition.getDiameterLongitudinalSteel()*len );
			outputCondition.setDiameterTransverseSteel( outputCondition.getDiameterTransverseSteel()+segmentCondition.getDiameterTransverseSteel()*len );
			outputCondition.setDowel( outputCondition.getDowel()+segmentCondition.getDowel()*len );
			outputCondition.setDowelSpacing( outputCondition.getDowelSpacing()+segmentCondition.getDowelSpacing()*len );
			outputCondition.setEc0( outputCondition.getEc0()+segmentCondition.getEc0()*len );
			outputCondition.setEc1( outputCondition.getEc1()+segmentCondition.getEc1()*len );
			outputCondition.setEsDowel( outputCondition.getEsDowel()+segmentCondition.getEsDowel()*len );
			outputCondition.setEsReinforcedSteel( outputCondition.getEsReinforcedSteel()+segmentCondition.getEsReinforcedSteel()*len );
			outputCondition.setEsa( outputCondition.getEsa()+segmentCondition.getEsa()*len );
			outputCondition.setExteriorShoulderWidth( outputCondition.getExteriorShoulderWidth()+segmentCondition.getExteriorShoulderWidth()*len );
			outputCondition.setFaulting( outputCondition.getFaulting()+segmentCondition.getFaulting()*len );
			outputCondition.setFc( outputCondition.getFc()+segmentCondition.getFc()*len );
			outputCondition.setFi( outputCondition.getFi()+segmentCondition.getFi()*len );
			outputCondition.setGamma( outputCondition.getGamma()+segmentCondition.getGamma()*len );
			outputCondition.setInteriorShoulderWidth( outputCondition.getInteriorShoulderWidth()+segmentCondition.getInteriorShoulderWidth()*len );
			outputCondition.setIri( outputCondition.getIri()+segmentCondition.getIri()*len );
			outputCondition.setJointGapAverage( outputCondition.getJointGapAverage()+segmentCondition.getJointGapAverage()*len );
			outputCondition.setJointSealDamage( outputCondition.getJointSealDamage()+segmentCondition.getJointSealDamage()*len );
			outputCondition.setJtspace( outputCondition.getJtspace()+segmentCondition.getJtspace()*len );
			outputCondition.setKd( outputCondition.getKd()+segmentCondition.getKd()*len );
			outputCondition.setLaneWidth( outputCondition.getLaneWidth()+segmentCondition.getLaneWidth()*len );
			outputCondition.setLongSteelSpacing( outputCondition.getLongSteelSpacing()+segmentCondition.getLongSteelSpacing()*len );
			outputCondition.setLongitudinalJointGap( outputCondition.getLongitudinalJointGap()+segmentCondition.getLongitudinalJointGap()*len );
			outputCondition.setMi( outputCondition.getMi()+segmentCondition.getMi()*len );
			outputCondition.setMpd( outputCondition.getMpd()+segmentCondition.getMpd()*len );
			outputCondition.setP( outputCondition.getP()+segmentCondition.getP()*len );
			outputCondition.setPatch( outputCondition.getPatch()+segmentCondition.getPatch()*len );
			outputCondition.setPaveWidth( outputCondition.getPaveWidth()+segmentCondition.getPaveWidth()*len );
			outputCondition.setPrecip( outputCondition.getPrecip()+segmentCondition.getPrecip()*len );
			outputCondition.setPsteel( outputCondition.getPsteel()+segmentCondition.getPsteel()*len );
			outputCondition.setShoulderDeterioration( outputCondition.getShoulderDeterioration()+segmentCondition.getShoulderDeterioration()*len );
			outputCondition.setSlabThickness( outputCondition.getSlabThickness()+segmentCondition.getSlabThickness()*len );
			outputCondition.setSpalling( outputCondition.getSpalling()+segmentCondition.getSpalling()*len );
			outputCondition.setSubbaseThickness( outputCondition.getSubbaseThickness()+segmentCondition.getSubbaseThickness()*len );
			outputCondition.setSubgradeThickness( outputCondition.getSubgradeThickness()+segmentCondition.getSubgradeThickness()*len  );
			outputCondition.setTrafficGrowth( outputCondition.getTrafficGrowth()+segmentCondition.getTrafficGrowth()*len );
			outputCondition.setTrange( outputCondition.getTrange()+segmentCondition.getTrange()*len );
			outputCondition.setTransverseCrack( outputCondition.getTransverseCrack()+segmentCondition.getTransverseCrack()*len );
			outputCondition.setTransverseJointGap( outputCondition.getTransverseJointGap()+segmentCondition.getTransverseJointGap()*len );
			outputCondition.setTransverseSteelSpacing( outputCondition.getTransverseSteelSpacing()+segmentCondition.getTransverseSteelSpacing()*len );
			outputCondition.setU( outputCondition.getU()+segmentCondition.getU()*len );
			outputCondition.setVoids( outputCondition.getVoids()+segmentCondition.getVoids()*len );
			outputCondition.setYieldReinforcedSteel( outputCondition.getYieldReinforcedSteel()+segmentCondition.getYieldReinforcedSteel()*len );
			
			// Divisor for every average computed after the loop.
			lenAll += len;
			kmEnd = segment.getKmEnd();
		}

		// Sets the total length explicitly. It equals the value already accumulated by setLen in
		// the loop.
		output.setLen(lenAll);
		// The end kilometre comes from the last list element, not from the largest value.
		output.setKmEnd(kmEnd);
		// Same division as in the asphalt routine. A zero total length yields NaN or infinity
		// here.
		output.setGrade(output.getGrade() / lenAll);
		output.setHorCurve(output.getHorCurve() / lenAll);

		// The cast truncates the mean: 550 / 4.0 = 137.5 becomes 137.
		outputAADT.setVeh1((int) (outputAADT.getVeh1() / lenAll));
		outputAADT.setVeh2((int) (outputAADT.getVeh2() / lenAll));
		outputAADT.setVeh3((int) (outputAADT.getVeh3() / lenAll));
		outputAADT.setVeh4((int) (outputAADT.getVeh4() / lenAll));
		outputAADT.setVeh5((int) (outputAADT.getVeh5() / lenAll));
		outputAADT.setVeh6((int) (outputAADT.getVeh6() / lenAll));
		outputAADT.setVeh7((int) (outputAADT.getVeh7() / lenAll));
		outputAADT.setVeh8((int) (outputAADT.getVeh8() / lenAll));
		outputAADT.setVeh9((int) (outputAADT.getVeh9() / lenAll));
		outputAADT.setVeh10((int) (outputAADT.getVeh10() / lenAll));
		outputAADT.setVeh11((int) (outputAADT.getVeh11() / lenAll));
		outputAADT.setVeh12((int) (outputAADT.getVeh12() / lenAll));
		outputAADT.setVeh2to12((int) (outputAADT.getVeh2to12() / lenAll));
		
		// Each weighted sum becomes a length-weighted mean. For example, alpha 1.0 over 3 km and
		// 3.0 over 1 km gives (3 + 3) / 4 = 1.5.
		outputCondition.setAlpha( outputCondition.getAlpha()/lenAll );		
		outputCondition.setBeta( outputCondition.getBeta()/lenAll );
		outputCondition.setBstress( outputCondition.getBstress()/lenAll );
		outputCondition.setCbrBase( outputCondition.getCbrBase()/lenAll );
		outputCondition.setCbrSubbase( outputCondition.getCbrSubbase()/lenAll );
		outputCondition.setCbrSubgrade( outputCondition.getCbrSubgrade()/lenAll );
		outputCondition.setCd( outputCondition.getCd()/lenAll );
		// Left undivided, so it keeps the summed total; the same holds for diagLongCracks below.
		outputCondition.setCornerBreaks( outputCondition.getCornerBreaks() );
		outputCondition.setCracking( outputCondition.getCracking()/lenAll );
		outputCondition.setDesignLife( outputCondition.getDesignLife()/lenAll );
		outputCondition.setDiagLongCracks( outputCondition.getDiagLongCracks() );
		outputCondition.setDiameterLongitudinalSteel( outputCondition.getDiameterLongitudinalSteel()/lenAll );
		outputCondition.setDiameterTransverseSteel( outputCondition.getDiameterTransverseSteel()/lenAll );
		outputCondition.setDowel( outputCondition.getDowel()/lenAll );
		outputCondition.setDowelSpacing( outputCondition.getDowelSpacing()/lenAll );
		// These flag rewrites change nothing; the first record's values remain.
		outputCondition.setDwlcor( outputCondition.isDwlcor() );
		outputCondition.setEc0( outputCondition.getEc0()/lenAll );
		outputCondition.setEc1( outputCondition.getEc1()/lenAll );
		outputCondition.setEq( outputCondition.isEq() );
		outputCondition.setEsDowel( outputCondition.getEsDowel()/lenAll );
		outputCondition.setEsReinforcedSteel( outputCondition.getEsReinforcedSteel()/lenAll );
		outputCondition.setEsa( outputCondition.getEsa()/lenAll );
		outputCondition.setExteriorShoulderWidth( outputCondition.getExteriorShoulderWidth()/lenAll );
		outputCondition.setFaulting( outputCondition.getFaulting()/lenAll );
		outputCondition.setFc( outputCondition.getFc()/lenAll );
		outputCondition.setFi( outputCondition.getFi()/lenAll );
		outputCondition.setGamma( outputCondition.getGamma()/lenAll );
		outputCondition.setInteriorShoulderWidth( outputCondition.getInteriorShoulderWidth()/lenAll );
		outputCondition.setIri( outputCondition.getIri()/lenAll );
		outputCondition.setJointGapAverage( outputCondition.getJointGapAverage()/lenAll );
		outputCondition.setJointSealDamage( outputCondition.getJointSealDamage()/lenAll );
		outputCondition.setJtspace( outputCondition.getJtspace()/lenAll );
		outputCondition.setKd( outputCondition.getKd()/lenAll );
		outputCondition.setLaneWidth( outputCondition.getLaneWidth()/lenAll );
		outputCondition.setLongSteelSpacing( outputCondition.getLongSteelSpacing()/lenAll );
		outputCondition.setLongitudinalJointGap( outputCondition.getLongitudinalJointGap()/lenAll );
		outputCondition.setMi( outputCondition.getMi()/lenAll );
		outputCondition.setMpd( outputCondition.getMpd()/lenAll );
		outputCondition.setP( outputCondition.getP()/lenAll );
		outputCondition.setPatch( outputCondition.getPatch()/lenAll );
		outputCondition.setPaveWidth( outputCondition.getPaveWidth()/lenAll );
		outputCondition.setPrecip( outputCondition.getPrecip()/lenAll );
		outputCondition.setPrefseal( outputCondition.isPrefseal() );
		outputCondition.setPsteel( outputCondition.getPsteel()/lenAll );
		outputCondition.setShoulderDeterioration( outputCondition.getShoulderDeterioration()/lenAll );
		outputCondition.setSlabThickness( outputCondition.getSlabThickness()/lenAll );
		outputCondition.setSpalling( outputCondition.getSpalling()/lenAll );
		outputCondition.setSubbaseThickness( outputCondition.getSubbaseThickness()/lenAll );
		outputCondition.setSubgradeThickness( outputCondition.getSubgradeThickness()/lenAll  );
		outputCondition.setTrafficGrowth( outputCondition.getTrafficGrowth()/lenAll );
		outputCondition.setTrange( outputCondition.getTrange()/lenAll );
		outputCondition.setTransverseCrack( outputCondition.getTransverseCrack()/lenAll );
		outputCondition.setTransverseJointGap( outputCondition.getTransverseJointGap()/lenAll );
		outputCondition.setTransverseSteelSpacing( outputCondition.getTransverseSteelSpacing()/lenAll );
		outputCondition.setU( outputCondition.getU()/lenAll );
		outputCondition.setVoids( outputCondition.getVoids()/lenAll );
		outputCondition.setYieldReinforcedSteel( outputCondition.getYieldReinforcedSteel()/lenAll );
				

		// Returns the first input's clone, now holding the merged values. The input records are
		// only read, never written.
		return output;

	}
}
