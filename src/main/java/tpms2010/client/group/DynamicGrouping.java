/*
 * Collapses an ordered list of road sections into fewer, longer sections. group() cuts the list
 * into runs of homogeneous sections that join end to start. For each run, divide() builds pairwise
 * roughness distances and conquer() keeps merging touching groups while their worst pairwise
 * distance stays within the threshold. mergeAsphalt or mergeConcrete then folds each final group
 * into one section whose numeric attributes are length-weighted averages. mergeMap is the shared
 * state: group() clears it and mergeGroups fills it, so read it after group() returns and before
 * the next call.
 */
package tpms2010.client.group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlAADT;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.road.RoadInventoryDtlConditionConcrete;

/**
 * Grouping strategy whose groups depend on the data: how many sections merge depends on their
 * measured roughness and on the threshold, not on a fixed length or count.
 */
public class DynamicGrouping implements Grouping
{
    /**
     * Largest complete-linkage distance, in the same units as the roughness values, at which two
     * touching groups may still merge. The comparison is inclusive, and a negative value stops
     * every merge.
     */
    private double threshold;
    
    /**
     * Maps each merged section that group() returns to a copy of the original sections it was
     * built from. Keys are merged objects, so lookups depend on RoadInventoryDtl's equals and
     * hashCode.
     */
    private Map<RoadInventoryDtl,List<RoadInventoryDtl>> mergeMap;
    
    /**
     * The merge map starts empty; the threshold is fixed for the life of the instance.
     */
    public DynamicGrouping(double threshold)
    {
        mergeMap = new HashMap<RoadInventoryDtl, List<RoadInventoryDtl>> ();
        this.threshold = threshold;
    }

    /**
     * Returns the live map, not a copy, so a later group() call clears and refills what the caller
     * holds.
     */
    public Map<RoadInventoryDtl, List<RoadInventoryDtl>> getMergeMap()
    {
        return mergeMap;
    }

    /**
     * The map given here is the one group() clears and mergeGroups writes into on the next run, so
     * any entries it held are lost.
     */
    public void setMergeMap(Map<RoadInventoryDtl, List<RoadInventoryDtl>> mergeMap)
    {
        this.mergeMap = mergeMap;
    }
    
    /**
     * Walks the input once and cuts it wherever two neighbours are not homogeneous or do not join,
     * then clusters and merges each run on its own. Merged runs are appended in input order. An
     * empty input throws IndexOutOfBoundsException from get(0).
     */
    public List<RoadInventoryDtl> group(List<RoadInventoryDtl> input)
    {
        // Entries from an earlier call are discarded, so the map describes only this call's
        // output.
        mergeMap.clear();
        // The first section opens the first run. It is never compared with anything before it.
        RoadInventoryDtl previous = input.get(0);
        List<RoadInventoryDtl> output = new ArrayList<RoadInventoryDtl>();
        List<RoadInventoryDtl> roads = new ArrayList<RoadInventoryDtl>();
        roads.add(previous);
        for (int i = 1; i < input.size(); i++)
        {
            RoadInventoryDtl road = input.get(i);
            // A run breaks on a homogeneity change or a gap or overlap in km. For example, 0-1,
            // 1-2 and 3-4 split before 3-4 because its start 3 differs from the previous end 2.
            if (!previous.isHomo(road) || road.getKmStart() != previous.getKmEnd())
            {
                // Closes the current run: it is clustered, each cluster is merged, and the buffer
                // is emptied before the breaking section starts the next run.
                List<List<RoadInventoryDtl>> groups = divide(roads);
                List<RoadInventoryDtl> merged = mergeGroups(groups);
                output.addAll(merged);
                roads.clear();
            }
            // The current section is always added after any cut, so it becomes the first member of
            // a new run or extends the current one.
            roads.add(road);
            previous = road;
        }
        // The last run has no following section to trigger a cut, so it is flushed here. It always
        // holds at least one section.
        List<List<RoadInventoryDtl>> groups = divide(roads);
        List<RoadInventoryDtl> merged = mergeGroups(groups);
        output.addAll(merged);
        return output;
    }
    
    /**
     * Collapses each group into one section, choosing the merge by the condition type of the
     * group's first section, and records the sources in mergeMap. A group whose first condition is
     * neither asphalt nor concrete is skipped, so it appears neither in the output nor in the map.
     */
    public List<RoadInventoryDtl> mergeGroups(List<List<RoadInventoryDtl>> input)
    {
        List<RoadInventoryDtl> output = new ArrayList<RoadInventoryDtl>();
        for (int i = 0; i < input.size(); i++)
        {
            // Only the first element's type is tested. The merge methods then cast every element's
            // condition to the same type.
            if (input.get(i).get(0).getCondition() instanceof RoadInventoryDtlConditionAsphalt)
            {
                RoadInventoryDtl road = mergeAsphalt(input.get(i));
                // The group list is copied into a new ArrayList, so later changes to the group
                // list do not change the recorded sources.
                mergeMap.put(road, new ArrayList<RoadInventoryDtl>(input.get(i)));
                output.add(road);
            }
            else if (input.get(i).get(0).getCondition() instanceof RoadInventoryDtlConditionConcrete)
            {
                // Same bookkeeping as the asphalt branch, using the concrete merge.
                RoadInventoryDtl road = mergeConcrete(input.get(i));
                mergeMap.put(road, new ArrayList<RoadInventoryDtl>(input.get(i)));
                output.add(road);
            }
        }
        return output;
    }
    
    /**
     * Folds a group of asphalt sections into one section. Each averaged value is scaled by its
     * section length, summed across the group, then divided by the total length. Year fields take
     * the minimum, and kmEnd comes from the last element. Example: iriAvg 4 over 2 km and 6 over 3
     * km gives (8+18)/5 = 5.2. Every condition must be asphalt, or the casts throw
     * ClassCastException.
     */
    public RoadInventoryDtl mergeAsphalt(List<RoadInventoryDtl> input)
    {
        RoadInventoryDtl next;
        RoadInventoryDtlAADT nextAADT;
        RoadInventoryDtlConditionAsphalt nextCondition;
        // Starts from clone() of the first section, so kmStart and any field not touched below
        // come from that section.
        RoadInventoryDtl output = input.get(0).clone();
        RoadInventoryDtlAADT outputAADT = output.getAadt();
        RoadInventoryDtlConditionAsphalt outputCondition = (RoadInventoryDtlConditionAsphalt) output.getCondition();
        // lenAll holds the running total length used as the divisor at the end. kmEnd holds the
        // end of the last section seen.
        double lenAll = output.getLen();
        int kmEnd = output.getKmEnd();
        double len = output.getLen();
        // First pass: turns the first section's values into length-weighted sums so the loop can
        // simply add further terms.
        output.setGrade(output.getGrade() * len);
        output.setHorCurve(output.getHorCurve() * len);
        // Traffic counts are int, so each weighted term is truncated on its own. For example, 101
        // vehicles over 1.5 km gives (int)151.5 = 151 before summing.
        outputAADT.setVeh1((int)(outputAADT.getVeh1() * len));
        outputAADT.setVeh10((int)(outputAADT.getVeh10() * len));
        outputAADT.setVeh11((int)(outputAADT.getVeh11() * len));
        outputAADT.setVeh12((int)(outputAADT.getVeh12() * len));
        outputAADT.setVeh2((int)(outputAADT.getVeh2() * len));
        outputAADT.setVeh2to12((int)(outputAADT.getVeh2to12() * len));
        outputAADT.setVeh3((int)(outputAADT.getVeh3() * len));
        outputAADT.setVeh4((int)(outputAADT.getVeh4() * len));
        outputAADT.setVeh5((int)(outputAADT.getVeh5() * len));
        outputAADT.setVeh6((int)(outputAADT.getVeh6() * len));
        outputAADT.setVeh7((int)(outputAADT.getVeh7() * len));
        outputAADT.setVeh8((int)(outputAADT.getVeh8() * len));
        outputAADT.setVeh9((int)(outputAADT.getVeh9() * len));
        // Asphalt condition measures get the same length weighting as the traffic counts.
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
        // Adds every later section's weighted contribution. A single-element group skips the loop
        // and divides back to its own values, apart from int truncation.
        for (int i = 1; i < input.size(); i++)
        {
            next = input.get(i);
            nextAADT = next.getAadt();
            nextCondition = (RoadInventoryDtlConditionAsphalt) next.getCondition();
            len = next.getLen();
            // The end moves forward with each section, so the list order decides the merged end.
            output.setKmEnd(next.getKmEnd());
            output.setGrade(output.getGrade() + next.getGrade() * len);
            output.setHorCurve(output.getHorCurve() + next.getHorCurve() * len);
            output.setLen(output.getLen() + next.getLen());
            // Survey years keep the earliest year in the group rather than an average.
            output.setSurveyYear(Math.min(output.getSurveyYear(), next.getSurveyYear()));
            outputAADT.setSurveyYear(Math.min(outputAADT.getSurveyYear(), nextAADT.getSurveyYear()));
            outputAADT.setVeh1(outputAADT.getVeh1() + (int)(nextAADT.getVeh1() * len));
            outputAADT.setVeh10(outputAADT.getVeh10() + (int)(nextAADT.getVeh10() * len));
            outputAADT.setVeh11(outputAADT.getVeh11() + (int)(nextAADT.getVeh11() * len));
            outputAADT.setVeh12(outputAADT.getVeh12() + (int)(nextAADT.getVeh12() * len));
            outputAADT.setVeh2(outputAADT.getVeh2() + (int)(nextAADT.getVeh2() * len));
            outputAADT.setVeh2to12(outputAADT.getVeh2to12() + (int)(nextAADT.getVeh2to12() * len));
            outputAADT.setVeh3(outputAADT.getVeh3() + (int)(nextAADT.getVeh3() * len));
            outputAADT.setVeh4(outputAADT.getVeh4() + (int)(nextAADT.getVeh4() * len));
            outputAADT.setVeh5(outputAADT.getVeh5() + (int)(nextAADT.getVeh5() * len));
            outputAADT.setVeh6(outputAADT.getVeh6() + (int)(nextAADT.getVeh6() * len));
            outputAADT.setVeh7(outputAADT.getVeh7() + (int)(nextAADT.getVeh7() * len));
            outputAADT.setVeh8(outputAADT.getVeh8() + (int)(nextAADT.getVeh8() * len));
            outputAADT.setVeh9(outputAADT.getVeh9() + (int)(nextAADT.getVeh9() * len));
            outputCondition.setCurrentCrack(outputCondition.getCurrentCrack() + nextCondition.getCurrentCrack() * len);
            outputCondition.setDef(outputCondition.getDef() + nextCondition.getDef() * len);
            outputCondition.setDesignLife(outputCondition.getDesignLife() + nextCondition.getDesignLife() * len);
            outputCondition.setEdgeBreak(outputCondition.getEdgeBreak() + nextCondition.getEdgeBreak() * len);
            outputCondition.setGrowth(outputCondition.getGrowth() + nextCondition.getGrowth() * len);
            outputCondition.setHsnew(outputCondition.getHsnew() + nextCondition.getHsnew() * len);
            outputCondition.setHsold(outputCondition.getHsold() + nextCondition.getHsold() * len);
            outputCondition.setIriAvg(outputCondition.getIriAvg() + nextCondition.getIriAvg() * len);
            // Maintenance years also keep the minimum, so the merged section reports the oldest
            // last-treatment year of any part.
            outputCondition.setLastOverlayYear(Math.min(outputCondition.getLastOverlayYear(), nextCondition.getLastOverlayYear()));
            outputCondition.setLastReconstructionYear(Math.min(outputCondition.getLastReconstructionYear(), nextCondition.getLastReconstructionYear()));
            outputCondition.setLastRehabilitationYear(Math.min(outputCondition.getLastRehabilitationYear(), nextCondition.getLastRehabilitationYear()));
            outputCondition.setLastResealYear(Math.min(outputCondition.getLastResealYear(), nextCondition.getLastResealYear()));
            outputCondition.setPaveThickness(outputCondition.getPaveThickness() + nextCondition.getPaveThickness() * len);
            outputCondition.setPaveWidth(outputCondition.getPaveWidth() + nextCondition.getPaveWidth() * len);
            outputCondition.setPholeNum(outputCondition.getPholeNum() + nextCondition.getPholeNum() * len);
            outputCondition.setPreviousCrack(outputCondition.getPreviousCrack() + nextCondition.getPreviousCrack() * len);
            outputCondition.setRavArea(outputCondition.getRavArea() + nextCondition.getRavArea() * len);
            outputCondition.setRutLane(outputCondition.getRutLane() + nextCondition.getRutLane() * len);
            outputCondition.setSnc(outputCondition.getSnc() + nextCondition.getSnc() * len);
            outputCondition.setSnp(outputCondition.getSnp() + nextCondition.getSnp() * len);
            // Kept separately from output.getLen() as the divisor for the averages.
            lenAll += len;
            kmEnd = next.getKmEnd();
        }
        // Set again after the loop so the end is right even when the group has a single section.
        output.setKmEnd(kmEnd);
        // Final pass: divides each weighted sum by total length to get the average. With a total
        // length of zero, double results become NaN or infinite, and the int casts turn those into
        // 0 or Integer.MAX_VALUE.
        output.setGrade(output.getGrade() / lenAll);
        output.setHorCurve(output.getHorCurve() / lenAll);
        // Traffic averages are truncated to int once more. For example, 800 weighted vehicle-km
        // over 5 km gives 160.
        outputAADT.setVeh1((int)(outputAADT.getVeh1() / lenAll));
        outputAADT.setVeh2((int)(outputAADT.getVeh2() / lenAll));
        outputAADT.setVeh3((int)(outputAADT.getVeh3() / lenAll));
        outputAADT.setVeh4((int)(outputAADT.getVeh4() / lenAll));
        outputAADT.setVeh5((int)(outputAADT.getVeh5() / lenAll));
        outputAADT.setVeh6((int)(outputAADT.getVeh6() / lenAll));
        outputAADT.setVeh7((int)(outputAADT.getVeh7() / lenAll));
        outputAADT.setVeh8((int)(outputAADT.getVeh8() / lenAll));
        outputAADT.setVeh9((int)(outputAADT.getVeh9() / lenAll));
        outputAADT.setVeh10((int)(outputAADT.getVeh10() / lenAll));
        outputAADT.setVeh11((int)(outputAADT.getVeh11() / lenAll));
        outputAADT.setVeh12((int)(outputAADT.getVeh12() / lenAll));
        outputAADT.setVeh2to12((int)(outputAADT.getVeh2to12() / lenAll));
        // Each asphalt condition sum is divided back into a length-weighted average.
        outputCondition.setCurrentCrack(outputCondition.getCurrentCrack() / lenAll);
        outputCondition.setDef(outputCondition.getDef() / lenAll);
        outputCondition.setDesignLife(outputCondition.getDesignLife() / lenAll);
        outputCondition.setEdgeBreak(outputCondition.getEdgeBreak() / lenAll);
        outputCondition.setGrowth(outputCondition.getGrowth() / lenAll);
        outputCondition.setHsnew(outputCondition.getHsnew() / lenAll);
        outputCondition.setHsold(outputCondition.getHsold() / lenAll);
        outputCondition.setIriAvg(outputCondition.getIriAvg() / lenAll);
        outputCondition.setPaveThickness(outputCondition.getPaveThickness() / lenAll);
        outputCondition.setPaveWidth(outputCondition.getPaveWidth() / lenAll);
        outputCondition.setPholeNum(outputCondition.getPholeNum() / lenAll);
        outputCondition.setPreviousCrack(outputCondition.getPreviousCrack() / lenAll);
        outputCondition.setRavArea(outputCondition.getRavArea() / lenAll);
        outputCondition.setRutLane(outputCondition.getRutLane() / lenAll);
        outputCondition.setSnc(outputCondition.getSnc() / lenAll);
        outputCondition.setSnp(outputCondition.getSnp() / lenAll);
        return output;
    }
    
    /**
     * Concrete counterpart of mergeAsphalt. Most numeric fields are length-weighted averages,
     * survey years take the minimum and kmEnd comes from the last element. Corner breaks and
     * diagonal long cracks are added as plain totals without weighting. The dwlcor, eq and
     * prefseal flags keep the first section's values. Every condition must be concrete, or the
     * casts throw ClassCastException.
     */
    public RoadInventoryDtl mergeConcrete(List<RoadInventoryDtl> input)
    {
        RoadInventoryDtl next;
        RoadInventoryDtlAADT nextAADT;
        RoadInventoryDtlConditionConcrete nextCondition;
        // Fields not handled below, including kmStart, come from the clone of the first section.
        RoadInventoryDtl output = input.get(0).clone();
        RoadInventoryDtlAADT outputAADT = output.getAadt();
        RoadInventoryDtlConditionConcrete outputCondition = (RoadInventoryDtlConditionConcrete) output.getCondition();
        double lenAll = output.getLen();
        int kmEnd = output.getKmEnd();
        double len = output.getLen();
        output.setGrade(output.getGrade() * len);
        output.setHorCurve(output.getHorCurve() * len);
        outputAADT.setVeh1((int)(outputAADT.getVeh1() * len));
        outputAADT.setVeh10((int)(outputAADT.getVeh10() * len));
        outputAADT.setVeh11((int)(outputAADT.getVeh11() * len));
        outputAADT.setVeh12((int)(outputAADT.getVeh12() * len));
        outputAADT.setVeh2((int)(outputAADT.getVeh2() * len));
        outputAADT.setVeh2to12((int)(outputAADT.getVeh2to12() * len));
        outputAADT.setVeh3((int)(outputAADT.getVeh3() * len));
        outputAADT.setVeh4((int)(outputAADT.getVeh4() * len));
        outputAADT.setVeh5((int)(outputAADT.getVeh5() * len));
        outputAADT.setVeh6((int)(outputAADT.getVeh6() * len));
        outputAADT.setVeh7((int)(outputAADT.getVeh7() * len));
        outputAADT.setVeh8((int)(outputAADT.getVeh8() * len));
        outputAADT.setVeh9((int)(outputAADT.getVeh9() * len));
        // Concrete condition fields are turned into length-weighted sums, as for asphalt.
        outputCondition.setAlpha(outputCondition.getAlpha() * len);
        outputCondition.setBeta(outputCondition.getBeta() * len);
        outputCondition.setBstress(outputCondition.getBstress() * len);
        outputCondition.setCbrBase(outputCondition.getCbrBase() * len);
        outputCondition.setCbrSubbase(outputCondition.getCbrSubbase() * len);
        outputCondition.setCbrSubgrade(outputCondition.getCbrSubgrade() * len);
        outputCondition.setCd(outputCondition.getCd() * len);
        // Corner breaks are left unscaled here, and diagonal long cracks below, so these two
        // accumulate as raw totals.
        outputCondition.setCornerBreaks(outputCondition.getCornerBreaks());
        outputCondition.setCracking(outputCondition.getCracking() * len);
        outputCondition.setDesignLife(outputCondition.getDesignLife() * len);
        outputCondition.setDiagLongCracks(outputCondition.getDiagLongCracks());
        outputCondition.setDiameterLongitudinalSteel(outputCondition.getDiameterLongitudinalSteel() * len);
        outputCondition.setDiameterTransverseSteel(outputCondition.getDiameterTransverseSteel() * len);
        outputCondition.setDowel(outputCondition.getDowel() * len);
        outputCondition.setDowelSpacing(outputCondition.getDowelSpacing() * len);
        // Boolean flags cannot be averaged. They are reassigned unchanged and keep the first
        // section's value.
        outputCondition.setDwlcor(outputCondition.isDwlcor());
        outputCondition.setEc0(outputCondition.getEc0() * len);
        outputCondition.setEc1(outputCondition.getEc1() * len);
        outputCondition.setEq(outputCondition.isEq());
        outputCondition.setEsDowel(outputCondition.getEsDowel() * len);
        outputCondition.setEsReinforcedSteel(outputCondition.getEsReinforcedSteel() * len);
        outputCondition.setEsa(outputCondition.getEsa() * len);
        outputCondition.setExteriorShoulderWidth(outputCondition.getExteriorShoulderWidth() * len);
        outputCondition.setFaulting(outputCondition.getFaulting() * len);
        outputCondition.setFc(outputCondition.getFc() * len);
        outputCondition.setFi(outputCondition.getFi() * len);
        outputCondition.setGamma(outputCondition.getGamma() * len);
        outputCondition.setInteriorShoulderWidth(outputCondition.getInteriorShoulderWidth() * len);
        outputCondition.setIri(outputCondition.getIri() * len);
        outputCondition.setJointGapAverage(outputCondition.getJointGapAverage() * len);
        outputCondition.setJointSealDamage(outputCondition.getJointSealDamage() * len);
        outputCondition.setJtspace(outputCondition.getJtspace() * len);
        outputCondition.setKd(outputCondition.getKd() * len);
        outputCondition.setLaneWidth(outputCondition.getLaneWidth() * len);
        outputCondition.setLongSteelSpacing(outputCondition.getLongSteelSpacing() * len);
        outputCondition.setLongitudinalJointGap(outputCondition.getLongitudinalJointGap() * len);
        outputCondition.setMi(outputCondition.getMi() * len);
        outputCondition.setMpd(outputCondition.getMpd() * len);
        outputCondition.setP(outputCondition.getP() * len);
        outputCondition.setPatch(outputCondition.getPatch() * len);
        outputCondition.setPaveWidth(outputCondition.getPaveWidth() * len);
        outputCondition.setPrecip(outputCondition.getPrecip() * len);
        outputCondition.setPrefseal(outputCondition.isPrefseal());
        outputCondition.setPsteel(outputCondition.getPsteel() * len);
        outputCondition.setShoulderDeterioration(outputCondition.getShoulderDeterioration() * len);
        outputCondition.setSlabThickness(outputCondition.getSlabThickness() * len);
        outputCondition.setSpalling(outputCondition.getSpalling() * len);
        outputCondition.setSubbaseThickness(outputCondition.getSubbaseThickness() * len);
        outputCondition.setSubgradeThickness(outputCondition.getSubgradeThickness() * len);
        outputCondition.setTrafficGrowth(outputCondition.getTrafficGrowth() * len);
        outputCondition.setTrange(outputCondition.getTrange() * len);
        outputCondition.setTransverseCrack(outputCondition.getTransverseCrack() * len);
        outputCondition.setTransverseJointGap(outputCondition.getTransverseJointGap() * len);
        outputCondition.setTransverseSteelSpacing(outputCondition.getTransverseSteelSpacing() * len);
        outputCondition.setU(outputCondition.getU() * len);
        outputCondition.setVoids(outputCondition.getVoids() * len);
        outputCondition.setYieldReinforcedSteel(outputCondition.getYieldReinforcedSteel() * len);
        // The loop adds every later section. No year fields of the concrete condition are merged
        // here.
        for (int i = 1; i < input.size(); i++)
        {
            next = input.get(i);
            nextAADT = next.getAadt();
            nextCondition = (RoadInventoryDtlConditionConcrete) next.getCondition();
            len = next.getLen();
            output.setKmEnd(next.getKmEnd());
            output.setGrade(output.getGrade() + next.getGrade() * len);
            output.setHorCurve(output.getHorCurve() + next.getHorCurve() * len);
            output.setLen(output.getLen() + next.getLen());
            output.setSurveyYear(Math.min(output.getSurveyYear(), next.getSurveyYear()));
            outputAADT.setSurveyYear(Math.min(outputAADT.getSurveyYear(), nextAADT.getSurveyYear()));
            outputAADT.setVeh1(outputAADT.getVeh1() + (int)(nextAADT.getVeh1() * len));
            outputAADT.setVeh10(outputAADT.getVeh10() + (int)(nextAADT.getVeh10() * len));
            outputAADT.setVeh11(outputAADT.getVeh11() + (int)(nextAADT.getVeh11() * len));
            outputAADT.setVeh12(outputAADT.getVeh12() + (int)(nextAADT.getVeh12() * len));
            outputAADT.setVeh2(outputAADT.getVeh2() + (int)(nextAADT.getVeh2() * len));
            outputAADT.setVeh2to12(outputAADT.getVeh2to12() + (int)(nextAADT.getVeh2to12() * len));
            outputAADT.setVeh3(outputAADT.getVeh3() + (int)(nextAADT.getVeh3() * len));
            outputAADT.setVeh4(outputAADT.getVeh4() + (int)(nextAADT.getVeh4() * len));
            outputAADT.setVeh5(outputAADT.getVeh5() + (int)(nextAADT.getVeh5() * len));
            outputAADT.setVeh6(outputAADT.getVeh6() + (int)(nextAADT.getVeh6() * len));
            outputAADT.setVeh7(outputAADT.getVeh7() + (int)(nextAADT.getVeh7() * len));
            outputAADT.setVeh8(outputAADT.getVeh8() + (int)(nextAADT.getVeh8() * len));
            outputAADT.setVeh9(outputAADT.getVeh9() + (int)(nextAADT.getVeh9() * len));
            outputCondition.setAlpha(outputCondition.getAlpha() + nextCondition.getAlpha() * len);
            outputCondition.setBeta(outputCondition.getBeta() + nextCondition.getBeta() * len);
            outputCondition.setBstress(outputCondition.getBstress() + nextCondition.getBstress() * len);
            outputCondition.setCbrBase(outputCondition.getCbrBase() + nextCondition.getCbrBase() * len);
            outputCondition.setCbrSubbase(outputCondition.getCbrSubbase() + nextCondition.getCbrSubbase() * len);
            outputCondition.setCbrSubgrade(outputCondition.getCbrSubgrade() + nextCondition.getCbrSubgrade() * len);
            outputCondition.setCd(outputCondition.getCd() + nextCondition.getCd() * len);
            // Corner breaks add the next section's raw value without length weighting. For
            // example, 2 and 3 give 5.
            outputCondition.setCornerBreaks(outputCondition.getCornerBreaks() + nextCondition.getCornerBreaks());
            outputCondition.setCracking(outputCondition.getCracking() + nextCondition.getCracking() * len);
            outputCondition.setDesignLife(outputCondition.getDesignLife() + nextCondition.getDesignLife() * len);
            // Diagonal long cracks are summed the same unweighted way.
            outputCondition.setDiagLongCracks(outputCondition.getDiagLongCracks() + nextCondition.getDiagLongCracks());
            outputCondition.setDiameterLongitudinalSteel(outputCondition.getDiameterLongitudinalSteel() + nextCondition.getDiameterLongitudinalSteel() * len);
            outputCondition.setDiameterTransverseSteel(outputCondition.getDiameterTransverseSteel() +  nextCondition.getDiameterTransverseSteel() * len);
            outputCondition.setDowel(outputCondition.getDowel() + nextCondition.getDowel() * len);
            outputCondition.setDowelSpacing(outputCondition.getDowelSpacing() + nextCondition.getDowelSpacing() * len);
            outputCondition.setEc0(outputCondition.getEc0() + nextCondition.getEc0() * len);
            outputCondition.setEc1(outputCondition.getEc1() + nextCondition.getEc1() * len);
            outputCondition.setEsDowel(outputCondition.getEsDowel() + nextCondition.getEsDowel() * len);
            outputCondition.setEsReinforcedSteel(outputCondition.getEsReinforcedSteel() + nextCondition.getEsReinforcedSteel() * len);
            outputCondition.setEsa(outputCondition.getEsa() + nextCondition.getEsa() * len);
            outputCondition.setExteriorShoulderWidth(outputCondition.getExteriorShoulderWidth() + nextCondition.getExteriorShoulderWidth() * len);
            outputCondition.setFaulting(outputCondition.getFaulting() + nextCondition.getFaulting() * len);
            outputCondition.setFc(outputCondition.getFc() + nextCondition.getFc() * len);
            outputCondition.setFi(outputCondition.getFi() + nextCondition.getFi() * len);
            outputCondition.setGamma(outputCondition.getGamma() + nextCondition.getGamma() * len);
            outputCondition.setInteriorShoulderWidth(outputCondition.getInteriorShoulderWidth() + nextCondition.getInteriorShoulderWidth() * len);
            outputCondition.setIri(outputCondition.getIri() + nextCondition.getIri() * len);
            outputCondition.setJointGapAverage(outputCondition.getJointGapAverage() + nextCondition.getJointGapAverage() * len);
            outputCondition.setJointSealDamage(outputCondition.getJointSealDamage() + nextCondition.getJointSealDamage() * len);
            outputCondition.setJtspace(outputCondition.getJtspace() + nextCondition.getJtspace() * len);
            outputCondition.setKd(outputCondition.getKd() + nextCondition.getKd() * len);
            outputCondition.setLaneWidth(outputCondition.getLaneWidth() + nextCondition.getLaneWidth() * len);
            outputCondition.setLongSteelSpacing(outputCondition.getLongSteelSpacing() + nextCondition.getLongSteelSpacing() * len);
            outputCondition.setLongitudinalJointGap(outputCondition.getLongitudinalJointGap() + nextCondition.getLongitudinalJointGap() * len);
            outputCondition.setMi(outputCondition.getMi() + nextCondition.getMi() * len);
            outputCondition.setMpd(outputCondition.getMpd() + nextCondition.getMpd() * len);
            outputCondition.setP(outputCondition.getP() + nextCondition.getP() * len);
            outputCondition.setPatch(outputCondition.getPatch() + nextCondition.getPatch() * len);
            outputCondition.setPaveWidth(outputCondition.getPaveWidth() + nextCondition.getPaveWidth() * len);
            outputCondition.setPrecip(outputCondition.getPrecip() + nextCondition.getPrecip() * len);
            outputCondition.setPsteel(outputCondition.getPsteel() + nextCondition.getPsteel() * len);
            outputCondition.setShoulderDeterioration(outputCondition.getShoulderDeterioration() + nextCondition.getShoulderDeterioration() * len);
            outputCondition.setSlabThickness(outputCondition.getSlabThickness() + nextCondition.getSlabThickness() * len);
            outputCondition.setSpalling(outputCondition.getSpalling() + nextCondition.getSpalling() * len);
            outputCondition.setSubbaseThickness(outputCondition.getSubbaseThickness() + nextCondition.getSubbaseThickness() * len);
            outputCondition.setSubgradeThickness(outputCondition.getSubgradeThickness() + nextCondition.getSubgradeThickness() * len);
            outputCondition.setTrafficGrowth(outputCondition.getTrafficGrowth() + nextCondition.getTrafficGrowth() * len);
            outputCondition.setTrange(outputCondition.getTrange() + nextCondition.getTrange() * len);
            outputCondition.setTransverseCrack(outputCondition.getTransverseCrack() + nextCondition.getTransverseCrack() * len);
            outputCondition.setTransverseJointGap(outputCondition.getTransverseJointGap() + nextCondition.getTransverseJointGap() * len);
            outputCondition.setTransverseSteelSpacing(outputCondition.getTransverseSteelSpacing() + nextCondition.getTransverseSteelSpacing() * len);
            outputCondition.setU(outputCondition.getU() + nextCondition.getU() * len);
            outputCondition.setVoids(outputCondition.getVoids() + nextCondition.getVoids() * len);
            outputCondition.setYieldReinforcedSteel(outputCondition.getYieldReinforcedSteel() + nextCondition.getYieldReinforcedSteel() * len);
            lenAll += len;
            kmEnd = next.getKmEnd();
        }
        // Final pass: divides weighted sums by total length. The two count fields and the three
        // flags keep the values reached above.
        output.setKmEnd(kmEnd);
        output.setGrade(output.getGrade() / lenAll);
        output.setHorCurve(output.getHorCurve() / lenAll);
        outputAADT.setVeh1((int)(outputAADT.getVeh1() / lenAll));
        outputAADT.setVeh2((int)(outputAADT.getVeh2() / lenAll));
        outputAADT.setVeh3((int)(outputAADT.getVeh3() / lenAll));
        outputAADT.setVeh4((int)(outputAADT.getVeh4() / lenAll));
        outputAADT.setVeh5((int)(outputAADT.getVeh5() / lenAll));
        outputAADT.setVeh6((int)(outputAADT.getVeh6() / lenAll));
        outputAADT.setVeh7((int)(outputAADT.getVeh7() / lenAll));
        outputAADT.setVeh8((int)(outputAADT.getVeh8() / lenAll));
        outputAADT.setVeh9((int)(outputAADT.getVeh9() / lenAll));
        outputAADT.setVeh10((int)(outputAADT.getVeh10() / lenAll));
        outputAADT.setVeh11((int)(outputAADT.getVeh11() / lenAll));
        outputAADT.setVeh12((int)(outputAADT.getVeh12() / lenAll));
        outputAADT.setVeh2to12((int)(outputAADT.getVeh2to12() / lenAll));
        outputCondition.setAlpha(outputCondition.getAlpha() / lenAll);
        outputCondition.setBeta(outputCondition.getBeta() / lenAll);
        outputCondition.setBstress(outputCondition.getBstress() / lenAll);
        outputCondition.setCbrBase(outputCondition.getCbrBase() / lenAll);
        outputCondition.setCbrSubbase(outputCondition.getCbrSubbase() / lenAll);
        outputCondition.setCbrSubgrade(outputCondition.getCbrSubgrade() / lenAll);
        outputCondition.setCd(outputCondition.getCd() / lenAll);
        // Corner breaks are reassigned unchanged, so the merged value stays the group total.
        outputCondition.setCornerBreaks(outputCondition.getCornerBreaks());
        outputCondition.setCracking(outputCondition.getCracking() / lenAll);
        outputCondition.setDesignLife(outputCondition.getDesignLife() / lenAll);
        outputCondition.setDiagLongCracks(outputCondition.getDiagLongCracks());
        outputCondition.setDiameterLongitudinalSteel(outputCondition.getDiameterLongitudinalSteel() / lenAll);
        outputCondition.setDiameterTransverseSteel(outputCondition.getDiameterTransverseSteel() / lenAll);
        outputCondition.setDowel(outputCondition.getDowel() / lenAll);
        outputCondition.setDowelSpacing(outputCondition.getDowelSpacing() / lenAll);
        // The flags are reassigned unchanged and keep the first section's value.
        outputCondition.setDwlcor(outputCondition.isDwlcor());
        outputCondition.setEc0(outputCondition.getEc0() / lenAll);
        outputCondition.setEc1(outputCondition.getEc1() / lenAll);
        outputCondition.setEq(outputCondition.isEq());
        outputCondition.setEsDowel(outputCondition.getEsDowel() / lenAll);
        outputCondition.setEsReinforcedSteel(outputCondition.getEsReinforcedSteel() / lenAll);
        outputCondition.setEsa(outputCondition.getEsa() / lenAll);
        outputCondition.setExteriorShoulderWidth(outputCondition.getExteriorShoulderWidth() / lenAll);
        outputCondition.setFaulting(outputCondition.getFaulting() / lenAll);
        outputCondition.setFc(outputCondition.getFc() / lenAll);
        outputCondition.setFi(outputCondition.getFi() / lenAll);
        outputCondition.setGamma(outputCondition.getGamma() / lenAll);
        outputCondition.setInteriorShoulderWidth(outputCondition.getInteriorShoulderWidth() / lenAll);
        outputCondition.setIri(outputCondition.getIri() / lenAll);
        outputCondition.setJointGapAverage(outputCondition.getJointGapAverage() / lenAll);
        outputCondition.setJointSealDamage(outputCondition.getJointSealDamage() / lenAll);
        outputCondition.setJtspace(outputCondition.getJtspace() / lenAll);
        outputCondition.setKd(outputCondition.getKd() / lenAll);
        outputCondition.setLaneWidth(outputCondition.getLaneWidth() / lenAll);
        outputCondition.setLongSteelSpacing(outputCondition.getLongSteelSpacing() / lenAll);
        outputCondition.setLongitudinalJointGap(outputCondition.getLongitudinalJointGap() / lenAll);
        outputCondition.setMi(outputCondition.getMi() / lenAll);
        outputCondition.setMpd(outputCondition.getMpd() / lenAll);
        outputCondition.setP(outputCondition.getP() / lenAll);
        outputCondition.setPatch(outputCondition.getPatch() / lenAll);
        outputCondition.setPaveWidth(outputCondition.getPaveWidth() / lenAll);
        outputCondition.setPrecip(outputCondition.getPrecip() / lenAll);
        outputCondition.setPrefseal(outputCondition.isPrefseal());
        outputCondition.setPsteel(outputCondition.getPsteel() / lenAll);
        outputCondition.setShoulderDeterioration(outputCondition.getShoulderDeterioration() / lenAll);
        outputCondition.setSlabThickness(outputCondition.getSlabThickness() / lenAll);
        outputCondition.setSpalling(outputCondition.getSpalling() / lenAll);
        outputCondition.setSubbaseThickness(outputCondition.getSubbaseThickness() / lenAll);
        outputCondition.setSubgradeThickness(outputCondition.getSubgradeThickness() / lenAll);
        outputCondition.setTrafficGrowth(outputCondition.getTrafficGrowth() / lenAll);
        outputCondition.setTrange(outputCondition.getTrange() / lenAll);
        outputCondition.setTransverseCrack(outputCondition.getTransverseCrack() / lenAll);
        outputCondition.setTransverseJointGap(outputCondition.getTransverseJointGap() / lenAll);
        outputCondition.setTransverseSteelSpacing(outputCondition.getTransverseSteelSpacing() / lenAll);
        outputCondition.setU(outputCondition.getU() / lenAll);
        outputCondition.setVoids(outputCondition.getVoids() / lenAll);
        outputCondition.setYieldReinforcedSteel(outputCondition.getYieldReinforcedSteel() / lenAll);
        return output;
    }
    
    /**
     * Builds a symmetric distance table for every pair in the run, then starts with each section
     * in its own group and hands over to conquer. Two asphalt sections are compared by the
     * absolute difference of iriAvg, and only if isHomo holds. Two concrete sections are compared
     * by the absolute difference of iri. Any other pairing gets positive infinity, which blocks
     * any merge that would bring them together. The table holds n(n-1) entries for n sections.
     */
    public List<List<RoadInventoryDtl>> divide(List<RoadInventoryDtl> roads)
    {
        double dist;
        RoadInventoryDtl road1, road2;
        Map<RoadInventoryDtl, Map<RoadInventoryDtl, Double>> matrix = new HashMap<RoadInventoryDtl, Map<RoadInventoryDtl, Double>> ();
        Map<RoadInventoryDtl, Double> matrixMap;
        for (int i = 0; i < roads.size(); i++)
        {
            for (int j = i + 1; j < roads.size(); j++)
            {
                road1 = roads.get(i);
                road2 = roads.get(j);
                // Infinity is the default, so a pair matching neither branch can never fall within
                // any finite threshold.
                dist = Double.POSITIVE_INFINITY;
                // Example: iriAvg 3.1 and 3.4 on homogeneous asphalt sections give a distance of
                // about 0.3.
                if (road1.getCondition() instanceof RoadInventoryDtlConditionAsphalt && 
                        road2.getCondition() instanceof RoadInventoryDtlConditionAsphalt && road1.isHomo(road2))
                {
                    RoadInventoryDtlConditionAsphalt condition1 = (RoadInventoryDtlConditionAsphalt) road1.getCondition();
                    RoadInventoryDtlConditionAsphalt condition2 = (RoadInventoryDtlConditionAsphalt) road2.getCondition();
                    dist = Math.abs(condition1.getIriAvg() - condition2.getIriAvg());
                }
                else if (road1.getCondition() instanceof RoadInventoryDtlConditionConcrete &&
                        road2.getCondition() instanceof RoadInventoryDtlConditionConcrete)
                {
                    // The concrete branch uses iri and does not call isHomo.
                    RoadInventoryDtlConditionConcrete concrete1 = (RoadInventoryDtlConditionConcrete) road1.getCondition();
                    RoadInventoryDtlConditionConcrete concrete2 = (RoadInventoryDtlConditionConcrete) road2.getCondition();
                    dist = Math.abs(concrete1.getIri() - concrete2.getIri());
                }
                // The table is filled in both directions, so distance() can look up any ordered
                // pair without knowing which index came first.
                matrixMap = matrix.get(road1);
                if (matrixMap == null)
                {
                    matrixMap = new HashMap<RoadInventoryDtl, Double> ();
                    matrix.put(road1, matrixMap);
                }
                matrixMap.put(road2, dist);
                matrixMap = matrix.get(road2);
                if (matrixMap == null)
                {
                    matrixMap = new HashMap<RoadInventoryDtl, Double> ();
                    matrix.put(road2, matrixMap);
                }
                matrixMap.put(road1, dist);
            }
        }
        // Every section starts as a singleton group, in run order. conquer then merges these lists
        // in place.
        List<List<RoadInventoryDtl>> groups = new ArrayList<List<RoadInventoryDtl>> ();
        for (int i = 0; i < roads.size(); i++)
        {
            List<RoadInventoryDtl> group = new ArrayList<RoadInventoryDtl> ();
            group.add(roads.get(i));
            groups.add(group);
        }
        // The returned list is the same list object built above, reduced by the merges.
        return conquer(groups, matrix);
    }
    
    // Repeatedly merges the closest pair of adjacent groups until no pair is within the threshold.
    public List<List<RoadInventoryDtl>> conquer(List<List<RoadInventoryDtl>> input, Map<RoadInventoryDtl, Map<RoadInventoryDtl, Double>> matrix)
    {
        // Each round makes at most one merge, so the loop runs until a round finds no pair at or
        // under the threshold.
        boolean merging = true;
        double dist, distBest;
        while (merging)
        {
            // The indices start as -1 and are only set when a pair scores below infinity.
            int index1 = -1, index2 = -1;
            distBest = Double.POSITIVE_INFINITY;
            for (int i = 0; i < input.size(); i++)
            {
                for (int j = i + 1; j < input.size(); j++)
                {
                    dist = distance(input.get(i), input.get(j), matrix);
                    // The strict comparison keeps the first best pair in scan order on ties,
                    // meaning the lowest i, then the lowest j.
                    if (dist < distBest)
                    {
                        distBest = dist;
                        index1 = i;
                        index2 = j;
                    }
                }
            }
            // Inclusive test: with a threshold of 0.3, a best distance of exactly 0.3 still
            // merges.
            if (distBest <= threshold)
            {
                // The later group is appended to the earlier one, so sections from the earlier
                // part of the run stay first. mergeAsphalt and mergeConcrete rely on this order
                // for kmEnd.
                input.get(index1).addAll(input.get(index2));
                // index2 is an int, so this removes by position. Since index2 > index1, removing
                // it does not shift index1.
                input.remove(index2);
            }
            else
            {
                // No touching pair lies within the threshold, so the remaining groups are final.
                merging = false;
            }
        }
        return input;
    }
    
    /**
     * Complete-linkage distance between two groups: the largest pairwise table entry, but only if
     * some section of one group ends where a section of the other starts. Groups that do not touch
     * return positive infinity. One infinite pair makes the whole result infinite, so such groups
     * never merge.
     */
    public double distance(List<RoadInventoryDtl> group1, List<RoadInventoryDtl> group2, Map<RoadInventoryDtl, Map<RoadInventoryDtl, Double>> matrix)
    {
        // Starts at negative infinity so the first pair always replaces it. Non-empty groups
        // therefore always return a real table value or infinity.
        double dist, distBest = Double.NEGATIVE_INFINITY;
        boolean touching = false;
        for (RoadInventoryDtl road1 : group1)
        {
            for (RoadInventoryDtl road2 : group2)
            {
                // Touching is tested in both directions because either group may lie before the
                // other along the road.
                if (road1.getKmEnd() == road2.getKmStart() || road1.getKmStart() == road2.getKmEnd())
                {
                    touching = true;
                }
                // Every pair from two disjoint groups has an entry in the table, since divide
                // filled both directions for every pair in the run.
                dist = matrix.get(road1).get(road2);
                if (dist > distBest)
                {
                    distBest = dist;
                }
            }
        }
        // Adjacency is checked only after the full scan, so groups that do not touch return
        // infinity no matter how close their values are.
        if (!touching)
        {
            return Double.POSITIVE_INFINITY;
        }
        // For example, pair distances 0.1, 0.25 and 0.2 give 0.25, and that is the value conquer
        // compares with the threshold.
        return distBest;
    }
}
