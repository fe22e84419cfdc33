/*
 * Carries the outcome of evaluating one maintenance standard on one road: its cost, the current
 * and previous condition, benefit and ratio figures, RWE, RUC and emission results, and
 * preformatted display strings. Callers fill it through setters; getScore and getPack read the
 * numeric fields through the integer selectors B, BC, IRIC, BIRI and CIRI, which
 * PlanResults.setDefaultPack also switches on. PlanResultComparator ranks results by a chosen
 * score, highest first, while the two static factories order them by standard code or by road. No
 * method here derives one field from another.
 */
package tpms2010.client.prediction;

import java.util.Comparator;

import tpms2010.share.data.parameter.maintenance.MaintenanceStandardParameter;

public class PlanResult 
{

    /**
     * Selector codes for getScore, getPack, PlanResultComparator and PlanResults.setDefaultPack;
     * they are matched with ==, so any other integer takes the NaN branch of getScore and getPack.
     */
    public static int B = 1;
    public static int BC = 2;
    public static int IRIC = 3;
    public static int BIRI = 4;
    public static int CIRI = 5;
    private MaintenanceStandardParameter maintenanceStandard;
    private double maintenanceCost;
    private RoadCondition currentCondition;
    private RoadCondition previousCondition;
    private double benefit;
    private double diri;
    private double bc;
    private double iric;
    private double irib;
    private double ciri;
    private double biri;
    private double iri;
    private double rucCost;
    private double usedEnergy;
    private EmissionResult emissionResult;
    private RWEResult rwe;
    private RUCResult ruc;
    private boolean maintained;
    private double amount;
    /**
     * Display strings are plain storage; none of the scoring, packing or comparing methods read
     * them.
     */
    private String benefitString;
    private String costRMString;
    private String costString;
    private String yearString;
    private String iriString;
    private String iriString2;


    /**
     * @return the iriString
     */
    public String getIriString() 
    {
        return iriString;
    }

    /**
     * @param iriString the iriString to set
     */
    public void setIriString(String iriString) 
    {
        this.iriString = iriString;
    }

    /**
     * @return the iriString2
     */
    public String getIriString2() 
    {
        return iriString2;
    }

    /**
     * @param iriString2 the iriString2 to set
     */
    public void setIriString2(String iriString2) 
    {
        this.iriString2 = iriString2;
    }

    public String getCostRMString() 
    {
        return costRMString;
    }

    public void setCostRMString(String costRMString) 
    {
        this.costRMString = costRMString;
    }

    public String getCostString() 
    {
        return costString;
    }

    public void setCostString(String costString) 
    {
        this.costString = costString;
    }

    public String getYearString() 
    {
        return yearString;
    }

    public void setYearString(String yearString) 
    {
        this.yearString = yearString;
    }

    public String getBenefitString() 
    {
        return benefitString;
    }

    public void setBenefitString(String benefitString) 
    {
        this.benefitString = benefitString;
    }

    public double getAmount() 
    {
        return amount;
    }

    public void setAmount(double amount) 
    {
        this.amount = amount;
    }

    public boolean isMaintained() 
    {
        return maintained;
    }

    public void setMaintained(boolean maintained) 
    {
        this.maintained = maintained;
    }

    public double getIri() 
    {
        return iri;
    }

    public void setIri(double iri) 
    {
        this.iri = iri;
    }

    public double getDiri() 
    {
        return diri;
    }

    public void setDiri(double diri) 
    {
        this.diri = diri;
    }

    /**
     * Measures this plan against a base taken from the planRM result (see
     * PlanResults.setDefaultPack): for BC and IRIC it is the extra maintenance cost,
     * maintenanceCost minus base, so a cost of 120 against a base of 20 gives 100; for B it is the
     * fixed -1.0 whatever the base.
     */
    public double getPack(int type, double base) 
    {
        if (type == B) 
        {
            return -1.0;
        } 
        else if (type == BC) 
        {
            return maintenanceCost - base;
        } 
        else if (type == IRIC) 
        {
            return maintenanceCost - base;
        } 
        else if (type == BIRI) 
        {
            // IRI gain scaled by a million, as base minus this plan's iri field: base 3.5 and iri
            // 3.2 give 0.3 * 1E06 = 300000, and a plan whose iri is above the base gives a
            // negative value.
            return (base - iri) * 1E06;
        } 
        else if (type == CIRI) 
        {
            return (base - iri) * 1E06;
        } 
        else 
        {
            return Double.NaN;
        }
    }

    /**
     * Returns the stored field matching the selector (benefit, bc, iric, biri or ciri) without
     * recomputing it, and NaN for any other code, which PlanResultComparator then ranks as 0.
     */
    public double getScore(int type) 
    {
        if (type == B) 
        {
            return benefit;
        } 
        else if (type == BC) 
        {
            return bc;
        } 
        else if (type == IRIC) 
        {
            return iric;
        } 
        else if (type == BIRI) 
        {
            return biri;
        } 
        else if (type == CIRI) 
        {
            return ciri;
        } 
        else 
        {
            return Double.NaN;
        }
    }

    public RUCResult getRuc() 
    {
        return ruc;
    }

    public void setRuc(RUCResult ruc) 
    {
        this.ruc = ruc;
    }

    public RWEResult getRwe() 
    {
        return rwe;
    }

    public void setRwe(RWEResult rwe) 
    {
        this.rwe = rwe;
    }

    public double getBiri() 
    {
        return biri;
    }

    public void setBiri(double biri) 
    {
        this.biri = biri;
    }

    public double getCiri() 
    {
        return ciri;
    }

    public void setCiri(double ciri) 
    {
        this.ciri = ciri;
    }

    public double getBc() 
    {
        return bc;
    }

    public void setBc(double bc) 
    {
        this.bc = bc;
    }

    public double getIrib() 
    {
        return irib;
    }

    public void setIrib(double irib) 
    {
        this.irib = irib;
    }

    public double getIric() 
    {
        return iric;
    }

    public void setIric(double iric) 
    {
        this.iric = iric;
    }

    public EmissionResult getEmissionResult() 
    {
        return emissionResult;
    }

    public void setEmissionResult(EmissionResult emissionResult) 
    {
        this.emissionResult = emissionResult;
    }

    public double getMaintenanceCost() 
    {
        return maintenanceCost;
    }

    public void setMaintenanceCost(double cost) 
    {
        this.maintenanceCost = cost;
    }

    public MaintenanceStandardParameter getMaintenanceStandard() 
    {
        return maintenanceStandard;
    }

    public void setMaintenanceStandard(MaintenanceStandardParameter maintenanceStandard) 
    {
        this.maintenanceStandard = maintenanceStandard;
    }

    public RoadCondition getCurrentCondition() 
    {
        return currentCondition;
    }

    public void setCurrentCondition(RoadCondition currentCondition) 
    {
        this.currentCondition = currentCondition;
    }

    public RoadCondition getPreviousCondition() 
    {
        return previousCondition;
    }

    public void setPreviousCondition(RoadCondition previousCondition) 
    {
        this.previousCondition = previousCondition;
    }

    public double getRucCost() 
    {
        return rucCost;
    }

    public void setRucCost(double rucCost) 
    {
        this.rucCost = rucCost;
    }

    public double getUsedEnergy() 
    {
        return usedEnergy;
    }

    public void setUsedEnergy(double usedEnergy) 
    {
        this.usedEnergy = usedEnergy;
    }

    public double getBenefit() 
    {
        return benefit;
    }

    public void setBenefit(double benefit) 
    {
        this.benefit = benefit;
    }

    /**
     * Orders results by getScore for the selector fixed at construction, highest score first, so
     * sorting a list puts the best-scoring plan at index 0.
     */
    public static class PlanResultComparator implements Comparator<PlanResult> 
    {

        private int type;

        public PlanResultComparator(int type) 
        {
            this.type = type;
        }

        public int compare(PlanResult o1, PlanResult o2) 
        {
            double score0 = o1.getScore(type);
            double score1 = o2.getScore(type);
            // NaN and infinite scores are ranked as 0: comparing NaN with -2 becomes 0 against -2,
            // so the NaN plan sorts ahead of the negative one, and an infinite score no longer
            // outranks every finite one.
            if (Double.isNaN(score0) || Double.isInfinite(score0)) 
            {
                score0 = Double.valueOf(0);
            }
            if (Double.isNaN(score1) || Double.isInfinite(score1)) 
            {
                score1 = Double.valueOf(0);
            }
            // Negating reverses the natural order: scores 5 and 3 make Double.compare return 1,
            // negated to -1, so the 5 sorts first.
            return -Double.compare(score0, score1);
        }

    }

    /**
     * Shows most numeric fields and nested results, with currentCondition under the label
     * roadConditions, but leaves out previousCondition, iri, amount, maintained and the display
     * strings; entries are joined with no separator.
     */
    @Override
    public String toString() 
    {
        return "PlanResult{" + "maintenanceStandard=" + maintenanceStandard + "maintenanceCost=" + maintenanceCost + "roadConditions=" + currentCondition + "benefit=" + benefit + "diri=" + diri + "bc=" + bc + "iric=" + iric + "irib=" + irib + "ciri=" + ciri + "biri=" + biri + "rucCost=" + rucCost + "usedEnergy=" + usedEnergy + "emissionResult=" + emissionResult + "rwe=" + rwe + "ruc=" + ruc + '}';
    }

    /**
     * Orders results by the string code of their maintenance standard in String.compareTo order;
     * each compared result needs a non-null standard and code, or the comparison throws
     * NullPointerException.
     */
    public static Comparator<PlanResult> getPlanResultComparatorByStandard() 
    {
        return new Comparator<PlanResult>() 
        {

            public int compare(PlanResult o1, PlanResult o2) 
            {
                return o1.getMaintenanceStandard().getMaintenanceStandardCode().compareTo(o2.getMaintenanceStandard().getMaintenanceStandardCode());
            }
        };
    }

    /**
     * Delegates to RoadCondition.getComparatorByRoad on each result's current condition, so the
     * road ordering rules live in RoadCondition; a fresh delegate is fetched on every compare
     * call.
     */
    public static Comparator<PlanResult> getPlanResultComparatorByRoad() 
    {
        return new Comparator<PlanResult>() 
        {

            public int compare(PlanResult o1, PlanResult o2) 
            {
                Comparator<RoadCondition> c = RoadCondition.getComparatorByRoad();
                return c.compare(o1.getCurrentCondition(), o2.getCurrentCondition());
            }
        };
    }
}
