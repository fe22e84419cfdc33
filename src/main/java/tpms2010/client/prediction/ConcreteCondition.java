/*
 * Holds the inventory, structure, traffic and distress inputs of one concrete road section, and
 * predicts its IRI from them. The constructor copies values from a RoadInventoryDtl and its
 * RoadInventoryDtlConditionConcrete. Along the way it replaces some zero values and derives the
 * age from a base year. clone builds an independent copy with its own AADT map. The static
 * calculateIri(ConcreteCondition, GlobalParameters) is the entry point: it first writes defaults
 * back into the condition, then computes cracking, spalling and faulting from the condition and
 * from calibration values in the global MiscParameter. It then turns those three distresses into a
 * serviceability rating and converts that rating to IRI.
 */
package tpms2010.client.prediction;

import java.util.HashMap;
import java.util.Map;

import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.global.MiscParameter;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlConditionConcrete;

/**
 * A mutable holder. Every field has a setter, and the static calculation overwrites some fields
 * with defaults. A caller that needs the untouched values should clone before calling
 * calculateIri.
 */
public class ConcreteCondition extends RoadCondition {

	private String sectionCode;
	private String districtCode;
	private String divisionCode;
	private int surveyYear;
	private String routeId;
	private String csId;
	private String subcsId;
	private int kmStart;
	private int kmEnd;
	private String direction;
	private String description;
	private int numOfLanes;
	private String roadClass;
	private String pavementBaseCode;
	private String pavementTypeCode;
	private double longitudinalJointGap;
	private double transverseJointGap;
	private double cbrBase;
	private int subbaseType;
	private double subbaseThickness;
	private double cbrSubbase;
	private int subgradeType;
	private double subgradeThickness;
	private double cbrSubgrade;
	private double slabThickness;
	private double fc;
	private double ec0;
	private double ec1;
	private double alpha;
	private double gamma;
	private double dowel;
	private double dowelSpacing;
	private double esDowel;
	private boolean dwlcor;
	private double kd;
	private double lt;
	private double jointGapAverage;
	private boolean prefseal;
	private double diameterLongitudinalSteel;
	private double transverseSteelSpacking;
	private double yieldReinforcedSteel;
	private double esReinforcedSteel;
	private double cd;
	private double precip;
	private double fi;
	private double mi;
	private double p;
	private double esa;
	private double trafficGrowth;
	private double spalling;
	private double cracking;
	private double faulting;
	private boolean eq;
	private double laneWidth;
	private double longSteelSpacing;
	private double diameterTransverseSteel;
	private double transverseSteelSpacing;
	private double trange;
	private int widened;
	private double designLife;
	private double u;
	private double jtspace;
	private int lastRepairYear;
	private int lastyearRehab;
	private String lastyearRehabKms;
	private String lastyearRehabKme;
	private int lastyearJointrepair;
	private String lastyearJointrepairKms;
	private String lastyearJointrepairKme;
	private int lastRehabRepair;
	private int lastCrackRepair;
	private int lastSpallingRepair;
	private int lastFaultingRepair;
	private double psteel;
	private double transverseCrack;
	private double cornerBreaks;
	private double jointSealDamage;
	private double patch;
	private double mpd;
	private double shoulderDeterioration;
	private double voids;
	/**
	 * Read only through calculateBase. Codes 0 and 1 count as base 0, and every other code counts
	 * as base 1 in the cracking, spalling and faulting formulas.
	 */
	private int baseType;
	private double bstress;
	private double beta;
	private String lastyearSurfacerepair;
	private String lastyearSurfacerepairKms;
	private String lastyearSurfacerepairKme;
	private int repairYear;
	private double diagLongCracks;
	private double exteriorShoulderWidth;
	private double interiorShoulderWidth;
	private int exteriorShoulderPaveType;
	private int interiorShoulderPaveType;
	/**
	 * Years between the base year passed to the constructor and repairYear, adjusted as described
	 * in the constructor. It drives cracking (age to the 2.5), spalling (age cubed) and faulting
	 * (capped at 10 there).
	 */
	private int age;
	private double lowCracking;
	private double hiCracking;
	private double numOfFaulting;
	private int jointSealAge;

	/**
	 * Leaves every field at its Java default. Only clone uses it, and clone fills the fields
	 * through setters.
	 */
	public ConcreteCondition(){
	}
	/**
	 * The cast requires road.getCondition() to be a RoadInventoryDtlConditionConcrete; any other
	 * type throws ClassCastException. District, division, pavement base, pavement type and AADT
	 * are dereferenced, so each must be non-null. The subbase, shoulder, yield-steel and
	 * last-repair fields are not read here and keep their defaults until a setter fills them.
	 */
	public ConcreteCondition(RoadInventoryDtl road, int basedYear){
		RoadInventoryDtlConditionConcrete condition = (RoadInventoryDtlConditionConcrete)road.getCondition();
		this.sectionCode = road.getSectionCode();
		this.districtCode = road.getDistrict().getDistrictCode();
		this.divisionCode = road.getDivision().getDivisionCode();
		this.surveyYear = road.getSurveyYear();
		this.routeId = road.getRouteId();
		this.csId = road.getCsId();
		this.subcsId = road.getSubcsId();
		this.kmStart = road.getKmStart();
		this.kmEnd = road.getKmEnd();
		this.direction = road.getDirection();
		this.description = road.getDescription();
		this.numOfLanes = road.getNumOfLanes();
		this.roadClass = road.getRoadClass();
		// Stores the value returned by getPavementBaseName in pavementBaseCode, so later readers
		// of that field get the name.
		this.pavementBaseCode = road.getPavementBase().getPavementBaseName();
		this.pavementTypeCode = road.getPavementType().getPavementTypeCode();
		this.longitudinalJointGap = condition.getLongitudinalJointGap();
		this.transverseJointGap = condition.getTransverseJointGap();
		this.cbrBase = condition.getCbrBase();
		this.subgradeType = condition.getSubgradeType();
		this.subgradeThickness = condition.getSubgradeThickness();
		this.cbrSubgrade = condition.getCbrSubgrade();
		this.slabThickness = condition.getSlabThickness();
		// A zero thickness becomes 1 so that fi/slabthk in calculateDcrack stays finite.
		if(this.slabThickness==0)this.slabThickness=1;
		this.fc = condition.getFc();
		this.ec0 = condition.getEc0();
		this.ec1 = condition.getEc1();
		this.alpha = condition.getAlpha();
		this.gamma = condition.getGamma();
		this.dowel = condition.getDowel();
		// A zero diameter becomes 1. With 0, calculateInert would return 0, and calculateBeta and
		// calculateBstress would divide by zero.
		if(this.dowel ==0)this.dowel =1;
		this.dowelSpacing = condition.getDowelSpacing();
		this.esDowel = condition.getEsDowel();
		// A zero modulus is replaced by 29000000, because calculateBeta and calculateBstress both
		// divide by esDowel.
		if(this.esDowel ==0)this.esDowel =29000000;
		this.dwlcor = condition.isDwlcor();
		this.kd = condition.getKd();
		// A zero value becomes 1500000. With kd at 0, beta would be 0 and calculateBstress would
		// divide zero by zero.
		if(this.kd ==0)this.kd = 1500000;
		this.lt = condition.getLt();
		this.jointGapAverage = condition.getJointGapAverage();
		this.prefseal = condition.isPrefseal();
		this.diameterLongitudinalSteel = condition.getDiameterLongitudinalSteel();
		this.transverseSteelSpacing = condition.getTransverseSteelSpacing();
		this.esReinforcedSteel = condition.getEsReinforcedSteel();
		this.cd = condition.getCd();
		this.precip = condition.getPrecip();
		this.fi = condition.getFi();
		this.mi = condition.getMi();
		this.p = condition.getP();
		this.esa = condition.getEsa();
		this.trafficGrowth = condition.getTrafficGrowth();
		this.spalling = condition.getSpalling();
		this.cracking = condition.getCracking();
		this.faulting = condition.getFaulting();
		this.eq = condition.isEq();
		this.laneWidth = condition.getLaneWidth();
		this.longSteelSpacing = condition.getLongSteelSpacing();
		this.diameterTransverseSteel = condition.getDiameterTransverseSteel();
		this.trange = condition.getTrange();
		this.widened = condition.getWidened();
		this.designLife = condition.getDesignLife();
		this.u = condition.getU();
		this.jtspace = condition.getJtspace();
		this.psteel = condition.getPsteel();
		this.transverseCrack = condition.getTransverseCrack();
		this.diagLongCracks = condition.getDiagLongCracks();
		this.cornerBreaks = condition.getCornerBreaks();
		this.jointSealDamage = condition.getJointSealDamage();
		this.patch = condition.getPatch();
		this.mpd = condition.getMpd();
		this.shoulderDeterioration = condition.getShoulderDeterioration();
		this.voids = condition.getVoids();
		this.baseType = condition.getBaseType();
		this.bstress = condition.getBstress();
		this.beta = condition.getBeta();
		this.repairYear = condition.getRepairYear();
		// Only an age above 10 is changed; zero or negative differences are kept as they are.
		this.age = basedYear - repairYear;
		// An age above 10 is reset to 3, not capped at 10. A difference of 15 gives 3, while a
		// difference of exactly 10 stays 10.
		if (this.age > 10) this.age = 3;
		// The map is stored as getMap returns it. clone is the step that gives a copy its own
		// HashMap.
		this.aadt = road.getAadt().getMap();
		// The surveyed iri becomes the starting currentIri held by the superclass.
		this.currentIri = condition.getIri();
		this.length = road.getLen();

		this.lowCracking = condition.getLowCracking();
		this.hiCracking = condition.getHiCracking();
		this.numOfFaulting = condition.getNumOfFaulting();
		this.jointSealAge = condition.getJointSealAge();
	}
	public double getHiCracking() {
		return hiCracking;
	}
	public void setHiCracking(double hiCracking) {
		this.hiCracking = hiCracking;
	}
	public int getJointSealAge() {
		return jointSealAge;
	}
	public void setJointSealAge(int jointSealAge) {
		this.jointSealAge = jointSealAge;
	}
	public double getLowCracking() {
		return lowCracking;
	}
	public void setLowCracking(double lowCracking) {
		this.lowCracking = lowCracking;
	}
	public double getNumOfFaulting() {
		return numOfFaulting;
	}
	public void setNumOfFaulting(double numOfFaulting) {
		this.numOfFaulting = numOfFaulting;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public double getAlpha() {
		return alpha;
	}
	public void setAlpha(double alpha) {
		this.alpha = alpha;
	}
	public int getBaseType() {
		return baseType;
	}
	public void setBaseType(int baseType) {
		this.baseType = baseType;
	}
	public double getBeta() {
		return beta;
	}
	public void setBeta(double beta) {
		this.beta = beta;
	}
	public double getBstress() {
		return bstress;
	}
	public void setBstress(double bstress) {
		this.bstress = bstress;
	}
	public double getCbrBase() {
		return cbrBase;
	}
	public void setCbrBase(double cbrBase) {
		this.cbrBase = cbrBase;
	}
	public double getCbrSubbase() {
		return cbrSubbase;
	}
	public void setCbrSubbase(double cbrSubbase) {
		this.cbrSubbase = cbrSubbase;
	}
	public double getCbrSubgrade() {
		return cbrSubgrade;
	}
	public void setCbrSubgrade(double cbrSubgrade) {
		this.cbrSubgrade = cbrSubgrade;
	}
	public double getCd() {
		return cd;
	}
	public void setCd(double cd) {
		this.cd = cd;
	}
	public double getCornerBreaks() {
		return cornerBreaks;
	}
	public void setCornerBreaks(double cornerBreaks) {
		this.cornerBreaks = cornerBreaks;
	}
	public double getCracking() {
		return cracking;
	}
	public void setCracking(double cracking) {
		this.cracking = cracking;
	}
	public double getDesignLife() {
		return designLife;
	}
	public void setDesignLife(double designLife) {
		this.designLife = designLife;
	}
	public double getDiagLongCracks() {
		return diagLongCracks;
	}
	public void setDiagLongCracks(double diagLongCracks) {
		this.diagLongCracks = diagLongCracks;
	}
	public double getDiameterLongitudinalSteel() {
		return diameterLongitudinalSteel;
	}
	public void setDiameterLongitudinalSteel(double diameterLongitudinalSteel) {
		this.diameterLongitudinalSteel = diameterLongitudinalSteel;
	}
	public double getDiameterTransverseSteel() {
		return diameterTransverseSteel;
	}
	public void setDiameterTransverseSteel(double diameterTransverseSteel) {
		this.diameterTransverseSteel = diameterTransverseSteel;
	}
	public double getDowel() {
		return dowel;
	}
	public void setDowel(double dowel) {
		this.dowel = dowel;
	}
	public double getDowelSpacing() {
		return dowelSpacing;
	}
	public void setDowelSpacing(double dowelSpacing) {
		this.dowelSpacing = dowelSpacing;
	}
	public boolean isDwlcor() {
		return dwlcor;
	}
	public void setDwlcor(boolean dwlcor) {
		this.dwlcor = dwlcor;
	}
	public double getEc0() {
		return ec0;
	}
	public void setEc0(double ec0) {
		this.ec0 = ec0;
	}
	public double getEc1() {
		return ec1;
	}
	public void setEc1(double ec1) {
		this.ec1 = ec1;
	}
	public boolean isEq() {
		return eq;
	}
	public void setEq(boolean eq) {
		this.eq = eq;
	}
	public double getEsDowel() {
		return esDowel;
	}
	public void setEsDowel(double esDowel) {
		this.esDowel = esDowel;
	}
	public double getEsReinforcedSteel() {
		return esReinforcedSteel;
	}
	public void setEsReinforcedSteel(double esReinforcedSteel) {
		this.esReinforcedSteel = esReinforcedSteel;
	}
	public double getEsa() {
		return esa;
	}
	public void setEsa(double esa) {
		this.esa = esa;
	}
	public int getExteriorShoulderPaveType() {
		return exteriorShoulderPaveType;
	}
	public void setExteriorShoulderPaveType(int exteriorShoulderPaveType) {
		this.exteriorShoulderPaveType = exteriorShoulderPaveType;
	}
	public double getExteriorShoulderWidth() {
		return exteriorShoulderWidth;
	}
	public void setExteriorShoulderWidth(double exteriorShoulderWidth) {
		this.exteriorShoulderWidth = exteriorShoulderWidth;
	}
	public double getFaulting() {
		return faulting;
	}
	public void setFaulting(double faulting) {
		this.faulting = faulting;
	}
	public double getFc() {
		return fc;
	}
	public void setFc(double fc) {
		this.fc = fc;
	}
	public double getFi() {
		return fi;
	}
	public void setFi(double fi) {
		this.fi = fi;
	}
	public double getGamma() {
		return gamma;
	}
	public void setGamma(double gamma) {
		this.gamma = gamma;
	}
	public int getInteriorShoulderPaveType() {
		return interiorShoulderPaveType;
	}
	public void setInteriorShoulderPaveType(int interiorShoulderPaveType) {
		this.interiorShoulderPaveType = interiorShoulderPaveType;
	}
	public double getInteriorShoulderWidth() {
		return interiorShoulderWidth;
	}
	public void setInteriorShoulderWidth(double interiorShoulderWidth) {
		this.interiorShoulderWidth = interiorShoulderWidth;
	}
	public double getJointGapAverage() {
		return jointGapAverage;
	}
	public void setJointGapAverage(double jointGapAverage) {
		this.jointGapAverage = jointGapAverage;
	}
	public double getJointSealDamage() {
		return jointSealDamage;
	}
	public void setJointSealDamage(double jointSealDamage) {
		this.jointSealDamage = jointSealDamage;
	}
	public double getJtspace() {
		return jtspace;
	}
	public void setJtspace(double jtspace) {
		this.jtspace = jtspace;
	}
	public double getKd() {
		return kd;
	}
	public void setKd(double kd) {
		this.kd = kd;
	}
	public double getLaneWidth() {
		return laneWidth;
	}
	public void setLaneWidth(double laneWidth) {
		this.laneWidth = laneWidth;
	}
	public int getLastCrackRepair() {
		return lastCrackRepair;
	}
	public void setLastCrackRepair(int lastCrackRepair) {
		this.lastCrackRepair = lastCrackRepair;
	}
	public int getLastFaultingRepair() {
		return lastFaultingRepair;
	}
	public void setLastFaultingRepair(int lastFaultingRepair) {
		this.lastFaultingRepair = lastFaultingRepair;
	}
	public int getLastRehabRepair() {
		return lastRehabRepair;
	}
	public void setLastRehabRepair(int lastRehabRepair) {
		this.lastRehabRepair = lastRehabRepair;
	}
	public int getLastRepairYear() {
		return lastRepairYear;
	}
	public void setLastRepairYear(int lastRepairYear) {
		this.lastRepairYear = lastRepairYear;
	}
	public int getLastSpallingRepair() {
		return lastSpallingRepair;
	}
	public void setLastSpallingRepair(int lastSpallingRepair) {
		this.lastSpallingRepair = lastSpallingRepair;
	}
	public int getLastyearJointrepair() {
		return lastyearJointrepair;
	}
	public void setLastyearJointrepair(int lastyearJointrepair) {
		this.lastyearJointrepair = lastyearJointrepair;
	}
	public String getLastyearJointrepairKme() {
		return lastyearJointrepairKme;
	}
	public void setLastyearJointrepairKme(String lastyearJointrepairKme) {
		this.lastyearJointrepairKme = lastyearJointrepairKme;
	}
	public String getLastyearJointrepairKms() {
		return lastyearJointrepairKms;
	}
	public void setLastyearJointrepairKms(String lastyearJointrepairKms) {
		this.lastyearJointrepairKms = lastyearJointrepairKms;
	}
	public int getLastyearRehab() {
		return lastyearRehab;
	}
	public void setLastyearRehab(int lastyearRehab) {
		this.lastyearRehab = lastyearRehab;
	}
	public String getLastyearRehabKme() {
		return lastyearRehabKme;
	}
	public void setLastyearRehabKme(String lastyearRehabKme) {
		this.lastyearRehabKme = lastyearRehabKme;
	}
	public String getLastyearRehabKms() {
		return lastyearRehabKms;
	}
	public void setLastyearRehabKms(String lastyearRehabKms) {
		this.lastyearRehabKms = lastyearRehabKms;
	}
	public String getLastyearSurfacerepair() {
		return lastyearSurfacerepair;
	}
	public void setLastyearSurfacerepair(String lastyearSurfacerepair) {
		this.lastyearSurfacerepair = lastyearSurfacerepair;
	}
	public String getLastyearSurfacerepairKme() {
		return lastyearSurfacerepairKme;
	}
	public void setLastyearSurfacerepairKme(String lastyearSurfacerepairKme) {
		this.lastyearSurfacerepairKme = lastyearSurfacerepairKme;
	}
	public String getLastyearSurfacerepairKms() {
		return lastyearSurfacerepairKms;
	}
	public void setLastyearSurfacerepairKms(String lastyearSurfacerepairKms) {
		this.lastyearSurfacerepairKms = lastyearSurfacerepairKms;
	}
	public double getLongSteelSpacing() {
		return longSteelSpacing;
	}
	public void setLongSteelSpacing(double longSteelSpacing) {
		this.longSteelSpacing = longSteelSpacing;
	}
	public double getLongitudinalJointGap() {
		return longitudinalJointGap;
	}
	public void setLongitudinalJointGap(double longitudinalJointGap) {
		this.longitudinalJointGap = longitudinalJointGap;
	}
	public double getLt() {
		return lt;
	}
	public void setLt(double lt) {
		this.lt = lt;
	}
	public double getMi() {
		return mi;
	}
	public void setMi(double mi) {
		this.mi = mi;
	}
	public double getMpd() {
		return mpd;
	}
	public void setMpd(double mpd) {
		this.mpd = mpd;
	}
	public int getNumOfLanes() {
		return numOfLanes;
	}
	public void setNumOfLanes(int numOfLanes) {
		this.numOfLanes = numOfLanes;
	}
	public double getP() {
		return p;
	}
	public void setP(double p) {
		this.p = p;
	}
	public double getPatch() {
		return patch;
	}
	public void setPatch(double patch) {
		this.patch = patch;
	}
	public String getPavementBaseCode() {
		return pavementBaseCode;
	}
	public void setPavementBaseCode(String pavementBaseCode) {
		this.pavementBaseCode = pavementBaseCode;
	}
	public double getPrecip() {
		return precip;
	}
	public void setPrecip(double precip) {
		this.precip = precip;
	}
	public boolean isPrefseal() {
		return prefseal;
	}
	public void setPrefseal(boolean prefseal) {
		this.prefseal = prefseal;
	}
	public double getPsteel() {
		return psteel;
	}
	public void setPsteel(double psteel) {
		this.psteel = psteel;
	}
	public int getRepairYear() {
		return repairYear;
	}
	public void setRepairYear(int repairYear) {
		this.repairYear = repairYear;
	}
	public String getRoadClass() {
		return roadClass;
	}
	public void setRoadClass(String roadClass) {
		this.roadClass = roadClass;
	}
	public double getShoulderDeterioration() {
		return shoulderDeterioration;
	}
	public void setShoulderDeterioration(double shoulderDeterioration) {
		this.shoulderDeterioration = shoulderDeterioration;
	}
	public double getSlabThickness() {
		return slabThickness;
	}
	public void setSlabThickness(double slabThickness) {
		this.slabThickness = slabThickness;
	}
	public double getSpalling() {
		return spalling;
	}
	public void setSpalling(double spalling) {
		this.spalling = spalling;
	}
	public double getSubbaseThickness() {
		return subbaseThickness;
	}
	public void setSubbaseThickness(double subbaseThickness) {
		this.subbaseThickness = subbaseThickness;
	}
	public int getSubbaseType() {
		return subbaseType;
	}
	public void setSubbaseType(int subbaseType) {
		this.subbaseType = subbaseType;
	}
	public double getSubgradeThickness() {
		return subgradeThickness;
	}
	public void setSubgradeThickness(double subgradeThickness) {
		this.subgradeThickness = subgradeThickness;
	}
	public int getSubgradeType() {
		return subgradeType;
	}
	public void setSubgradeType(int subgradeType) {
		this.subgradeType = subgradeType;
	}
	public int getSurveyYear() {
		return surveyYear;
	}
	public void setSurveyYear(int surveyYear) {
		this.surveyYear = surveyYear;
	}
	public double getTrafficGrowth() {
		return trafficGrowth;
	}
	public void setTrafficGrowth(double trafficGrowth) {
		this.trafficGrowth = trafficGrowth;
	}
	public double getTrange() {
		return trange;
	}
	public void setTrange(double trange) {
		this.trange = trange;
	}
	public double getTransverseCrack() {
		return transverseCrack;
	}
	public void setTransverseCrack(double transverseCrack) {
		this.transverseCrack = transverseCrack;
	}
	public double getTransverseJointGap() {
		return transverseJointGap;
	}
	public void setTransverseJointGap(double transverseJointGap) {
		this.transverseJointGap = transverseJointGap;
	}
	public double getTransverseSteelSpacing() {
		return transverseSteelSpacing;
	}
	public void setTransverseSteelSpacing(double transverseSteelSpacing) {
		this.transverseSteelSpacing = transverseSteelSpacing;
	}
	public double getTransverseSteelSpacking() {
		return transverseSteelSpacking;
	}
	public void setTransverseSteelSpacking(double transverseSteelSpacking) {
		this.transverseSteelSpacking = transverseSteelSpacking;
	}
	public double getU() {
		return u;
	}
	public void setU(double u) {
		this.u = u;
	}
	public double getVoids() {
		return voids;
	}
	public void setVoids(double voids) {
		this.voids = voids;
	}
	public int getWidened() {
		return widened;
	}
	public void setWidened(int widened) {
		this.widened = widened;
	}
	public double getYieldReinforcedSteel() {
		return yieldReinforcedSteel;
	}
	public void setYieldReinforcedSteel(double yieldReinforcedSteel) {
		this.yieldReinforcedSteel = yieldReinforcedSteel;
	}

	/**
	 * Passes each field declared in this class through its setter, so a new field needs a matching
	 * line here or the copy holds its default. The AADT entries go into a new HashMap, so adding
	 * or removing entries on the copy leaves the original's map unchanged. aadt must be non-null,
	 * because its keySet is iterated.
	 */
	@Override
	public RoadCondition clone(){
		ConcreteCondition condition = new ConcreteCondition();
		// The keys and values are Integers, which are immutable, so copying the entries one by one
		// is enough to separate the two maps.
		Map<Integer,Integer> aadtCopy = new HashMap<Integer, Integer>();
		for(Integer key: aadt.keySet()){
			aadtCopy.put(key, aadt.get(key));
		}
		condition.setCurrentIri(this.currentIri);
		condition.setGrade(this.grade);
		condition.setHorCurve(this.horCurve);
		condition.setLength(this.length);
		condition.setPaveWidth(this.paveWidth);
		condition.setAadt(aadtCopy);
		
		condition.setSectionCode(this.sectionCode);
		condition.setDistrictCode(this.districtCode);
		condition.setDivisionCode(this.divisionCode);
		condition.setSurveyYear(this.surveyYear);
		condition.setRouteId(this.routeId);
		condition.setCsId(this.csId);
		condition.setSubcsId(this.subcsId);
		condition.setKmStart(this.kmStart);
		condition.setKmEnd(this.kmEnd);
		condition.setDirection(this.direction);
		condition.setDescription(this.description);
		condition.setNumOfLanes(this.numOfLanes);
		condition.setRoadClass(this.roadClass);
		condition.setPavementBaseCode(this.pavementBaseCode);
		condition.setPavementTypeCode(this.pavementTypeCode);
		condition.setLongitudinalJointGap(this.longitudinalJointGap);
		condition.setTransverseJointGap(this.transverseJointGap);
		condition.setCbrBase(this.cbrBase);
		condition.setSubbaseType(this.subbaseType);
		condition.setSubbaseThickness(this.subbaseThickness);
		condition.setCbrSubbase(this.cbrSubbase);
		condition.setSubgradeType(this.subgradeType);
		condition.setSubgradeThickness(this.subgradeThickness);
		condition.setCbrSubgrade(this.cbrSubgrade);
		condition.setSlabThickness(this.slabThickness);
		condition.setFc(this.fc);
		condition.setEc0(this.ec0);
		condition.setEc1(this.ec1);
		condition.setAlpha(this.alpha);
		condition.setGamma(this.gamma);
		condition.setDowel(this.dowel);
		condition.setDowelSpacing(this.dowelSpacing);
		condition.setEsDowel(this.esDowel);
		condition.setDwlcor(this.dwlcor);
		condition.setKd(this.kd);
		condition.setLt(this.lt);
		condition.setJointGapAverage(this.jointGapAverage);
		condition.setPrefseal(this.prefseal);
		condition.setDiameterLongitudinalSteel(this.diameterLongitudinalSteel);
		condition.setTransverseSteelSpacking(this.transverseSteelSpacking);
		condition.setYieldReinforcedSteel(this.yieldReinforcedSteel);
		condition.setEsReinforcedSteel(this.esReinforcedSteel);
		condition.setCd(this.cd);
		condition.setPrecip(this.precip);
		condition.setFi(this.fi);
		condition.setMi(this.mi);
		condition.setP(this.p);
		condition.setEsa(this.esa);
		condition.setTrafficGrowth(this.trafficGrowth);
		condition.setSpalling(this.spalling);
		condition.setCracking(this.cracking);
		condition.setFaulting(this.faulting);
		condition.setEq(this.eq);
		condition.setLaneWidth(this.laneWidth);
		condition.setLongSteelSpacing(this.longSteelSpacing);
		condition.setDiameterTransverseSteel(this.diameterTransverseSteel);
		condition.setTransverseSteelSpacing(this.transverseSteelSpacing);
		condition.setTrange(this.trange);
		condition.setWidened(this.widened);
		condition.setDesignLife(this.designLife);
		condition.setU(this.u);
		condition.setJtspace(this.jtspace);
		condition.setLastRepairYear(this.lastRepairYear);
		condition.setLastyearRehab(this.lastyearRehab);
		condition.setLastyearRehabKms(this.lastyearRehabKms);
		condition.setLastyearRehabKme(this.lastyearRehabKme);
		condition.setLastyearJointrepair(this.lastyearJointrepair);
		condition.setLastyearJointrepairKms(this.lastyearJointrepairKms);
		condition.setLastyearJointrepairKme(this.lastyearJointrepairKme);
		condition.setLastRehabRepair(this.lastRehabRepair);
		condition.setLastCrackRepair(this.lastCrackRepair);
		condition.setLastSpallingRepair(this.lastSpallingRepair);
		condition.setLastFaultingRepair(this.lastFaultingRepair);
		condition.setPsteel(this.psteel);
		condition.setTransverseCrack(this.transverseCrack);
		condition.setCornerBreaks(this.cornerBreaks);
		condition.setJointSealDamage(this.jointSealDamage);
		condition.setPatch(this.patch);
		condition.setMpd(this.mpd);
		condition.setShoulderDeterioration(this.shoulderDeterioration);
		condition.setVoids(this.voids);
		condition.setBaseType(this.baseType);
		condition.setBstress(this.bstress);
		condition.setBeta(this.beta);
		condition.setLastyearSurfacerepair(this.lastyearSurfacerepair);
		condition.setLastyearSurfacerepairKms(this.lastyearSurfacerepairKms);
		condition.setLastyearSurfacerepairKme(this.lastyearSurfacerepairKme);
		condition.setRepairYear(this.repairYear);
		condition.setDiagLongCracks(this.diagLongCracks);
		condition.setExteriorShoulderWidth(this.exteriorShoulderWidth);
		condition.setInteriorShoulderWidth(this.interiorShoulderWidth);
		condition.setExteriorShoulderPaveType(this.exteriorShoulderPaveType);
		condition.setInteriorShoulderPaveType(this.interiorShoulderPaveType);
		condition.setAge(this.age);
		condition.setLowCracking(this.lowCracking);
		condition.setHiCracking(this.hiCracking);
		condition.setNumOfFaulting(this.numOfFaulting);
		condition.setJointSealAge(this.jointSealAge);
		return condition;
	}
	public void setCsId(String csId) {
		this.csId = csId;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}
	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}
	public void setKmEnd(int kmEnd) {
		this.kmEnd = kmEnd;
	}
	public void setKmStart(int kmStart) {
		this.kmStart = kmStart;
	}
	public void setPavementTypeCode(String pavementTypeCode) {
		this.pavementTypeCode = pavementTypeCode;
	}
	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}
	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}
	public void setSubcsId(String subcsId) {
		this.subcsId = subcsId;
	}
	/**
	 * These overrides answer the superclass's section-identity queries from the values copied in
	 * the constructor or set through the setters above.
	 */
	@Override
	public String getCsId() {
		return csId;
	}
	@Override
	public String getDescription() {
		return description;
	}
	@Override
	public String getDirection() {
		return direction;
	}
	@Override
	public String getDistrictCode() {
		return districtCode;
	}
	@Override
	public String getDivisionCode() {
		return divisionCode;
	}
	@Override
	public int getKmEnd() {
		return kmEnd;
	}
	@Override
	public int getKmStart() {
		return kmStart;
	}
	@Override
	public String getRouteId() {
		return routeId;
	}
	@Override
	public String getSectionCode() {
		return sectionCode;
	}
	@Override
	public String getSubcsId() {
		return subcsId;
	}
	@Override
	public String getPavementTypeCode() {
		return pavementTypeCode;
	}
	
	/**
	 * Zero counts as missing for each of the twelve parameters below. The default is used and also
	 * written back into the condition, so this call changes the condition, and a later call treats
	 * those defaults as real data.
	 */
	public static double calculateIri(ConcreteCondition condition,GlobalParameters global){
		MiscParameter miscParameter = global.getMiscParameter();
		// The calibration factor scales rlt linearly; 1.0 is used when the misc parameters do not
		// supply KJRR.
		double KJRR = miscParameter.get("KJRR", 1.0);
		double psteel = condition.getPsteel();
		if(psteel==0){
			psteel = 0.15;
			condition.setPsteel(psteel);
		}
		double ec0 = condition.getEc0();
		if(ec0==0){
			ec0=4000000;
			condition.setEc0(ec0);
		}
		double u = condition.getU();
		if(u==0){
			u=0.15;
			condition.setU(u);
		}
		double p = condition.getP();
		if(p==0){
			p = 9000;
			condition.setP(p);
		}
		double lt = condition.getLt();
		if(lt==0){
			lt=0.45;
			condition.setLt(lt);
		}
		// The default of 100/3, about 33.33, feeds the spalling, the joint opening, the faulting
		// bracket, and the conversion from fault to faults per mile.
		double jtspace = condition.getJtspace();
		if(jtspace==0){
			jtspace=100.0/3.0;
			condition.setJtspace(jtspace);
		}
		double alpha = condition.getAlpha();
		if(alpha==0){
			alpha=3.8e-6;
			condition.setAlpha(alpha);
		}
		double trange = condition.getTrange();
		if(trange==0){
			trange = 62.93;
			condition.setTrange(trange);
		}
		double gamma = condition.getGamma();
		if(gamma==0){
			gamma = 0.0003;
			condition.setGamma(gamma);
		}
		double cd = condition.getCd();
		if(cd==0){
			cd = 0.95;
			condition.setCd(cd);
		}
		// A zero design life would make calculateYE4 divide by zero, so it becomes 10.
		double designLife = condition.getDesignLife();
		if(designLife==0){
			designLife=10;
			condition.setDesignLife(designLife);
		}
		// A zero growth rate would turn ((1+g)^n − 1)/g into 0/0 in calculateYE4, so it becomes
		// 0.01.
		double growth = condition.getTrafficGrowth();
		if(growth==0){
			growth = 0.01;
			condition.setTrafficGrowth(growth);
		}
		// The three helpers run only after the defaults are stored, because each reads its inputs
		// back from the condition rather than from the locals above.
		double cracking = calculateCracking(condition,global);
		double spalling = calculateSpalling(condition,global);
		double faulting = calculateFault(condition,global);
		// Passes the same jtspace that was stored above, so the fault-per-mile conversion uses the
		// same spacing as the faulting model.
		return calculateIri(faulting, spalling, cracking, jtspace, KJRR);
	}
	/**
	 * Predicts crack length from age, slab thickness, base type, steel content, concrete modulus
	 * and accumulated traffic. FI and MI come from the misc parameters, defaulting to 800 and 20.
	 */
	private static double calculateCracking(ConcreteCondition condition,GlobalParameters global){
		MiscParameter miscParameter = global.getMiscParameter();
		double KJRC = miscParameter.get("KJRC",1.0);
		double FI = miscParameter.get("FI",800.0);
		double MI = miscParameter.get("MI",20.0);
		// The lane factors and truck factor use the one-argument get, so they have no fallback
		// value here, unlike KJRC, FI and MI.
		double LANEFACTOR_2_TO_3 = miscParameter.get("ROUGHNESS_LANEFACTOR_2_TO_3");
		double LANEFACTOR_4_TO_5 = miscParameter.get("ROUGHNESS_LANEFACTOR_4_TO_5");
		double LANEFACTOR_6_UP = miscParameter.get("ROUGHNESS_LANEFACTOR_6_UP");
		double TRUCKFACTOR = miscParameter.get("ROUGHNESS_TRUCKFACTOR");
		
		double ec = condition.getEc0();
		double slabthk = condition.getSlabThickness();
		int baseType = condition.getBaseType();
		int base = calculateBase(baseType);
		// Total AADT and the heavy-vehicle share come from superclass methods and feed the yearly
		// load in calculateYE4.
		int aadtTotal = condition.calculateAADTTotal();
		double hv = condition.calculateHvTotal();
		double laneFactor = calculateLaneFactor(condition.getNumOfLanes(),LANEFACTOR_2_TO_3,LANEFACTOR_4_TO_5,LANEFACTOR_6_UP);
		double growth = condition.getTrafficGrowth();
		double designLife = condition.getDesignLife();
		double psteel = condition.getPsteel();
		int age = condition.getAge();
		double ye4 = calculateYE4(aadtTotal, hv, laneFactor, growth, designLife,TRUCKFACTOR);
		// Accumulated load is the yearly load times the age, so an age of 0 removes the traffic
		// term and leaves only the FI/slab term. Because that term is multiplied by age to the
		// 2.5, an age of 0 gives no cracking at all.
		double ne4 = calculateNE4(age, ye4);
		double dcrack = calculateDcrack(KJRC, age, FI,slabthk, ne4, base, MI, psteel, ec);
		// Caps cracking at 160, the same ceiling calculateIri applies before the serviceability
		// formula.
		if(dcrack>160){
			dcrack=160;
		}
		return dcrack;
	}
	/**
	 * Predicts spalling from age, joint spacing, dowel and seal flags, base type and the global
	 * FI.
	 */
	private static double calculateSpalling(ConcreteCondition condition,GlobalParameters global){
		double jtspace = condition.getJtspace();
		// The flags are inverted into numbers: true gives 0.0 and removes that term, false gives
		// 1.0. The same applies to prefseal below.
		double dwlcor = condition.isDwlcor()?0.0:1.0;
		int baseType = condition.getBaseType();
		int base = calculateBase(baseType);
		double prefseal = condition.isPrefseal()?0.0:1.0;
		int age = condition.getAge();
		
		MiscParameter miscParameter = global.getMiscParameter();
		double KJRS = miscParameter.get("KJRS",1.0);
		double FI = miscParameter.get("FI",800.0);
		
		// With age 3, jtspace 33.33, dwlcor false, base 0 and FI 800: 27 × 33.33 × 1e-5 × (1.94 +
		// 5.608) is about 0.068.
		double spall = calculateSpall(KJRS, age, jtspace, dwlcor, base, prefseal, FI);
		// Spalling is capped at 100, matching the cap in calculateIri.
		if(spall>100){
			spall=100;
		}
		return spall;
	}
	/**
	 * Estimates joint faulting by building bearing stress from slab stiffness, dowel properties
	 * and joint opening, then combining it with traffic, climate, base, widening and age. PRECIP
	 * defaults to 59.055... when the misc parameters lack it, and FI defaults to 800.
	 */
	private static double calculateFault(ConcreteCondition condition,GlobalParameters global){
		MiscParameter miscParameter = global.getMiscParameter();
		double KJRF = miscParameter.get("KJRF",1.0);
		double PRECIP = miscParameter.get("PRECIP",59.05511811023622);
		double FI = miscParameter.get("FI",800.0);
		double LANEFACTOR_2_TO_3 = miscParameter.get("ROUGHNESS_LANEFACTOR_2_TO_3");
		double LANEFACTOR_4_TO_5 = miscParameter.get("ROUGHNESS_LANEFACTOR_4_TO_5");
		double LANEFACTOR_6_UP = miscParameter.get("ROUGHNESS_LANEFACTOR_6_UP");
		double TRUCKFACTOR = miscParameter.get("ROUGHNESS_TRUCKFACTOR");
		
		double ec = condition.getEc0();
		double slabthk = condition.getSlabThickness();
		double dowel = condition.getDowel();
		double kd = condition.getKd();
		double es = condition.getEsDowel();
		double jtspace = condition.getJtspace();
		double alpha = condition.getAlpha();
		double gamma = condition.getGamma();
		double p = condition.getP();
		double lt = condition.getLt();
		double cbr = condition.getCbrBase();
		// The subgrade modulus is looked up from the base CBR in steps; it is not read from any
		// stored modulus field.
		double kstat = calculateKStat(cbr);
		double u = condition.getU();
		int baseType = condition.getBaseType();
		int base = calculateBase(baseType);
		double cd = condition.getCd();
		int aadtTotal = condition.calculateAADTTotal();
		double hv = condition.calculateHvTotal();
		double laneFactor = calculateLaneFactor(condition.getNumOfLanes(),LANEFACTOR_2_TO_3,LANEFACTOR_4_TO_5,LANEFACTOR_6_UP);
		double growth = condition.getTrafficGrowth();
		double designLife = condition.getDesignLife();
		int widened = condition.getWidened();
		double trange = condition.getTrange();
		int age = condition.getAge();
		// Age is capped at 10 only for faulting. The cracking and spalling helpers use the stored
		// age as it is.
		age = age > 10 ?10 :age; 
		double ye4 = calculateYE4(aadtTotal, hv, laneFactor, growth, designLife,TRUCKFACTOR);
		double ne4 = calculateNE4(age, ye4);
		// Steps run in dependency order. Base gives con, which feeds opening. E, thickness, u and
		// kstat give l, which feeds dfac. Dowel diameter gives inert, which feeds beta. All of
		// these meet in bstress.
		double con = calculateCon(base);
		double l = calculateL(ec, slabthk, u, kstat);
		double dfac = calculateDfac(l);
		double inert = calculateInert(dowel);
		double beta = calculateBeta(kd, dowel, es, inert);
		double opening = calculateOpening(con, jtspace, alpha, trange, gamma);
		double bstress = calculateBstress(dfac, p, lt, kd, beta, opening, es, inert);
		// widened and base are passed as doubles and each subtracts a fixed amount inside the
		// bracket. Age is the capped value, not the stored one.
		return calculateFault(KJRF, ne4, cd, bstress, jtspace, FI, PRECIP, base, widened, age);
	}
	/*
	         PSR = 4.165 − 0.06694(TFAULT)0.5 − 3.228 × 10−5
	         (DCRACK)2 − 0.1447(SPALL)0.25
	         IRI = 0.0254 × (RLT/1.609344)
	 TFAULT = Number of undoweld joints and or cracks having faulting
	           greater than 1/8-in. per mile
	 DCRACK = Length of cracking per mile (in./mile)
	 SPALL = Number of spalled joints and/or cracks longer thaN 2 ft. per
	          1000 ft.
	 KJRR = Calibration factor
	 RLT = Loss of roughness over time (in./mile)
	 */
	public static double calculateIri(double fault,double spall,double dcrack,double ftspace,double KJRR){
		// The caps are repeated here because this overload is public and can be called with raw
		// distresses, bypassing the helpers that cap. Only spall and dcrack are bounded; fault is
		// not.
		if(spall>100) spall=100;
		if(dcrack>160) dcrack=160;
		// Converts fault to faults per mile. Serviceability then subtracts the three distress
		// terms, rlt takes the log of one fifth of serviceability, and the last step scales rlt to
		// metres per kilometre.
		double tfault = calculateTfault(fault, ftspace);
		double psr = calculatePsr(tfault, dcrack, spall);
		double rlt = calculateRlt(KJRR, psr);
		return calculateIri(rlt);
	}
	/**
	 * age × ye4. A zero age gives zero accumulated load, and with it zero faulting.
	 */
	private static double calculateNE4(int age,double ye4) {
		return age*ye4;
	}
	/**
	 * Picks one of three lane factors. Any count up to 3, including 0 or 1, uses the 2-to-3
	 * factor; 4 or 5 use the middle one; 6 or more use the last.
	 */
	private static double calculateLaneFactor(int numOfLane,double LANEFACTOR_2_TO_3,double LANEFACTOR_4_TO_5,double LANEFACTOR_6_UP) {
		if(numOfLane<=3){
			return LANEFACTOR_2_TO_3;
		}else if(numOfLane==4 || numOfLane==5){
			return LANEFACTOR_4_TO_5;
		}else{
			return LANEFACTOR_6_UP;
		}
	}

	
	/**
	 * The yearly load is multiplied by ((1+g)^n − 1)/g / n, which is the average growth multiplier
	 * over the design life. With g 0.01 and n 10, (1.01^10 − 1)/0.01 is about 10.46, so the
	 * multiplier is about 1.046. The result is also divided by one million.
	 */
	private static double calculateYE4(int aadtTotal,double hv,double laneFactor,double growthRate,double designLife,double TRUCKFACTOR){
		return (aadtTotal*hv*laneFactor*TRUCKFACTOR*365*(Math.pow(1+growthRate, designLife)-1))/growthRate/Math.pow(10, 6)/designLife;
	}

	/**
	 * Collapses the stored base code into 0 or 1 for the formulas: 0 and 1 map to 0, everything
	 * else including negatives maps to 1.
	 */
	private static int calculateBase(int baseType){
		if(baseType==0 || baseType==1){
			return 0;
		}else{
			return 1;
		}
	}
	/**
	 * The joint-opening coefficient is 0.8 when base is 0 and 0.65 otherwise.
	 */
	private static double calculateCon(int base){
		if(base==0){
			return 0.8;
		}else{
			return 0.65;
		}
	}

	/**
	 * A step table from CBR to a modulus value. Each branch takes the first upper bound that the
	 * CBR does not exceed, so a CBR of 12 gives 230. Values of 1 or less, including negatives,
	 * give 50, and anything above 70 gives 705.
	 */
	private static double calculateKStat(double cbr) {
		double k = 50;
		if(cbr<=1){
			k=50;
		}else if(cbr<=2){
			k=75;
		}else if(cbr<=3){
			k=100;
		}else if(cbr<=4){
			k=120;
		}else if(cbr<=5){
			k=140;
		}else if(cbr<=6){
			k=160;
		}else if(cbr<=7){
			k=170;
		}else if(cbr<=8){
			k=180;
		}else if(cbr<=9){
			k=190;
		}else if(cbr<=10){
			k=200;
		}else if(cbr<=15){
			k=230;
		}else if(cbr<=20){
			k=250;
		}else if(cbr<=25){
			k=290;
		}else if(cbr<=30){
			k=330;
		}else if(cbr<=40){
			k=420;
		}else if(cbr<=50){
			k=500;
		}else if(cbr<=60){
			k=590;
		}else if(cbr<=70){
			k=650;
		}else{
			k=705;
		}
		return k;
	}
	
	/**
	 * Converts rlt from inches to metres (×0.0254) and from per mile to per kilometre (÷1.609344).
	 * For an rlt of 42.5 the result is about 0.67.
	 */
	private static double calculateIri(double rlt) {
		return rlt*0.0254/1.609344;
	}
	
	/**
	 * With no distress, psr is 4.165, so 0.2 × psr is 0.833. −ln(0.833)/0.0043 is about 42.5, and
	 * with kjrr 1 that is the rlt. A lower psr raises rlt. A psr of zero or below gives Math.log a
	 * nonpositive argument.
	 */
	private static double calculateRlt(double kjrr,double psr){
		return kjrr*(-Math.log(0.2*psr)/0.0043);
	}
	/**
	 * Scales the fault to a count per mile of 5280 feet. With the default spacing of 100/3, that
	 * is 158.4 × fault.
	 */
	private static double calculateTfault(double fault,double jtspace){
		return fault*5280/jtspace;
	}
	/**
	 * The caps on dcrack and spall bound their terms at about 0.826 and 0.458, so without faulting
	 * psr stays at or above about 2.88. The faulting term has no such bound.
	 */
	private static double calculatePsr(double tfault,double dcrack,double spall){
		double value1 = 0.06694*Math.pow(tfault, 0.5);
		double value2 = 3.228e-5*Math.pow(dcrack, 2.0);
		double value3 = 0.1447*Math.pow(spall, 0.25);
		// Only the returned expression determines psr; the three locals above do not enter the
		// result.
		return 4.165-0.06694*Math.pow(tfault,0.5)-3.228e-5*Math.pow(dcrack,2.0)-0.1447*Math.pow(spall,0.25);
	}
	/**
	 * Age is raised to 2.5, so age 3 multiplies everything by about 15.6. Higher psteel lowers the
	 * exponential term. The fi/slabthk term is why the constructor avoids a zero thickness.
	 */
	private static double calculateDcrack(double kjrc,double age,double fi,double slabthk,double ne4,double base,double mi,double psteel,double ec){
		return kjrc*Math.pow(age, 2.5)*(6.88*Math.pow(10, -5)*(fi/slabthk)+ne4*(0.116-0.073*base)*(1-Math.exp(-0.032*mi))*Math.exp(7.5518-66.5*psteel-(1-5*psteel)*ec*Math.pow(10, -6)));
	}
	/**
	 * Base and widened lanes lower the fault and age raises it. When the base and widened terms
	 * outweigh the others, fault goes negative. calculateTfault then passes the negative value to
	 * Math.pow(x, 0.5), and the resulting IRI is NaN.
	 */
	private static double calculateFault(double kjrf,double ne4,double cd,double bstress,double jtspace,double fi,double precip,double base,double widened,double age){
		// The whole bracket is scaled by the fourth root of ne4, so faulting grows slowly with
		// accumulated load and is zero when ne4 is zero.
		return kjrf*Math.pow(ne4, 0.25)*(0.0628*(1-cd)+3.673*Math.pow(10, -9)*Math.pow(bstress, 2)+(4.116*Math.pow(10, -6)*Math.pow(jtspace, 2)+7.466*Math.pow(10, -10)*Math.pow(fi, 2)*Math.pow(precip, 0.5)-0.009503*base-0.01917*widened+0.0009217*age));
	}
	/**
	 * Age is cubed, so spalling grows fast with age and is zero at age 0. Each 0/1 flag switches
	 * its term on or off.
	 */
	private static double calculateSpall(double kjrs,double age,double jtspace,double dwlcor,double base,double prefseal,double fi){
		return kjrs*Math.pow(age, 3)*jtspace*Math.pow(10, -5)*(1.94*dwlcor+8.819*base*(1-prefseal)+7.01*fi*Math.pow(10, -3));
	}
	/**
	 * Divides by beta cubed, 4, es and inert, so each of those must be nonzero. The constructor's
	 * defaults for dowel, esDowel and kd keep them nonzero.
	 */
	private static double calculateBstress(double dfac,double p,double lt,double kd,double beta,double opening,double es,double inert){
		return dfac*p*lt*kd*(2+beta*opening)/(4*es*inert*Math.pow(beta, 3));
	}
	/**
	 * Takes the fourth root of kd × dowel / (4 × es × inert). A zero kd gives beta 0.
	 */
	private static double calculateBeta(double kd,double dowel,double es,double inert){
		return Math.pow(kd*dowel/(4*es*inert),0.25);
	}
	/**
	 * Takes the fourth root of E·h³ over 12(1−u²)·k. With the default u of 0.15, 1−u² is 0.9775. A
	 * u of 1 or more makes the denominator zero or negative.
	 */
	private static double calculateL(double ec,double slabthk,double u,double kstat){
		return Math.pow((ec*Math.pow(slabthk, 3))/((12*(1-Math.pow(u, 2))*kstat)),0.25);
	}
	/**
	 * With con 0.8, jtspace 33.33, alpha 3.8e-6, trange 62.93 and gamma 0.0003: 12 × 0.8 × 33.33 ×
	 * (1.196e-4 + 3e-4) is about 0.134.
	 */
	private static double calculateOpening(double con,double jtspace,double alpha,double trange,double gamma){
		return 12*con*jtspace*((alpha*trange/2)+gamma);
	}
	/**
	 * An l of 12 gives 1, a larger l gives less than 1, and a smaller l gives more.
	 */
	private static double calculateDfac(double l){
		return 24/(l+12);
	}
	/**
	 * π/4 × (d/2)⁴, which equals πd⁴/64. A diameter of 1 gives about 0.0491.
	 */
	private static double calculateInert(double dowel){
		return 0.7853981633974483*Math.pow((dowel/2),4);
	}
}
