/*
 * Routes maintenance-plan calculations to an asphalt or a concrete calculator, chosen by the
 * runtime class of the RoadCondition passed in. Both calculators are built once in the constructor
 * from the same GlobalParameters and reused by every call. A condition that is neither an
 * AsphaltCondition nor a ConcreteCondition, null included, yields null from each method, so
 * callers must check the result.
 */
package tpms2010.client.prediction;

import java.util.List;

import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.maintenance.MaintenanceCostParameter;

public class PlanCalculation 
{
    private AsphaltPlanCalculation aPlan;
    private ConcretePlanCalculation cPlan;

    public PlanCalculation(GlobalParameters globalParameters)
    {
        aPlan = new AsphaltPlanCalculation(globalParameters);
        cPlan = new ConcretePlanCalculation(globalParameters);
    }
    
    /**
     * Returns the whole PlanResults for a road; planRM, costs and discount pass through unchanged,
     * but isNormal reaches only the asphalt calculator, because the concrete call takes no such
     * flag.
     */
    public PlanResults calculateMaintenancePlan(RoadCondition roadCondition,PlanResult planRM,List<MaintenanceCostParameter> costs,double discount,boolean isNormal)
    {
        
           if(roadCondition instanceof AsphaltCondition)
           {
               return aPlan.calculateMaintenancePlan((AsphaltCondition)roadCondition, planRM, costs,discount,isNormal);
           }
           else if(roadCondition instanceof ConcreteCondition)
           {
               return cPlan.calculateMaintenancePlan((ConcreteCondition)roadCondition, planRM, costs,discount);
           }
           else
           {
               return null;
           }
           
    }

    /**
     * Same dispatch for one given standard, returning a single PlanResult instead of a
     * PlanResults; isNormal is again dropped on the concrete path.
     */
    public PlanResult calculateMaintenancePlan(RoadCondition roadCondition, PlanResult planRM, List<MaintenanceCostParameter> costs, double discount, String standard,boolean isNormal) 
    {
        if(roadCondition instanceof AsphaltCondition)
        {
            return aPlan.calculateMaintenancePlan((AsphaltCondition)roadCondition, planRM, costs, discount, standard,isNormal);
        }
        else if(roadCondition instanceof ConcreteCondition)
        {
            return cPlan.calculateMaintenancePlan((ConcreteCondition)roadCondition, planRM, costs, discount, standard);
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Builds the planRM result for a road, which the two plan methods above then take as their
     * planRM argument.
     */
    public PlanResult calculateRMPlan(RoadCondition roadCondition)
    {
        if(roadCondition instanceof AsphaltCondition)
        {
            return aPlan.calculateRMPlan((AsphaltCondition)roadCondition);
        }
        else if(roadCondition instanceof ConcreteCondition)
        {
            return cPlan.calculateRMPlan((ConcreteCondition)roadCondition);
        }
        else
        {
            return null;
        }
    }
}
