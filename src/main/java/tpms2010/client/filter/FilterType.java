/*
 * Keeps road sections by pavement kind: with type ASPHALT only roads with an asphalt condition
 * pass, and with CONCRETE only concrete ones.
 */
package tpms2010.client.filter;

import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.road.RoadInventoryDtlConditionConcrete;

public class FilterType extends FilterInterface {

    /**
     * Compared against FilterInterface.ASPHALT and CONCRETE; any other value rejects every road.
     */
    private int type;

    public FilterType(int type) {
        this.type = type;
    }

    @Override
    public boolean isValid(RoadInventoryDtl input) {
        if (type == FilterInterface.ASPHALT
            && input.getCondition() instanceof RoadInventoryDtlConditionAsphalt)
            return true;

        if (type == FilterInterface.CONCRETE
            && input.getCondition() instanceof RoadInventoryDtlConditionConcrete)
            return true;

        return false;
    }

}
