/*
 * Base for road filters: each subclass decides per road in isValid, and filter applies that test
 * to a whole list.
 */
package tpms2010.client.filter;

import java.util.ArrayList;
import java.util.List;

import tpms2010.share.data.road.RoadInventoryDtl;

public abstract class FilterInterface {

    public static int ASPHALT = 1;
    public static int CONCRETE = 2;

    public abstract boolean isValid(RoadInventoryDtl road);

    /**
     * Builds a new list of the passing roads in their input order and leaves the input list
     * unchanged.
     */
    public List<RoadInventoryDtl> filter(List<RoadInventoryDtl> roads) {
        List<RoadInventoryDtl> output = new ArrayList<RoadInventoryDtl>();

        for (RoadInventoryDtl road : roads) 
            if (isValid(road)) 
                output.add(road);

        return output;
    }

}
