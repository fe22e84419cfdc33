/*
 * Projects one year of asphalt pavement deterioration: roughness (IRI), crack area, crack
 * initiation age and rut depth, then ages the traffic and the pavement. The constructor reads
 * model coefficients from the misc parameters once. predictNextCondition is the main entry point.
 * It computes the yearly equivalent axle load (ye4) from the current traffic and passes it to the
 * roughness, crack initiation and rutting models. Per-section coefficients are looked up by part
 * code, pavement type, base code or AADT. dIRI is a static variant of the roughness step for
 * callers that supply their own kgp.
 */
package tpms2010.client.prediction;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import tpms2010.share.data.parameter.cracking.CrackingInitiationModelParameter;
import tpms2010.share.data.parameter.cracking.CrackingProgressionModelParameter;
import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.global.MeteorologyParameter;
import tpms2010.share.data.parameter.global.MiscParameter;
import tpms2010.share.data.parameter.global.SNCParameter;
import tpms2010.share.data.parameter.roughness.Roughness2Parameter;
import tpms2010.share.data.parameter.roughness.RoughnessParameter;
import tpms2010.share.data.parameter.rutting.RuttingInitialDensificationModelParameter;
import tpms2010.share.data.parameter.rutting.RuttingPlasticDeformationModelParameter;
import tpms2010.share.data.parameter.rutting.RuttingStructuralDeformationParameter;

public class AsphaltPrediction {
	/**
	 * Crack area given to a section in the year its remaining initiation age reaches zero.
	 */
	private double DEFAULT_CRACK_AFTER_ICA_IS_ZERO;
	/**
	 * Coefficients copied from MiscParameter in the constructor and fixed for the life of the
	 * object. They are shared by every prediction this instance makes.
	 */
	private double TRUCKFACTOR;
	private double LANEFACTOR_2_TO_3;
	private double LANEFACTOR_4_TO_5;
	private double LANEFACTOR_6_UP;
	private double CDS;
	private double CMOD;
	private double CRTBW;
	private double KCIA;
	private double KCPA;
	private double PCRW;
	private double KW;
	private double COMP;
	private double KRID;
	private double KRPD;
	private double KRST;
	private double SH;

	private GlobalParameters globalParameters;

	public AsphaltPrediction(GlobalParameters globalParameters) {
		this.globalParameters = globalParameters;

		MiscParameter miscParameter = this.globalParameters.getMiscParameter();
		this.TRUCKFACTOR = miscParameter.get("ROUGHNESS_TRUCKFACTOR");
		this.LANEFACTOR_2_TO_3 = miscParameter.get("ROUGHNESS_LANEFACTOR_2_TO_3");
		this.LANEFACTOR_4_TO_5 = miscParameter.get("ROUGHNESS_LANEFACTOR_4_TO_5");
		this.LANEFACTOR_6_UP = miscParameter.get("ROUGHNESS_LANEFACTOR_6_UP");
		
		this.CDS = miscParameter.get("CDS");
		this.CMOD = miscParameter.get("CRACKING_CMOD");
		this.CRTBW = miscParameter.get("CRACKING_CRTBW");
		this.KCIA = miscParameter.get("CRACKING_KCIA");
		this.KCPA = miscParameter.get("CRACKING_KCPA");
		this.PCRW = miscParameter.get("CRACKING_PCRW");
		this.KW = miscParameter.get("CRACKING_KW");
		this.DEFAULT_CRACK_AFTER_ICA_IS_ZERO = miscParameter.get("DEFAULT_CRACKING_AFTER_ICA_IS_ZERO");
		
		this.COMP = miscParameter.get("RUTTING_COMP");
		this.KRID = miscParameter.get("RUTTING_KRID");
		this.KRPD = miscParameter.get("RUTTING_KRPD");
		this.KRST = miscParameter.get("RUTTING_KRST");
		this.SH = miscParameter.get("RUTTING_SH");

	}

	/**
	 * Returns the next-year IRI: the current IRI plus the increment from the static formula,
	 * capped at 6.5. Example: current 6.2 plus an increment of 0.5 gives 6.7, which becomes 6.5.
	 * kgp comes from the part-code/AADT table using the aadtTotal argument, while snc is looked up
	 * by the condition's own AADT total.
	 */
	private double predictNextIRI(AsphaltCondition condition, int aadtTotal,
			double ye4) {

		RoughnessParameter roughness = globalParameters
				.getRoughnessParameter(condition.getPartCode());

		Roughness2Parameter roughness2 = globalParameters
				.getRoughness2Parameter(condition.getPartCode(), aadtTotal);

		SNCParameter sncParameter = globalParameters.getSNCParameter(condition
				.calculateAADTTotal());

		double kgp = roughness2.getKgp();

		double kgm = roughness.getKgm();
		double m = roughness.getM();

		double snc = sncParameter.getSnc();

		double iri = condition.getCurrentIri()
				+ predictNextIRI(kgp, kgm, m, condition.getAge3(), snc, ye4,
						condition.getCurrentIri());

		iri = iri > 6.5 ? 6.5 : iri;

		return iri;
	}

	/**
	 * Static counterpart of the roughness step. It rebuilds the lane factor and ye4 from the given
	 * GlobalParameters' misc values. It returns only the increment for the given iri, without
	 * adding iri back or applying the 6.5 cap, and uses the caller's kgp rather than a table
	 * value.
	 */
	public static double dIRI(AsphaltCondition condition, double iri,
			GlobalParameters globalParameters, double kgp) {

		MiscParameter miscParameter = globalParameters.getMiscParameter();
		double TRUCKFACTOR = miscParameter
				.get("ROUGHNESS_TRUCKFACTOR");
		double LANEFACTOR_2_TO_3 = miscParameter
				.get("ROUGHNESS_LANEFACTOR_2_TO_3");
		double LANEFACTOR_4_TO_5 = miscParameter
				.get("ROUGHNESS_LANEFACTOR_4_TO_5");
		double LANEFACTOR_6_UP = miscParameter
				.get("ROUGHNESS_LANEFACTOR_6_UP");

		RoughnessParameter roughness = globalParameters
				.getRoughnessParameter(condition.getPartCode());

		int aadtTotal = condition.calculateAADTTotal();

		globalParameters.getRoughness2Parameter(condition.getPartCode(),
				aadtTotal);

		SNCParameter sncParameter = globalParameters.getSNCParameter(condition
				.calculateAADTTotal());

		double hvTotal = condition.calculateHvTotal();
		double laneFactor = calculateLaneFactor(condition.getNumOfLanes(), LANEFACTOR_2_TO_3, LANEFACTOR_4_TO_5, LANEFACTOR_6_UP);
		double ye4 = calculateYE4(aadtTotal, hvTotal, laneFactor, condition
				.getGrowth(), condition.getDesignLife(), TRUCKFACTOR);

		double kgm = roughness.getKgm();
		double m = roughness.getM();

		double snc = sncParameter.getSnc();

		return predictNextIRI(kgp, kgm, m, condition.getAge3(), snc, ye4, iri);
	}

	/*
	 * IRIt+1 = IRIt + Kgp × (134 × e Kgm×m×t3 (1+0.7947snc)-5 × Ye4
	 * +0.0054t3)+Kgm×m×IRIt
	 */
	private static double predictNextIRI(double Kgp, double Kgm, double m,
			int age3, double snc, double ye4, double currentIri) {
		// The first term grows with structural age through exp(Kgm·m·age3) and shrinks steeply
		// with snc through (1+0.7947·snc)^-5. The final term is the environmental share
		// proportional to the current IRI.
		return Kgp * (134.0 * Math.exp(Kgm * m * age3)
				* Math.pow(1.0 + 0.7947 * snc, -5) * ye4 + 0.0054 * age3)
				+ Kgm * m * currentIri;
	}

	/**
	 * Works on a clone, and every model reads its inputs from the untouched original. The set
	 * calls on condition2 therefore do not feed into each other. Rutting, for example, sees this
	 * year's crack area, not the newly predicted one.
	 */
	public AsphaltCondition predictNextCondition(AsphaltCondition condition) {
		AsphaltCondition condition2 = (AsphaltCondition) condition.clone();
		
		Map<Integer, Integer> aadt = condition.getAadt();
		int aadtTotal = condition.calculateAADTTotal();

		double hvTotal = condition.calculateHvTotal();
		double laneFactor = calculateLaneFactor(condition.getNumOfLanes(), LANEFACTOR_2_TO_3, LANEFACTOR_4_TO_5, LANEFACTOR_6_UP);
		double ye4 = calculateYE4(aadtTotal, hvTotal, laneFactor, condition
				.getGrowth(), condition.getDesignLife(), TRUCKFACTOR);

		// Roughness
		condition2.setCurrentIri(predictNextIRI(condition, aadtTotal, ye4));

		// Cracking
		if (condition.getIcaAge() == -1) {
			condition2.setIcaAge(predictInitialICAAge(condition, ye4));
		} else if (condition.getCurrentCrack() == 0.0) {
			if (condition.getIcaAge() == 0) {
				condition2.setCurrentCrack(DEFAULT_CRACK_AFTER_ICA_IS_ZERO);
			}
			condition2.setIcaAge(predictNextICAAge(condition.getIcaAge()));
		} else {
			condition2.setCurrentCrack(predictNextCracking(condition));
		}

		// Rutting
		condition2.setRutLane(predictNextRutting(condition, ye4));

		// Finish (update age and aadt)
		condition2.setAadt(predictNextAADT(aadt, condition.getGrowth()));
		condition2.setAge2(predictNextAge2(condition.getAge2()));
		condition2.setAge3(predictNextAge3(condition.getAge3()));

		return condition2;
	}

	private int predictNextAge2(int currentAge2) {
		return currentAge2 + 1;
	}

	private int predictNextAge3(int currentAge3) {
		return currentAge3 + 1;
	}

	/**
	 * Builds a new map, so the original condition's AADT is left unchanged. Each vehicle-type
	 * count is scaled by (1 + growth) and truncated. Example: 333 at growth 0.05 gives 349.65,
	 * stored as 349. An empty map yields an empty map.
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

	/**
	 * Returns the current rut depth plus this year's increment, capped at 100. The snc looked up
	 * by AADT serves as snp here.
	 */
	private double predictNextRutting(AsphaltCondition condition, double ye4) {
		String pavementTypeCode = condition.getPavementTypeCode();

		SNCParameter sncParameter = globalParameters.getSNCParameter(condition
				.calculateAADTTotal());

		double snc = sncParameter.getSnc();
		double snp = snc;

		double def = condition.getDef();

		double currentCrack = condition.getCurrentCrack();

		boolean isUncracked = currentCrack == 0.0;

		double hs = condition.getHsnew() + condition.getHsold();

		double deltaRdm;
		// In the first year of structural age (age3 ≤ 1), the increment is initial densification
		// plus plastic deformation. In later years it is structural deformation plus plastic
		// deformation. The structural coefficients are keyed by the string "true" or "false" for
		// whether the section is uncracked, and they use the part's rainfall.
		if (condition.getAge3() <= 1) {
			RuttingInitialDensificationModelParameter ridmParameter = globalParameters
					.getRutting().getInitialMap().get(pavementTypeCode);

			double rdo = calculateInitialDensification(ridmParameter.getA0(),
					ridmParameter.getA1(), ridmParameter.getA2(), ridmParameter
							.getA3(), ridmParameter.getA4(), ye4, def, snp);

			RuttingPlasticDeformationModelParameter rpdmParameter = globalParameters
					.getRutting().getPlasticMap().get(pavementTypeCode);

			double deltaRdpd = calculatePlasticDeformation(rpdmParameter.getA0(), rpdmParameter
					.getA1(), rpdmParameter.getA2(), rpdmParameter.getA3(), ye4,
					hs);
			deltaRdm = rdo + deltaRdpd;
		} else {
			RuttingStructuralDeformationParameter rsdmParameter = globalParameters
					.getRutting().getStructuralMap().get(
							Boolean.toString(isUncracked));

			MeteorologyParameter meteorologyParameter = globalParameters
			.getMeteorologyMap().get(condition.getPartCode());

			double deltaRdst = calculateStructuralDeformation(rsdmParameter
					.getA0(), rsdmParameter.getA1(), rsdmParameter.getA2(),
					rsdmParameter.getA3(), rsdmParameter.getA4(), currentCrack,
					snp, ye4, meteorologyParameter.getAmountOfRainfall());

			RuttingPlasticDeformationModelParameter rpdmParameter = globalParameters
					.getRutting().getPlasticMap().get(pavementTypeCode);
			double deltaRdpd = calculatePlasticDeformation(rpdmParameter
					.getA0(), rpdmParameter.getA1(), rpdmParameter.getA2(),
					rpdmParameter.getA3(), ye4, hs);
			deltaRdm = deltaRdst + deltaRdpd;
		}

		return Math.min(condition.getRutLane() + deltaRdm, 100.0);

	}

	/**
	 * Advances the crack area using a curve symmetric about 50%. sca is the distance to the nearer
	 * bound, and za flips the direction above 50. Example with crack 20: sTa=1, za=1, ACAa=20 and
	 * sca=20. ACAa is floored at 0.5, so the power terms never start from zero.
	 */
	private double predictNextCracking(AsphaltCondition condition) {
		CrackingProgressionModelParameter cpmParameter = globalParameters
				.getCracking().getProgressionModel(
						condition.getPavementTypeCode(),
						condition.getPavementBaseCode(),
						condition.getHsold() > 0.0);

		double a0 = cpmParameter.getA0();
		double a1 = cpmParameter.getA1();

		double currentCrack = condition.getCurrentCrack();

		int sTa = currentCrack > 0.0 ? 1 : 0;
		int za = currentCrack > 50.0 ? -1 : 1;

		double ACAa = Math.max(currentCrack, 0.5);
		double sca = Math.min(ACAa, 100.0 - ACAa);

		double y = a0 * a1 * za * sTa + Math.pow(sca, a1);

		double crt = calculateCrt();
		// crt is always 0, so crp is 1.
		double crp = 1.0 - 0.12 * crt;

		double dACA;
		// A negative y sends the whole remaining uncracked area (100 − ACAa) into the step instead
		// of taking a fractional power of a negative number.
		if (y < 0.0) {
			dACA = KCPA * crp / CDS * (100.0 - ACAa);
		} else {
			dACA = KCPA * crp / CDS * za * (Math.pow(y, 1.0 / a1) - sca);
		}

		double c1 = Math.max(2.0 * Math.pow(50.0, a1) - Math.pow(sca, a1) - a0
				* a1 * sTa, 0.0);

		// When a step would cross 50% from below, it is recomputed from c1, the mirrored point
		// past 50. c1 is clamped at zero before its root is taken.
		if (ACAa <= 50.0 && ACAa + dACA > 50.0) {
			dACA = KCPA * crp / CDS
					* (100.0 - Math.pow(c1, 1.0 / a1) - ACAa);
		}

		return currentCrack + dACA;
	}

	private int predictNextICAAge(int currentICAAge) {
		return currentICAAge - 1;
	}

	/**
	 * Chooses one of five initiation formulas. Stabilised base ("SB") uses case 1 without an old
	 * surface and case 2 with one. For other bases, case 3 applies without an old surface. With an
	 * old surface, case 4 applies unless the type is Cold Mix, Slurry Seal or Cape Seal, which use
	 * case 5. The result is floored to whole years, so 3.9 becomes 3.
	 */
	private int predictInitialICAAge(AsphaltCondition condition, double ye4) {
		CrackingInitiationModelParameter cimParameter = globalParameters
				.getCracking().getInitiationModel(
						condition.getPavementTypeCode(),
						condition.getPavementBaseCode(),
						condition.getHsold() != 0.0);

		double a0 = cimParameter.getA0();
		double a1 = cimParameter.getA1();
		double a2 = cimParameter.getA2();
		double a3 = cimParameter.getA3();
		double a4 = cimParameter.getA4();

		double icaAge = 0.0;

		double snp = condition.getSnp();
		double def = condition.getDef();
		double hsNew = condition.getHsnew();
		double hsOld = condition.getHsold();

		double pcra = condition.getPreviousCrack();
		double ka = calculateKa(pcra);
		double hse = calculateHse(hsNew, hsOld);

		double crt = calculateCrt();

		String pavementBaseCode = condition.getPavementBaseCode();
		String pavementTypeCode = condition.getPavementTypeCode();

		if (pavementBaseCode.equals("SB")) {
			if (hsOld == 0.0) {
				icaAge = calculateICACase1(a0, a1, a2, a3, a4, hse, def, ye4,
						crt);
			} else {
				icaAge = calculateICACase2(a0, a1, a2, a3, a4, ka, hse, def,
						ye4, crt);
			}
		} else if (hsOld == 0.0) {
			icaAge = calculateICACase3(a0, a1, a2, snp, ye4, crt);
		} else if (!pavementTypeCode.equals("Cold Mix")
				&& !pavementTypeCode.equals("Slurry Seal")
				&& !pavementTypeCode.equals("Cape Seal")) {
			icaAge = calculateICACase4(a0, a1, a2, a3, a4, snp, ye4, hsNew,
					crt);
		} else {
			icaAge = calculateICACase5(a0, a1, a2, a3, a4, snp, ye4, pcra, crt);
		}

		return (int) Math.floor(icaAge);
	}

	private double calculateInitialDensification(double a0, double a1,
			double a2, double a3, double a4, double ye4, double def, double snp) {
		// ye4 is in millions of axle loads, so it is multiplied by 10^6 before being raised to a
		// power that depends on deflection.
		return KRID
				* (a0 * Math.pow(ye4 * Math.pow(10, 6), a1 + a2 * def)
						* Math.pow(snp, a3) * Math.pow(COMP, a4));
	}

	private double calculateStructuralDeformation(double a0, double a1,
			double a2, double a3, double a4, double currentCrack, double snp,
			double ye4, double mmp) {

		// An uncracked section gets only the uncracked term. A cracked one gets that term plus a
		// second term driven by rainfall (mmp) and crack area, both with the same a0 to a2.
		if (currentCrack == 0.0) {
			return KRST
					* (a0 * Math.pow(snp, a1) * Math.pow(ye4, a2) * Math.pow(
							COMP, a3));
		} else {
			double rdstUc = KRST
					* (a0 * Math.pow(snp, a1) * Math.pow(ye4, a2) * Math.pow(
							COMP, a3));
			double rdstCrk = KRST
					* (a0 * Math.pow(snp, a1) * Math.pow(ye4, a2)
							* Math.pow(mmp, a3) * Math.pow(currentCrack, a4));

			return rdstUc + rdstCrk;
		}
	}

	private double calculatePlasticDeformation(double a0, double a1,
			double a2, double a3, double ye4, double hs) {
		// Plastic deformation is linear in ye4 and scaled by CDS, SH and total surfacing
		// thickness.
		return KRPD * a0 * Math.pow(CDS, a1) * ye4 * Math.pow(SH, a2) * Math
				.pow(hs, a3);
	}

	private double calculateCrt() {
		return 0;
	}

	/**
	 * Scales linearly from 0 at 10% previous cracking to 1 at 30% and stays at 1 beyond that.
	 * Example: pcra 14 gives 0.05 × 4 = 0.2.
	 */
	private double calculateKa(double pcra) {
		return Math.min(0.05 * Math.max(pcra - 10.0, 0.0), 1.0);
	}

	/**
	 * The effective thickness counts the old surface at weight (1 − KW) and is capped at 100.
	 * Example: hsNew 50, hsOld 80 and KW 0.5 give 50 + 40 = 90.
	 */
	private double calculateHse(double hsNew, double hsOld) {
		return Math.min(100, hsNew + (1.0 - KW) * hsOld);
	}

	private double calculateICACase1(double a0, double a1, double a2,
			double a3, double a4, double hse, double def, double ye4, double crt) {
		return KCIA
				* (Math.pow(CDS, 2.0)
						* a0
						* Math.exp(a1 * hse + a2 * Math.log(CMOD) + a3
								* Math.log(def) + a4 * ye4 * def) + crt);
	}

	private double calculateICACase2(double a0, double a1, double a2,
			double a3, double a4, double ka, double hse, double def, double ye4,
			double crt) {
		// Blends a thickness-based term and the case 1 exponential, weighted by ka and KW. More
		// prior cracking (a larger ka) shifts weight to the thickness term.
		return KCIA
				* (Math.pow(CDS, 2.0)
						* ((0.8 * ka + 0.2 * KW) * (1.0 + 0.1 * hse) + (1.0 - ka)
								* (1.0 - KW)
								* a0
								* Math.exp(a1 * hse + a2 * Math.log(CMOD) + a3
										* Math.log(def) + a4 * ye4 * def)) + crt);
	}

	private double calculateICACase3(double a0, double a1, double a2,
			double snp, double ye4, double crt) {
		// Case 3 uses strength (snp) and load relative to snp squared. snp must be non-zero.
		return KCIA
				* (Math.pow(CDS, 2.0)
						* a0
						* Math.exp(a1 * snp + a2 * (ye4 / Math.pow(snp, 2)))
						+ crt);
	}

	private double calculateICACase4(double a0, double a1, double a2,
			double a3, double a4, double snp, double ye4, double hsNew,
			double crt) {
		// Takes the larger of the strength-based estimate, reduced by PCRW/a3, and a4 times the
		// new surfacing thickness. The reduction factor is clamped at zero.
		return KCIA
				* (Math.pow(CDS, 2.0)
						* Math.max(a0
								* Math.exp(a1 * snp + a2 * (ye4 / Math.pow(snp,
										2)))
								* Math.max(1 - PCRW / a3, 0), a4
								* hsNew) + crt);
	}

	private double calculateICACase5(double a0, double a1, double a2,
			double a3, double a4, double snp, double ye4, double pcra,
			double crt) {
		// Like case 4, but the reduction uses the section's previous cracking and the lower bound
		// is the constant a4.
		return KCIA
				* (Math.pow(CDS, 2.0)
						* Math.max(
								a0
										* Math.exp(a1 * snp + a2
												* (ye4 / Math.pow(snp, 2)))
										* Math.max(1 - pcra / a3, 0), a4) + crt);
	}

	private static double calculateYE4(int aadtTotal, double hv,
			double laneFactor, double growthRate, double designLife,
			double truckFactor) {
		// Yearly equivalent axle loads in millions, averaged over the design life. Example: AADT
		// 1000, hv 0.2, lane factor 0.5, truck factor 2, growth 0.05 and life 10 give 73000 ×
		// 12.578 / 10^6 / 10 ≈ 0.092. A growth rate of exactly 0 makes the growth factor 0/0,
		// giving NaN.
		return aadtTotal * hv * laneFactor * truckFactor * 365
				* (Math.pow(1 + growthRate, designLife) - 1.0) / growthRate
				/ Math.pow(10, 6) / designLife;
	}
	
	/**
	 * Any count of 3 or fewer, including 0 or 1, uses the 2–3 lane factor. Exactly 4 or 5 uses the
	 * middle factor, and everything else uses the 6-and-up factor.
	 */
	private static double calculateLaneFactor(int numOfLanes, double lanefactor_2_to_3, double lanefactor_4_5, double lanefactor_6_up) {
		if(numOfLanes <= 3) {
			return lanefactor_2_to_3;
		} else if(numOfLanes == 4 || numOfLanes == 5) {
			return lanefactor_4_5;
		} else {
			return lanefactor_6_up;
		}
	}

}
