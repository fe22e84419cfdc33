package tpms2010.client.group;

import java.util.List;

import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlAADT;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.road.RoadInventoryDtlConditionConcrete;

/**
 * Combines a run of road inventory segments into one segment whose numeric attributes are
 * length-weighted averages over the run.
 */
public class Merging {

	public Merging() {
		super();
	}

	/**
	 * Dispatches on the condition type of the first segment only; every later segment must carry
	 * the same condition class or the cast in the merge routine throws ClassCastException. An
	 * empty list returns null, and so does a first condition that is neither asphalt nor concrete.
	 */
	public RoadInventoryDtl merge(List<RoadInventoryDtl> roads) {
		if (roads.size() > 1) {
			if (roads.get(0).getCondition() instanceof RoadInventoryDtlConditionAsphalt)
				return mergeAsphalt(roads);
			else if (roads.get(0).getCondition() instanceof RoadInventoryDtlConditionConcrete)
				return mergeConcrete(roads);
		} else if (roads.size() == 1) {
			// A single segment is returned as the list element itself, not a clone, so changes to
			// the result change that element.
			return roads.get(0);
		}

		return null;
	}

	/**
	 * True only when every neighbouring pair in list order passes isHomo; segments that are not
	 * adjacent are never compared directly. An empty list throws IndexOutOfBoundsException at
	 * get(0), and a single segment returns true.
	 */
	public boolean areHomo(List<RoadInventoryDtl> roads) {
		boolean flag = true;
		RoadInventoryDtl roadTemp = roads.get(0);
		for (int i = 1; i < roads.size(); i++) {
			// The &= operator does not short-circuit, so isHomo is still called for every
			// remaining pair after the first false result.
			flag &= roadTemp.isHomo(roads.get(i));
			roadTemp = roads.get(i);
		}
		return flag;
	}

	/**
	 * List order matters: kmEnd is taken from the last element while survey and maintenance years
	 * take the lowest value, so the input is expected in road order. The total length must be
	 * non-zero; a zero total gives NaN or infinity for the double attributes and 0 or
	 * Integer.MAX_VALUE after the int casts.
	 */
	private RoadInventoryDtl mergeAsphalt(List<RoadInventoryDtl> input) {
		// The clone of the first segment is the base of the result, so any field not written below
		// keeps the first segment's value.
		RoadInventoryDtl output = input.get(0).clone();

		RoadInventoryDtlAADT outputAADT = output.getAadt();
		RoadInventoryDtlConditionAsphalt outputCondition = (RoadInventoryDtlConditionAsphalt) output.getCondition();

		double len, lenAll;
		int kmEnd;

		// The divisor starts with the first segment's length so that the base segment counts in
		// the average like every other one.
		lenAll = output.getLen();
		kmEnd = output.getKmEnd();

		// values are weighted by segment length and divided by the total length at the end
		len = output.getLen();
		// Weighting the base by its own length before the loop lets every segment, the first
		// included, be summed the same way. Example with lengths 2.0 and 3.0 and grades 1.0 and
		// 4.0: (1.0*2.0 + 4.0*3.0) / 5.0 = 2.8.
		output.setGrade(output.getGrade() * len);
		output.setHorCurve(output.getHorCurve() * len);

		// Each weighted count is truncated to int per segment and truncated again after the
		// division, so the result can fall below the exact weighted mean. Example: counts 7 and 8
		// over lengths 0.3 and 0.7 give (int)2.1 + (int)5.6 = 2 + 5 = 7, then 7 / 1.0 = 7, where
		// the exact mean is 7.7. A product above Integer.MAX_VALUE is clamped to that value by the
		// cast.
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


		// Starts at index 1 because index 0 is already in the clone and weighted above.
		for (int i = 1; i < input.size(); i++) {

			RoadInventoryDtl inputx = input.get(i);
			RoadInventoryDtlAADT inputxAADT = inputx.getAadt();
			RoadInventoryDtlConditionAsphalt inputxCondition = (RoadInventoryDtlConditionAsphalt) inputx.getCondition();

			len = inputx.getLen();

			// Overwritten on each pass; the assignment after the loop writes the same last value
			// again.
			output.setKmEnd(inputx.getKmEnd());
			output.setGrade(output.getGrade() + inputx.getGrade() * len);
			output.setHorCurve(output.getHorCurve() + inputx.getHorCurve() * len);
			// The stored length grows with every segment, so after the loop it holds the same sum
			// as lenAll.
			output.setLen(output.getLen() + inputx.getLen());
			// The survey year is the oldest of all segments, not an average.
			output.setSurveyYear(Math.min(output.getSurveyYear(), inputx.getSurveyYear()));

			// The AADT survey year follows the same minimum rule as the segment survey year.
			outputAADT.setSurveyYear(Math.min(outputAADT.getSurveyYear(), inputxAADT.getSurveyYear()));
			outputAADT.setVeh1(outputAADT.getVeh1() + (int) (inputxAADT.getVeh1() * len));
			outputAADT.setVeh10(outputAADT.getVeh10() + (int) (inputxAADT.getVeh10() * len));
			outputAADT.setVeh11(outputAADT.getVeh11() + (int) (inputxAADT.getVeh11() * len));
			outputAADT.setVeh12(outputAADT.getVeh12() + (int) (inputxAADT.getVeh12() * len));
			outputAADT.setVeh2(outputAADT.getVeh2() + (int) (inputxAADT.getVeh2() * len));
			outputAADT.setVeh2to12(outputAADT.getVeh2to12() + (int) (inputxAADT.getVeh2to12() * len));
			outputAADT.setVeh3(outputAADT.getVeh3() + (int) (inputxAADT.getVeh3() * len));
			outputAADT.setVeh4(outputAADT.getVeh4() + (int) (inputxAADT.getVeh4() * len));
			outputAADT.setVeh5(outputAADT.getVeh5() + (int) (inputxAADT.getVeh5() * len));
			outputAADT.setVeh6(outputAADT.getVeh6() + (int) (inputxAADT.getVeh6() * len));
			outputAADT.setVeh7(outputAADT.getVeh7() + (int) (inputxAADT.getVeh7() * len));
			outputAADT.setVeh8(outputAADT.getVeh8() + (int) (inputxAADT.getVeh8() * len));
			outputAADT.setVeh9(outputAADT.getVeh9() + (int) (inputxAADT.getVeh9() * len));

			outputCondition.setCurrentCrack(outputCondition.getCurrentCrack() + inputxCondition.getCurrentCrack() * len);
			outputCondition.setDef(outputCondition.getDef() + inputxCondition.getDef() * len);
			outputCondition.setDesignLife(outputCondition.getDesignLife() + inputxCondition.getDesignLife() * len);
			outputCondition.setEdgeBreak(outputCondition.getEdgeBreak() + inputxCondition.getEdgeBreak() * len);
			outputCondition.setGrowth(outputCondition.getGrowth() + inputxCondition.getGrowth() * len);
			outputCondition.setHsnew(outputCondition.getHsnew() + inputxCondition.getHsnew() * len);
			outputCondition.setHsold(outputCondition.getHsold() + inputxCondition.getHsold() * len);
			outputCondition.setIriAvg(outputCondition.getIriAvg() + inputxCondition.getIriAvg() * len);
			// Maintenance years keep the lowest year found in any segment rather than a weighted
			// value, so a zero in any one segment ends up in the result.
			outputCondition.setLastOverlayYear(Math.min(outputCondition.getLastOverlayYear(),
					inputxCondition.getLastOverlayYear()));
			outputCondition.setLastReconstructionYear(Math.min(outputCondition.getLastReconstructionYear(),
					inputxCondition.getLastReconstructionYear()));
			outputCondition.setLastRehabilitationYear(Math.min(outputCondition.getLastRehabilitationYear(),
					inputxCondition.getLastRehabilitationYear()));
			outputCondition.setLastResealYear(Math.min(outputCondition.getLastResealYear(),
					inputxCondition.getLastResealYear()));
			outputCondition
					.setPaveThickness(outputCondition.getPaveThickness() + inputxCondition.getPaveThickness() * len);
			outputCondition.setPaveWidth(outputCondition.getPaveWidth() + inputxCondition.getPaveWidth() * len);
			outputCondition.setPholeNum(outputCondition.getPholeNum() + inputxCondition.getPholeNum() * len);
			outputCondition
					.setPreviousCrack(outputCondition.getPreviousCrack() + inputxCondition.getPreviousCrack() * len);
			outputCondition.setRavArea(outputCondition.getRavArea() + inputxCondition.getRavArea() * len);
			outputCondition.setRutLane(outputCondition.getRutLane() + inputxCondition.getRutLane() * len);
			outputCondition.setSnc(outputCondition.getSnc() + inputxCondition.getSnc() * len);
			outputCondition.setSnp(outputCondition.getSnp() + inputxCondition.getSnp() * len);

			// lenAll is the divisor for every weighted field below and must include each segment
			// exactly once.
			lenAll += len;
			kmEnd = inputx.getKmEnd();
		}

		output.setKmEnd(kmEnd);
		// The division turns the length-weighted sums back into averages; it must run exactly
		// once, after every segment has been added.
		output.setGrade(output.getGrade() / lenAll);
		output.setHorCurve(output.getHorCurve() / lenAll);

		// Veh2to12 is weighted and truncated on its own, so after the merge it need not equal the
		// sum of the individual class counts.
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

		return output;

	}

	/**
	 * Same length-weighted merge as mergeAsphalt but for concrete conditions, with the same
	 * list-order and non-zero total length requirements. Only the survey years take the minimum
	 * here.
	 */
	private RoadInventoryDtl mergeConcrete(List<RoadInventoryDtl> input) {
		RoadInventoryDtl output = input.get(0).clone();

		RoadInventoryDtlAADT outputAADT = output.getAadt();
		RoadInventoryDtlConditionConcrete outputCondition = (RoadInventoryDtlConditionConcrete) output.getCondition();

		double len, lenAll;
		int kmEnd;

		lenAll = output.getLen();
		kmEnd = output.getKmEnd();

		// values are weighted by segment length and divided by the total length at the end
		len = output.getLen();
		output.setGrade(output.getGrade() * len);
		output.setHorCurve(output.getHorCurve() * len);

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

		// Each double attribute of the concrete condition is weighted by length here, summed in
		// the loop and divided by lenAll at the end; a field added to one of these three blocks
		// has to be added to the other two or its average comes out scaled by length.
		outputCondition.setAlpha( outputCondition.getAlpha()*len );		
		outputCondition.setBeta( outputCondition.getBeta()*len );
		outputCondition.setBstress( outputCondition.getBstress()*len );
		outputCondition.setCbrBase( outputCondition.getCbrBase()*len );
		outputCondition.setCbrSubbase( outputCondition.getCbrSubbase()*len );
		outputCondition.setCbrSubgrade( outputCondition.getCbrSubgrade()*len );
		outputCondition.setCd( outputCondition.getCd()*len );
		// Corner breaks and diagonal longitudinal cracks are not weighted: the loop adds each
		// segment's raw value and the final step leaves the sum undivided, so the result is a
		// total over the run rather than an average.
		outputCondition.setCornerBreaks( outputCondition.getCornerBreaks() );
		outputCondition.setCracking( outputCondition.getCracking()*len );
		outputCondition.setDesignLife( outputCondition.getDesignLife()*len );
		outputCondition.setDiagLongCracks( outputCondition.getDiagLongCracks() );
		outputCondition.setDiameterLongitudinalSteel( outputCondition.getDiameterLongitudinalSteel()*len );
		outputCondition.setDiameterTransverseSteel( outputCondition.getDiameterTransverseSteel()*len );
		outputCondition.setDowel( outputCondition.getDowel()*len );
		outputCondition.setDowelSpacing( outputCondition.getDowelSpacing()*len );
		// Boolean flags are written back unchanged and never combined in the loop, so the result
		// keeps the first segment's flags.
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
		
		
		// Starts at index 1 because the first segment is already weighted into the clone.
		for (int i = 1; i < input.size(); i++) {

			RoadInventoryDtl inputx = input.get(i);
			RoadInventoryDtlAADT inputxAADT = inputx.getAadt();
			RoadInventoryDtlConditionConcrete inputxCondition = (RoadInventoryDtlConditionConcrete) inputx.getCondition();

			len = inputx.getLen();

			output.setKmEnd(inputx.getKmEnd());
			output.setGrade(output.getGrade() + inputx.getGrade() * len);
			output.setHorCurve(output.getHorCurve() + inputx.getHorCurve() * len);
			output.setLen(output.getLen() + inputx.getLen());
			output.setSurveyYear(Math.min(output.getSurveyYear(), inputx.getSurveyYear()));

			outputAADT.setSurveyYear(Math.min(outputAADT.getSurveyYear(), inputxAADT.getSurveyYear()));
			outputAADT.setVeh1(outputAADT.getVeh1() + (int) (inputxAADT.getVeh1() * len));
			outputAADT.setVeh10(outputAADT.getVeh10() + (int) (inputxAADT.getVeh10() * len));
			outputAADT.setVeh11(outputAADT.getVeh11() + (int) (inputxAADT.getVeh11() * len));
			outputAADT.setVeh12(outputAADT.getVeh12() + (int) (inputxAADT.getVeh12() * len));
			outputAADT.setVeh2(outputAADT.getVeh2() + (int) (inputxAADT.getVeh2() * len));
			outputAADT.setVeh2to12(outputAADT.getVeh2to12() + (int) (inputxAADT.getVeh2to12() * len));
			outputAADT.setVeh3(outputAADT.getVeh3() + (int) (inputxAADT.getVeh3() * len));
			outputAADT.setVeh4(outputAADT.getVeh4() + (int) (inputxAADT.getVeh4() * len));
			outputAADT.setVeh5(outputAADT.getVeh5() + (int) (inputxAADT.getVeh5() * len));
			outputAADT.setVeh6(outputAADT.getVeh6() + (int) (inputxAADT.getVeh6() * len));
			outputAADT.setVeh7(outputAADT.getVeh7() + (int) (inputxAADT.getVeh7() * len));
			outputAADT.setVeh8(outputAADT.getVeh8() + (int) (inputxAADT.getVeh8() * len));
			outputAADT.setVeh9(outputAADT.getVeh9() + (int) (inputxAADT.getVeh9() * len));

			outputCondition.setAlpha( outputCondition.getAlpha()+inputxCondition.getAlpha()*len );		
			outputCondition.setBeta( outputCondition.getBeta()+inputxCondition.getBeta()*len );
			outputCondition.setBstress( outputCondition.getBstress()+inputxCondition.getBstress()*len );
			outputCondition.setCbrBase( outputCondition.getCbrBase()+inputxCondition.getCbrBase()*len );
			outputCondition.setCbrSubbase( outputCondition.getCbrSubbase()+inputxCondition.getCbrSubbase()*len );
			outputCondition.setCbrSubgrade( outputCondition.getCbrSubgrade()+inputxCondition.getCbrSubgrade()*len );
			outputCondition.setCd( outputCondition.getCd()+inputxCondition.getCd()*len );
			// Raw counts are added here without the length factor, matching the unweighted base
			// above.
			outputCondition.setCornerBreaks( outputCondition.getCornerBreaks()+inputxCondition.getCornerBreaks() );
			outputCondition.setCracking( outputCondition.getCracking()+inputxCondition.getCracking()*len );
			outputCondition.setDesignLife( outputCondition.getDesignLife()+inputxCondition.getDesignLife()*len );
			outputCondition.setDiagLongCracks( outputCondition.getDiagLongCracks()+inputxCondition.getDiagLongCracks() );
			outputCondition.setDiameterLongitudinalSteel( outputCondition.getDiameterLongitudinalSteel()+inputxCondition.getDiameterLongitudinalSteel()*len );
			outputCondition.setDiameterTransverseSteel( outputCondition.getDiameterTransverseSteel()+inputxCondition.getDiameterTransverseSteel()*len );
			outputCondition.setDowel( outputCondition.getDowel()+inputxCondition.getDowel()*len );
			outputCondition.setDowelSpacing( outputCondition.getDowelSpacing()+inputxCondition.getDowelSpacing()*len );
			outputCondition.setEc0( outputCondition.getEc0()+inputxCondition.getEc0()*len );
			outputCondition.setEc1( outputCondition.getEc1()+inputxCondition.getEc1()*len );
			outputCondition.setEsDowel( outputCondition.getEsDowel()+inputxCondition.getEsDowel()*len );
			outputCondition.setEsReinforcedSteel( outputCondition.getEsReinforcedSteel()+inputxCondition.getEsReinforcedSteel()*len );
			outputCondition.setEsa( outputCondition.getEsa()+inputxCondition.getEsa()*len );
			outputCondition.setExteriorShoulderWidth( outputCondition.getExteriorShoulderWidth()+inputxCondition.getExteriorShoulderWidth()*len );
			outputCondition.setFaulting( outputCondition.getFaulting()+inputxCondition.getFaulting()*len );
			outputCondition.setFc( outputCondition.getFc()+inputxCondition.getFc()*len );
			outputCondition.setFi( outputCondition.getFi()+inputxCondition.getFi()*len );
			outputCondition.setGamma( outputCondition.getGamma()+inputxCondition.getGamma()*len );
			outputCondition.setInteriorShoulderWidth( outputCondition.getInteriorShoulderWidth()+inputxCondition.getInteriorShoulderWidth()*len );
			outputCondition.setIri( outputCondition.getIri()+inputxCondition.getIri()*len );
			outputCondition.setJointGapAverage( outputCondition.getJointGapAverage()+inputxCondition.getJointGapAverage()*len );
			outputCondition.setJointSealDamage( outputCondition.getJointSealDamage()+inputxCondition.getJointSealDamage()*len );
			outputCondition.setJtspace( outputCondition.getJtspace()+inputxCondition.getJtspace()*len );
			outputCondition.setKd( outputCondition.getKd()+inputxCondition.getKd()*len );
			outputCondition.setLaneWidth( outputCondition.getLaneWidth()+inputxCondition.getLaneWidth()*len );
			outputCondition.setLongSteelSpacing( outputCondition.getLongSteelSpacing()+inputxCondition.getLongSteelSpacing()*len );
			outputCondition.setLongitudinalJointGap( outputCondition.getLongitudinalJointGap()+inputxCondition.getLongitudinalJointGap()*len );
			outputCondition.setMi( outputCondition.getMi()+inputxCondition.getMi()*len );
			outputCondition.setMpd( outputCondition.getMpd()+inputxCondition.getMpd()*len );
			outputCondition.setP( outputCondition.getP()+inputxCondition.getP()*len );
			outputCondition.setPatch( outputCondition.getPatch()+inputxCondition.getPatch()*len );
			outputCondition.setPaveWidth( outputCondition.getPaveWidth()+inputxCondition.getPaveWidth()*len );
			outputCondition.setPrecip( outputCondition.getPrecip()+inputxCondition.getPrecip()*len );
			outputCondition.setPsteel( outputCondition.getPsteel()+inputxCondition.getPsteel()*len );
			outputCondition.setShoulderDeterioration( outputCondition.getShoulderDeterioration()+inputxCondition.getShoulderDeterioration()*len );
			outputCondition.setSlabThickness( outputCondition.getSlabThickness()+inputxCondition.getSlabThickness()*len );
			outputCondition.setSpalling( outputCondition.getSpalling()+inputxCondition.getSpalling()*len );
			outputCondition.setSubbaseThickness( outputCondition.getSubbaseThickness()+inputxCondition.getSubbaseThickness()*len );
			outputCondition.setSubgradeThickness( outputCondition.getSubgradeThickness()+inputxCondition.getSubgradeThickness()*len  );
			outputCondition.setTrafficGrowth( outputCondition.getTrafficGrowth()+inputxCondition.getTrafficGrowth()*len );
			outputCondition.setTrange( outputCondition.getTrange()+inputxCondition.getTrange()*len );
			outputCondition.setTransverseCrack( outputCondition.getTransverseCrack()+inputxCondition.getTransverseCrack()*len );
			outputCondition.setTransverseJointGap( outputCondition.getTransverseJointGap()+inputxCondition.getTransverseJointGap()*len );
			outputCondition.setTransverseSteelSpacing( outputCondition.getTransverseSteelSpacing()+inputxCondition.getTransverseSteelSpacing()*len );
			outputCondition.setU( outputCondition.getU()+inputxCondition.getU()*len );
			outputCondition.setVoids( outputCondition.getVoids()+inputxCondition.getVoids()*len );
			outputCondition.setYieldReinforcedSteel( outputCondition.getYieldReinforcedSteel()+inputxCondition.getYieldReinforcedSteel()*len );
			
			// lenAll and the length stored in the loop grow together, so both end at the total
			// length of the run.
			lenAll += len;
			kmEnd = inputx.getKmEnd();
		}

		// Replaces the length accumulated in the loop with lenAll; both hold the same sum, so the
		// value does not change.
		output.setLen(lenAll);
		output.setKmEnd(kmEnd);
		// Division by the total length converts the weighted sums into averages and must run once,
		// after the loop.
		output.setGrade(output.getGrade() / lenAll);
		output.setHorCurve(output.getHorCurve() / lenAll);

		// Same two-stage truncation as in the weighting pass, so the averaged counts can be
		// slightly below the exact mean.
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
		
		outputCondition.setAlpha( outputCondition.getAlpha()/lenAll );		
		outputCondition.setBeta( outputCondition.getBeta()/lenAll );
		outputCondition.setBstress( outputCondition.getBstress()/lenAll );
		outputCondition.setCbrBase( outputCondition.getCbrBase()/lenAll );
		outputCondition.setCbrSubbase( outputCondition.getCbrSubbase()/lenAll );
		outputCondition.setCbrSubgrade( outputCondition.getCbrSubgrade()/lenAll );
		outputCondition.setCd( outputCondition.getCd()/lenAll );
		// Written back without division, so these two fields stay totals over all merged segments.
		outputCondition.setCornerBreaks( outputCondition.getCornerBreaks() );
		outputCondition.setCracking( outputCondition.getCracking()/lenAll );
		outputCondition.setDesignLife( outputCondition.getDesignLife()/lenAll );
		outputCondition.setDiagLongCracks( outputCondition.getDiagLongCracks() );
		outputCondition.setDiameterLongitudinalSteel( outputCondition.getDiameterLongitudinalSteel()/lenAll );
		outputCondition.setDiameterTransverseSteel( outputCondition.getDiameterTransverseSteel()/lenAll );
		outputCondition.setDowel( outputCondition.getDowel()/lenAll );
		outputCondition.setDowelSpacing( outputCondition.getDowelSpacing()/lenAll );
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
				

		return output;

	}
}
