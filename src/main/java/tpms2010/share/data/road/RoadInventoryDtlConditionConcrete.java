/*
 * Stores a large set of numeric values and three flags as a subclass of RoadInventoryDtlCondition,
 * and does nothing but hold them. Values go in through the setters, or straight into the fields
 * when an object is read with JSONUtil's Gson, which fills fields by reflection. They come out
 * through the getters unchanged. Nothing is computed, ranged or cross-checked, so any double is
 * kept as given, including a negative, NaN or infinite one. The five int fields and four of the
 * doubles have getters only, so an object built in Java keeps their defaults.
 */
package tpms2010.share.data.road;

/**
 * Where a field is declared as RoadInventoryDtlCondition, JSONUtil writes an instance of this
 * class as an object holding its own and inherited fields plus a "class" member with this class's
 * full name. On reading, it loads that name to rebuild this class. Moving or renaming the class
 * therefore makes files written earlier fail to load, with the ClassNotFoundException wrapped in a
 * JsonParseException.
 */
public class RoadInventoryDtlConditionConcrete extends RoadInventoryDtlCondition {

    /**
     * JSONUtil's Gson sets no naming policy, so each field name here is also its JSON member name.
     * Renaming a field leaves that member in older files unmatched, and the field stays at its
     * default after reading.
     */
    private double alpha;
    /**
     * Every int field in this class (baseType, jointSealAge, repairYear, subgradeType, widened)
     * has a getter but no setter, so it reads 0 unless filled from JSON or another reflective
     * source.
     */
    private int baseType;
    /**
     * An unset double reads 0.0, which cannot be told apart from a stored zero, since no field
     * here records whether a value was given.
     */
    private double beta;
    private double bstress;
    private double cbrBase;
    private double cbrSubbase;
    private double cbrSubgrade;
    private double cd;
    private double cornerBreaks;
    private double cracking;
    private double designLife;
    private double diagLongCracks;
    private double diameterLongitudinalSteel;
    private double diameterTransverseSteel;
    private double dowel;
    private double dowelSpacing;
    private double ec0;
    private double ec1;
    private double esDowel;
    private double esReinforcedSteel;
    private double esa;
    private double exteriorShoulderWidth;
    private double faulting;
    private double fc;
    private double fi;
    private double gamma;
    /**
     * hiCracking, lowCracking, lt and numOfFaulting are the doubles with a getter but no setter,
     * so in an object built in Java they stay 0.0.
     */
    private double hiCracking;
    private double interiorShoulderWidth;
    private double iri;
    private double jointGapAverage;
    private int jointSealAge;
    private double jointSealDamage;
    private double jtspace;
    private double kd;
    private double laneWidth;
    private double longSteelSpacing;
    private double longitudinalJointGap;
    private double lowCracking;
    private double lt;
    private double mi;
    private double mpd;
    private double numOfFaulting;
    private double p;
    private double patch;
    private double paveWidth;
    private double precip;
    private double psteel;
    private int repairYear;
    private double shoulderDeterioration;
    private double slabThickness;
    private double spalling;
    private double subbaseThickness;
    private double subgradeThickness;
    private int subgradeType;
    private double trafficGrowth;
    private double trange;
    private double transverseCrack;
    private double transverseJointGap;
    private double transverseSteelSpacing;
    private double u;
    private double voids;
    private int widened;
    private double yieldReinforcedSteel;
    /**
     * The three boolean fields default to false, so a record that never set them reads as every
     * flag off. Their getters use the is prefix, which Gson ignores because it works on the
     * fields.
     */
    private boolean dwlcor;
    private boolean eq;
    private boolean prefseal;

    /**
     * Each getter returns the field's current value, and every field is a primitive, so changing a
     * returned value never changes this object.
     */
    public double getAlpha() {
        return alpha;
    }

    /**
     * Like every setter here, stores the argument as is, with no range or NaN check, and replaces
     * any earlier value; the matching getter returns exactly this value.
     */
    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    /**
     * Always 0 for an object made only through this class's methods, since none of them assigns
     * baseType.
     */
    public int getBaseType() {
        return baseType;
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

    /**
     * Reads 0.0 unless the field was filled from JSON, since no method here writes hiCracking.
     */
    public double getHiCracking() {
        return hiCracking;
    }

    public double getInteriorShoulderWidth() {
        return interiorShoulderWidth;
    }

    public void setInteriorShoulderWidth(double interiorShoulderWidth) {
        this.interiorShoulderWidth = interiorShoulderWidth;
    }

    public double getIri() {
        return iri;
    }

    public void setIri(double iri) {
        this.iri = iri;
    }

    public double getJointGapAverage() {
        return jointGapAverage;
    }

    public void setJointGapAverage(double jointGapAverage) {
        this.jointGapAverage = jointGapAverage;
    }

    /**
     * Like the other int getters here, returns whatever was read into the field, or 0 when nothing
     * filled it.
     */
    public int getJointSealAge() {
        return jointSealAge;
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

    /**
     * lowCracking has no setter, so this gives 0.0 for objects whose fields were not read from a
     * file.
     */
    public double getLowCracking() {
        return lowCracking;
    }

    /**
     * No setter for lt exists here, so its value comes only from reflective filling such as
     * JSONUtil's.
     */
    public double getLt() {
        return lt;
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

    /**
     * Returns the stored double; with no setter, the value is 0.0 unless read from JSON.
     */
    public double getNumOfFaulting() {
        return numOfFaulting;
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

    public double getPaveWidth() {
        return paveWidth;
    }

    public void setPaveWidth(double paveWidth) {
        this.paveWidth = paveWidth;
    }

    public double getPrecip() {
        return precip;
    }

    public void setPrecip(double precip) {
        this.precip = precip;
    }

    public double getPsteel() {
        return psteel;
    }

    public void setPsteel(double psteel) {
        this.psteel = psteel;
    }

    /**
     * Returns an int with no setter behind it, so it is 0 in any object not filled from JSON.
     */
    public int getRepairYear() {
        return repairYear;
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

    public double getSubgradeThickness() {
        return subgradeThickness;
    }

    public void setSubgradeThickness(double subgradeThickness) {
        this.subgradeThickness = subgradeThickness;
    }

    /**
     * As with baseType, no method here assigns subgradeType, so a freshly built object returns 0.
     */
    public int getSubgradeType() {
        return subgradeType;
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

    /**
     * Stored as int rather than boolean and never assigned by this class, so a freshly built
     * object returns 0.
     */
    public int getWidened() {
        return widened;
    }

    public double getYieldReinforcedSteel() {
        return yieldReinforcedSteel;
    }

    public void setYieldReinforcedSteel(double yieldReinforcedSteel) {
        this.yieldReinforcedSteel = yieldReinforcedSteel;
    }

    /**
     * Gson writes this flag under the member name dwlcor and fills it straight from that member,
     * bypassing this method and setDwlcor.
     */
    public boolean isDwlcor() {
        return dwlcor;
    }

    public void setDwlcor(boolean dwlcor) {
        this.dwlcor = dwlcor;
    }

    public boolean isEq() {
        return eq;
    }

    public void setEq(boolean eq) {
        this.eq = eq;
    }

    public boolean isPrefseal() {
        return prefseal;
    }

    /**
     * Setting a flag back to false is stored the same as never setting it, since false is also the
     * default.
     */
    public void setPrefseal(boolean prefseal) {
        this.prefseal = prefseal;
    }
}
