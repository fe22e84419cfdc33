/*
 * Keeps a road section only when one of its measured values satisfies the given Conditions. The
 * criteria code picks the value: average IRI for asphalt, IRI for concrete, or the veh2to12 AADT
 * count.
 */
package tpms2010.client.filter;

import tpms2010.share.data.parameter.condition.Conditions;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlAADT;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.road.RoadInventoryDtlConditionConcrete;

public class Filter extends FilterInterface {

    Conditions conditions;

    /**
     * Criteria codes that isValid compares against criteria; any other value makes every road
     * fail.
     */
    public static int IRI = 1;
    public static int AGE = 2;
    public static int AADT = 3;

    private int criteria;

    private int type;

    public Filter(Conditions conditions, int criteria, int type) {
        this.conditions = conditions;
        this.criteria = criteria;
        this.type = type;
    }

    @Override
    public boolean isValid(RoadInventoryDtl road) {
        if (criteria == IRI) {
            // A road whose condition is neither asphalt nor concrete falls through and fails the
            // IRI test.
            Object condition = road.getCondition();
            if (condition instanceof RoadInventoryDtlConditionAsphalt) {
                RoadInventoryDtlConditionAsphalt condAsphalt = (RoadInventoryDtlConditionAsphalt) condition;
                return conditions.isSatisfied(condAsphalt.getIriAvg());
            } else if (condition instanceof RoadInventoryDtlConditionConcrete) {
                RoadInventoryDtlConditionConcrete condConcrete = (RoadInventoryDtlConditionConcrete) condition;
                return conditions.isSatisfied(condConcrete.getIri());
            }
        } else if (criteria == AGE) {
            // AGE is not evaluated; such roads never pass
        } else if (criteria == AADT) {
            // If getAadt returns null, the next line throws NullPointerException.
            RoadInventoryDtlAADT condAadt = road.getAadt();
            return conditions.isSatisfied(condAadt.getVeh2to12());
        }

        return false;
    }

}
