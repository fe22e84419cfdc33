/*
 * Groups the planRM result with the list of alternative plans for one road, finds a plan by
 * standard code, and caches the base value that PlanResult.getPack takes. setPlanRM must come
 * before setDefaultPack, which reads from planRM.
 */
package tpms2010.client.prediction;

import java.util.List;

public class PlanResults 
{

    private PlanResult planRM;
    private List<PlanResult> plans;
    private double defaultPack;

    public PlanResults()
    {
    }

    /**
     * Linear search returning the first plan whose standard code equals planCode, or null when
     * none does; plans must be set and each must carry a maintenance standard.
     */
    public PlanResult getPlan(String planCode) 
    {
        for(PlanResult plan : plans)
        {
            if(planCode.equals(plan.getMaintenanceStandard().getMaintenanceStandardCode()))
            {
                return plan;
            }
        }
        return null;
    }

    public double getDefaultPack() 
    {
        return defaultPack;
    }

    /**
     * Picks planRM's benefit for B, its maintenance cost for BC and IRIC, or its current
     * condition's IRI for BIRI and CIRI, matching what getPack subtracts; any other code leaves
     * the previous value in place.
     */
    public void setDefaultPack(int type)
    {
        if (type == PlanResult.B) 
        {
            this.defaultPack = planRM.getBenefit();
        } 
        else if (type == PlanResult.BC) 
        {
            this.defaultPack = planRM.getMaintenanceCost();
        } 
        else if (type == PlanResult.IRIC) 
        {
            this.defaultPack = planRM.getMaintenanceCost();
        } 
        else if (type == PlanResult.BIRI) 
        {
            this.defaultPack = planRM.getCurrentCondition().getCurrentIri();
        } 
        else if (type == PlanResult.CIRI) 
        {
            this.defaultPack = planRM.getCurrentCondition().getCurrentIri();
        }
    }

    public PlanResult getPlanRM()
    {
        return planRM;
    }

    public void setPlanRM(PlanResult planRM)
    {
        this.planRM = planRM;
    }

    public List<PlanResult> getPlans()
    {
        return plans;
    }

    public void setPlans(List<PlanResult> plans)
    {
        this.plans = plans;
    }
}
