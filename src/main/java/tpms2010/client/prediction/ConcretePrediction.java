/*
 * Projects a concrete pavement's condition one year ahead. predictNextCondition fills zero-valued
 * inputs with defaults and copies the condition with clone. It raises age and joint seal age, then
 * runs the cracking, spalling, faulting and roughness models at both the old and the new age. The
 * difference between the two runs is added to the condition's stored values, so the models set the
 * yearly change rather than replacing observed values. Traffic counts are grown last, and the
 * calibration, climate and traffic constants are read once in the constructor and shared by all
 * calls.
 */
package tpms2010.client.prediction;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.global.MiscParameter;

/**
 * Fields are set only in the constructor, so one instance can project many conditions.
 */
public class ConcretePrediction {

	private GlobalParameters global;

	/**
	 * Multipliers applied to the spall, fault, crack and roughness formulas respectively; the
	 * default 1 leaves a formula unscaled.
	 */
	private double KJRS;
	private double KJRF;
	private double KJRC;
	private double KJRR;
	/**
	 * FI feeds cracking, spalling and faulting, MI only cracking, and PRECIP only faulting.
	 */
	private double PRECIP;
	private double FI;
	private double MI;

	/**
	 * Used by calculateYE4 and calculateLaneFactor to turn AADT into yearly equivalent loads.
	 */
	private double TRUCKFACTOR;
	private double LANEFACTOR_2_TO_3;
	private double LANEFACTOR_4_TO_5;
	private double LANEFACTOR_6_UP;

	public ConcretePrediction(GlobalParameters global) {
		this.global = global;

		MiscParameter miscParameter = this.global.getMiscParameter();
		// These four are read with no fallback value here, unlike the calibration and climate
		// values below.
		TRUCKFACTOR = miscParameter.get("ROUGHNESS_TRUCKFACTOR");
		LANEFACTOR_2_TO_3 = miscParameter.get("ROUGHNESS_LANEFACTOR_2_TO_3");
		LANEFACTOR_4_TO_5 = miscParameter.get("ROUGHNESS_LANEFACTOR_4_TO_5");
		LANEFACTOR_6_UP = miscParameter.get("ROUGHNESS_LANEFACTOR_6_UP");

		KJRS = miscParameter.get("KJRS", 1);
		KJRF = miscParameter.get("KJRF", 1);
		KJRC = miscParameter.get("KJRC", 1);
		KJRR = miscParameter.get("KJRR", 1);
		PRECIP = miscParameter.get("PRECIP", 59.05511811023622);
		FI = miscParameter.get("FI", 800);
		MI = miscParameter.get("MI", 20);
	}

	/**
	 * Multiplies each vehicle-type count by (1 + growth) and truncates with the int cast; e.g. 250
	 * at growth 0.01 is 252.5, stored as 252. A new map is returned, the input map is not written
	 * to, and an empty map gives an empty map.
	 */
	private Map<Integer, Integer> predictNextAADT(
			Map<Integer, Integer> currentAADT, double growth) {

		Map<Integer, Integer> aadtResult = new HashMap<Integer, Integer>();
		Set<Integer> keySet = currentAADT.keySet();

		for (Integer vehicleType : keySet) {
			aadtResult.put(vehicleType, (int) (currentAADT.get(vehicleType) * (1 + growth)));
		}

		return aadtResult;
	}

	public ConcreteCondition predictNextCondition(ConcreteCondition condition) {
		double psteel = condition.getPsteel();
		// Each zero input is replaced by a default and written back into the caller's condition,
		// so the argument is changed. This runs before the clone so the copy is taken from
		// filled-in values. Growth and design life must end up nonzero because calculateYE4
		// divides by both.
		if (psteel == 0) {
			psteel = 0.15;
			condition.setPsteel(psteel);
		}

		double ec0 = condition.getEc0();
		if (ec0 == 0) {
			ec0 = 4000000;
			condition.setEc0(ec0);
		}

		double u = condition.getU();
		if (u == 0) {
			u = 0.15;
			condition.setU(u);
		}

		double p = condition.getP();
		if (p == 0) {
			p = 9000;
			condition.setP(p);
		}

		double lt = condition.getLt();
		if (lt == 0) {
			lt = 0.45;
			condition.setLt(lt);
		}

		double jtspace = condition.getJtspace();
		if (jtspace == 0) {
			jtspace = 33.333333333333336;
			condition.setJtspace(jtspace);
		}

		double alpha = condition.getAlpha();
		if (alpha == 0) {
			alpha = 0.000003800;
			condition.setAlpha(alpha);
		}

		double trange = condition.getTrange();
		if (trange == 0) {
			trange = 62.93;
			condition.setTrange(trange);
		}

		double gamma = condition.getGamma();
		if (gamma == 0) {
			gamma = 0.0003;
			condition.setGamma(gamma);
		}

		double cd = condition.getCd();
		if (cd == 0) {
			cd = 0.95;
			condition.setCd(cd);
		}

		double designLife = condition.getDesignLife();
		if (designLife == 0) {
			designLife = 10;
			condition.setDesignLife(designLife);
		}

		double growth = condition.getTrafficGrowth();
		if (growth == 0) {
			growth = 0.01;
			condition.setTrafficGrowth(growth);
		}

		ConcreteCondition condition2 = (ConcreteCondition) condition.clone();

		// Age update
		int age = condition.getAge();
		age = age + 1;
		condition2.setAge(age);

		// Joint seal age update
		int jointSealAge = condition.getJointSealAge();
		jointSealAge = jointSealAge + 1;
		condition2.setJointSealAge(jointSealAge);

		// Calculate distress
		double cracking1 = calculateCracking(condition);
		double spalling1 = calculateSpalling(condition);
		double faulting1 = calculateFault(condition);
		double iri1 = calculateIri(faulting1, spalling1, cracking1, jtspace);

		double cracking2 = calculateCracking(condition2);
		double spalling2 = calculateSpalling(condition2);
		double faulting2 = calculateFault(condition2);
		double iri2 = calculateIri(faulting2, spalling2, cracking2, jtspace);

		double dcracking = cracking2 - cracking1;
		double dspalling = spalling2 - spalling1;
		double dfaulting = faulting2 - faulting1;
		double diri = iri2 - iri1;

		// One crack increment is added to the transverse, diagonal/longitudinal and hi cracking
		// values as well as to total cracking below.
		double transverseCrack = condition.getTransverseCrack() + dcracking;
		double diagLongCracks = condition.getDiagLongCracks() + dcracking;
		double hiCracking = condition.getHiCracking() + dcracking;

		condition2.setHiCracking(hiCracking);
		condition2.setDiagLongCracks(diagLongCracks);
		condition2.setTransverseCrack(transverseCrack);

		double cracking = condition.getCracking() + dcracking;
		double spalling = condition.getSpalling() + dspalling;
		double faulting = condition.getFaulting() + dfaulting;
		double iri = condition.getCurrentIri() + diri;

		condition2.setCracking(cracking);
		condition2.setSpalling(spalling);
		condition2.setFaulting(faulting);
		condition2.setCurrentIri(iri);

		Map<Integer, Integer> aadt = condition.getAadt();
		Map<Integer, Integer> aadt2 = predictNextAADT(aadt, growth);
		condition2.setAadt(aadt2);

		return condition2;
	}

	/**
	 * Annual loads YE4 times age give cumulative loads NE4, which feed the crack formula; the
	 * result is capped at 160.
	 */
	private double calculateCracking(ConcreteCondition condition) {
		double ec = condition.getEc0();
		double slabthk = condition.getSlabThickness();

		int baseType = condition.getBaseType();
		int base = calculateBase(baseType);

		int aadtTotal = condition.calculateAADTTotal();
		double hvTotal = condition.calculateHvTotal();
		double laneFactor = calculateLaneFactor(condition.getNumOfLanes());

		double growth = condition.getTrafficGrowth();
		double designLife = condition.getDesignLife();

		double psteel = condition.getPsteel();
		int age = condition.getAge();
		double ye4 = calculateYE4(aadtTotal, hvTotal, laneFactor, growth,
				designLife);
		double ne4 = calculateNE4(age, ye4);

		double dcrack = calculateDcrack(KJRC, age, FI, slabthk, ne4, base, MI,
				psteel, ec);

		// Once both ages give 160 or more, the yearly crack increment becomes zero.
		if (dcrack > 160) {
			dcrack = 160;
		}

		return dcrack;
	}

	private double calculateSpalling(ConcreteCondition condition) {
		double jtspace = condition.getJtspace();
		// Flags are inverted: true gives 0, which removes the dowel term, or the base term when
		// prefseal is true, from the spall formula.
		double dwlcor = condition.isDwlcor() ? 0 : 1;

		int baseType = condition.getBaseType();
		int base = calculateBase(baseType);

		double prefseal = condition.isPrefseal() ? 0 : 1;

		int age = condition.getAge();

		double spall = calculateSpall(KJRS, age, jtspace, dwlcor, base,
				prefseal, FI);

		if (spall > 100) {
			spall = 100;
		}

		return spall;
	}

	/**
	 * Builds bearing stress step by step: CBR is mapped to kstat, the stiffness length l gives
	 * dfac, and dowel size gives inertia and beta. The joint opening comes from temperature range
	 * and shrinkage, and all of these feed the fault formula with NE4.
	 */
	private double calculateFault(ConcreteCondition condition) {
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
		double kstat = calculateKStat(cbr);

		double u = condition.getU();

		int baseType = condition.getBaseType();
		int base = calculateBase(baseType);

		double cd = condition.getCd();

		int aadtTotal = condition.calculateAADTTotal();
		double hvTotal = condition.calculateHvTotal();
		double laneFactor = calculateLaneFactor(condition.getNumOfLanes());

		double growth = condition.getTrafficGrowth();
		double designLife = condition.getDesignLife();

		int widened = condition.getWidened();

		double trange = condition.getTrange();

		int age = condition.getAge();
		// Age is capped at 10 for both NE4 and the age term. From a current age of 10, both runs
		// therefore use 10, and the faulting increment is zero.
		age = age > 10 ? 10 : age;

		double ye4 = calculateYE4(aadtTotal, hvTotal, laneFactor, growth,
				designLife);
		double ne4 = calculateNE4(age, ye4);
		double con = calculateCon(base);
		double l = calculateL(ec, slabthk, u, kstat);
		double dfac = calculateDfac(l);
		double inert = calculateInert(dowel);
		double beta = calculateBeta(kd, dowel, es, inert);
		double opening = calculateOpening(con, jtspace, alpha, trange, gamma);
		double bstress = calculateBstress(dfac, p, lt, kd, beta, opening, es,
				inert);
		return calculateFault(KJRF, ne4, cd, bstress, jtspace, FI,
				PRECIP, base, widened, age);
	}

	/**
	 * Public, so it reapplies the caps to whatever values callers pass. With zero distress, psr is
	 * 4.165, rlt is about 42.49 times KJRR, and the IRI is about 0.671 when KJRR is 1.
	 */
	public double calculateIri(double fault, double spall, double dcrack,
			double ftspace) {
		if (spall > 100) {
			spall = 100;
		}

		if (dcrack > 160) {
			dcrack = 160;
		}

		double tfault = calculateTfault(fault, ftspace);
		double psr = calculatePsr(tfault, dcrack, spall);
		double rlt = calculateRlt(KJRR, psr);

		return calculateIri(rlt);
	}

	/**
	 * Cumulative loads: age times the yearly average YE4, so age 0 gives 0.
	 */
	private double calculateNE4(int age, double ye4) {
		return age * ye4;
	}

	/**
	 * Any lane count up to 3, including 0 or 1, uses the 2-to-3 factor. Counts of 4 or 5 use the
	 * middle factor, and 6 or more use the last.
	 */
	private double calculateLaneFactor(int numOfLanes) {
		if (numOfLanes <= 3)
			return LANEFACTOR_2_TO_3;
		else if (numOfLanes == 4 || numOfLanes == 5)
			return LANEFACTOR_4_TO_5;
		else
			return LANEFACTOR_6_UP;
	}

	/**
	 * Average yearly equivalent loads over the design life, in millions. The compound growth sum
	 * ((1+g)^n − 1)/g is divided by n. With growth 0.01 and life 10 this is 10.462/10 = 1.0462, so
	 * YE4 = AADT·hv·lane·truck·365·1.0462/1e6.
	 */
	private double calculateYE4(int aadtTotal, double hv, double laneFactor,
			double growthRate, double designLife) {
		return aadtTotal * hv * laneFactor * TRUCKFACTOR * 365
				* (Math.pow((1 + growthRate), designLife) - 1) / growthRate
				/ Math.pow(10, 6) / designLife;
	}

	/**
	 * baseType 0 or 1 gives 0 and any other value gives 1. This flag switches base terms in the
	 * crack, spall and fault formulas and picks con.
	 */
	private int calculateBase(int baseType) {
		return ((baseType == 0) || (baseType == 1)) ? 0 : 1;
	}

	private double calculateCon(int base) {
		return (base == 0) ? 0.8 : 0.65;
	}

	/**
	 * Step lookup by upper bound: cbr 12 falls in (10, 15] and gives 230, anything above 70 gives
	 * 705, and zero or a negative value gives 50.
	 */
	private double calculateKStat(double cbr) {
		if (cbr <= 1)
			return 50;
		else if (cbr <= 2)
			return 75;
		else if (cbr <= 3)
			return 100;
		else if (cbr <= 4)
			return 120;
		else if (cbr <= 5)
			return 140;
		else if (cbr <= 6)
			return 160;
		else if (cbr <= 7)
			return 170;
		else if (cbr <= 8)
			return 180;
		else if (cbr <= 9)
			return 190;
		else if (cbr <= 10)
			return 200;
		else if (cbr <= 15)
			return 230;
		else if (cbr <= 20)
			return 250;
		else if (cbr <= 25)
			return 290;
		else if (cbr <= 30)
			return 330;
		else if (cbr <= 40)
			return 420;
		else if (cbr <= 50)
			return 500;
		else if (cbr <= 60)
			return 590;
		else if (cbr <= 70)
			return 650;
		else
			return 705;
	}

	/**
	 * Scales inches per mile to metres per kilometre, using 0.0254 m per inch and 1.609344 km per
	 * mile.
	 */
	private double calculateIri(double rlt) {
		return rlt * 0.0254 / 1.609344;
	}

	/**
	 * Zero when psr is 5, since ln(1) = 0, and rising as psr falls.
	 */
	private double calculateRlt(double kjrr, double psr) {
		return kjrr * (-Math.log(0.2 * psr) / 0.0043);
	}

	/**
	 * 5280 / jtspace is the number of joints per mile when jtspace is in feet, so this totals
	 * faulting over a mile.
	 */
	private double calculateTfault(double fault, double jtspace) {
		return fault * 5280 / jtspace;
	}

	/**
	 * Starts at 4.165 and subtracts penalties for faulting, cracking and spalling; for example,
	 * spall 100 costs 0.1447·100^0.25 ≈ 0.458.
	 */
	private double calculatePsr(double tfault, double dcrack, double spall) {
		double value1 = 0.06694 * Math.pow(tfault, 0.5);
		double value2 = 0.00003228 * Math.pow(dcrack, 2.0);
		double value3 = 0.1447 * Math.pow(spall, 0.25);

		return 4.165 - value1 - value2 - value3;
	}

	/**
	 * The age^2.5 factor makes cracking zero at age 0. Steel percentage and modulus enter only
	 * through the exponential term.
	 */
	private double calculateDcrack(double kjrc, double age, double fi,
			double slabthk, double ne4, double base, double mi, double psteel,
			double ec) {

		return kjrc
				* Math.pow(age, 2.5)
				* (6.88 * Math.pow(10, -5) * (fi / slabthk) + ne4 * (0.116 - 0.073 * base)
						* (1 - Math.exp(-0.032 * mi)) * Math.exp(7.5518 - 66.5
						* psteel - (1 - 5 * psteel) * ec * Math.pow(10, -6)));
	}

	/**
	 * Grows with the fourth root of cumulative loads. The bracket adds drainage, bearing stress,
	 * spacing and climate terms, and subtracts the base and widened flags.
	 */
	private double calculateFault(double kjrf, double ne4, double cd,
			double bstress, double jtspace, double fi, double precip,
			double base, double widened, double age) {

		return kjrf
				* Math.pow(ne4, 0.25)
				* (0.0628 * (1 - cd) + 3.673 * Math.pow(10, -9) * Math.pow(bstress, 2.0) + (4.116 * Math.pow(10, -6)
						* Math.pow(jtspace, 2.0) + 7.466 * Math.pow(10, -10)
						* Math.pow(fi, 2.0) * Math.pow(precip, 0.5) - 0.009503
						* base - 0.01917 * widened + 0.0009217 * age));
	}

	/**
	 * Cubic in age. With dowels not flagged, a base flag of 1, prefseal false and FI 800, the
	 * bracket is 1.94 + 8.819 + 5.608 = 16.367. At a spacing of 33.333 and age 5 this gives
	 * 125·33.333e-5·16.367 ≈ 0.682.
	 */
	private double calculateSpall(double kjrs, double age, double jtspace,
			double dwlcor, double base, double prefseal, double fi) {

		return kjrs
				* Math.pow(age, 3)
				* jtspace
				* Math.pow(10, -5)
				* (1.94 * dwlcor + 8.819 * base * (1 - prefseal) + 7.01 * fi
						* Math.pow(10, -3));
	}

	/**
	 * Scales with the joint opening through (2 + beta·opening) and falls with beta cubed.
	 */
	private double calculateBstress(double dfac, double p, double lt,
			double kd, double beta, double opening, double es, double inert) {
		return (dfac * p * lt * kd * (2 + beta * opening))
				/ (4 * es * inert * Math.pow(beta, 3));
	}

	private double calculateBeta(double kd, double dowel, double es,
			double inert) {
		return Math.pow(((kd * dowel) / (4 * es * inert)), 0.25);
	}

	private double calculateL(double ec, double slabthk, double u, double kstat) {
		return Math.pow(
				(ec * Math.pow(slabthk, 3))
						/ (12 * (1 - Math.pow(u, 2.0)) * kstat), 0.25);
	}

	/**
	 * With base flag 0 (con 0.8), spacing 33.333, alpha 3.8e-6, trange 62.93 and gamma 0.0003:
	 * 12·0.8·33.333·(1.196e-4 + 3e-4) ≈ 0.134.
	 */
	private double calculateOpening(double con, double jtspace, double alpha,
			double trange, double gamma) {
		return 12 * con * jtspace
				* ((alpha * trange / 2) + gamma);
	}

	/**
	 * Equals 1 when l is 12 and shrinks as l grows.
	 */
	private double calculateDfac(double l) {
		return 24 / (l + 12);
	}

	/**
	 * π/4 times (dowel/2)^4, the area moment of a solid round bar of diameter dowel.
	 */
	private double calculateInert(double dowel) {
		return 0.7853981633974483 * Math.pow((dowel / 2), 4);
	}
}
