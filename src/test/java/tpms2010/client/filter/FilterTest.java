/*
 * Checks the road filters used before planning against lists rebuilt by hand from the sample
 * network. FilterType splits sections by pavement class. Filter keeps sections whose IRI or AADT
 * meets a Conditions range. RoadUtil.filterAsphalt applies the traffic conditions to asphalt
 * sections only. Every expected list is built in input order, so the equality checks also prove
 * that the filters keep that order.
 */
package tpms2010.client.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import tpms2010.client.prediction.Samples;
import tpms2010.client.util.RoadUtil;
import tpms2010.share.data.parameter.condition.Conditions;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.road.RoadInventoryDtlConditionConcrete;

/**
 * Road selection before planning, on the sample roads.
 */
public class FilterTest {

    private final List<RoadInventoryDtl> roads = new Samples().data.getRoads();

    /**
     * Reads the IRI from wherever each pavement class keeps it: the average for asphalt, the
     * single value for concrete. Any other condition class fails the cast.
     */
    private static double iri(RoadInventoryDtl road) {
        return road.getCondition() instanceof RoadInventoryDtlConditionAsphalt ? ((RoadInventoryDtlConditionAsphalt) road.getCondition())
                .getIriAvg() : ((RoadInventoryDtlConditionConcrete) road.getCondition()).getIri();
    }

    @Test
    public void typeFilterSplitsAsphaltFromConcreteInInputOrder() {
        List<RoadInventoryDtl> asphalt = new ArrayList<RoadInventoryDtl>(), concrete = new ArrayList<RoadInventoryDtl>();
        for (RoadInventoryDtl road : roads) {
            (road.getCondition() instanceof RoadInventoryDtlConditionAsphalt ? asphalt : concrete).add(road);
        }
        // Proves the sample holds both classes; without this, the equality checks below could pass
        // on two empty lists.
        assertTrue(!asphalt.isEmpty() && !concrete.isEmpty());
        assertEquals(asphalt, new FilterType(FilterInterface.ASPHALT).filter(roads));
        assertEquals(concrete, new FilterType(FilterInterface.CONCRETE).filter(roads));
        // A type code that matches neither class yields an empty list rather than every road.
        assertTrue(new FilterType(0).filter(roads).isEmpty());
    }

    @Test
    public void conditionFilterReadsTheIriOfEitherPavementOrTheTraffic() {
        List<RoadInventoryDtl> expected = new ArrayList<RoadInventoryDtl>();
        for (RoadInventoryDtl road : roads) {
            if (iri(road) >= 3.0 && iri(road) < 4.0) {
                expected.add(road);
            }
        }
        // The type argument is ASPHALT, yet the IRI filter still keeps concrete sections in the
        // 3.0 to 4.0 band, as the loop below confirms.
        List<RoadInventoryDtl> filtered = new Filter(new Conditions(">=", 3.0, "<", 4.0), Filter.IRI, FilterInterface.ASPHALT).filter(roads);
        assertEquals(expected, filtered);
        boolean concrete = false;
        for (RoadInventoryDtl road : filtered) {
            concrete |= road.getCondition() instanceof RoadInventoryDtlConditionConcrete;
        }
        assertTrue(concrete);

        for (RoadInventoryDtl road : new Filter(new Conditions(">", 5000), Filter.AADT, 0).filter(roads)) {
            assertTrue(road.getAadt().getVeh2to12() > 5000);
        }
        // The > 5000 and <= 5000 conditions are complements, so together they must account for
        // every road exactly once.
        assertEquals(roads.size(), new Filter(new Conditions(">", 5000), Filter.AADT, 0).filter(roads).size()
                + new Filter(new Conditions("<=", 5000), Filter.AADT, 0).filter(roads).size());
        // age is not evaluated
        assertTrue(new Filter(new Conditions(">=", 0), Filter.AGE, 0).filter(roads).isEmpty());

        // RoadUtil keeps concrete sections and the asphalt ones that meet the traffic conditions
        List<RoadInventoryDtl> busy = RoadUtil.filterAsphalt(roads, null, null, new Conditions(">", 5000));
        for (RoadInventoryDtl road : busy) {
            assertTrue(road.getCondition() instanceof RoadInventoryDtlConditionConcrete || road.getAadt().getVeh2to12() > 5000);
        }
        // Strictly fewer roads pass, so at least one asphalt section carries 5000 or fewer of
        // these vehicles.
        assertTrue(busy.size() < roads.size());
    }
}
