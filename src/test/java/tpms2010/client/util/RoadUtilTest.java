package tpms2010.client.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import tpms2010.client.prediction.AsphaltCondition;
import tpms2010.client.prediction.PlanAnalysis;
import tpms2010.client.prediction.RoadCondition;
import tpms2010.client.prediction.Samples;
import tpms2010.share.data.parameter.condition.Conditions;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;

public class RoadUtilTest {

    private final Samples samples = new Samples();
    private final List<RoadInventoryDtl> roads = samples.data.getRoads();

    @Test
    public void convertsAsphaltSectionsLikeThePlanningDoes() {
        PlanAnalysis analysis = new PlanAnalysis(samples.globals());
        List<RoadCondition> converted = RoadUtil.convertRoadCondition(roads, samples.data.getBasedYear());
        int i = 0;
        for (RoadInventoryDtl road : roads) {
            if (road.getCondition() instanceof RoadInventoryDtlConditionAsphalt) {
                AsphaltCondition expected = (AsphaltCondition) analysis.transform(road, samples.data.getBasedYear());
                AsphaltCondition actual = (AsphaltCondition) converted.get(i++);
                assertEquals(expected.toString(), actual.toString());
                assertEquals(expected.getLength(), actual.getLength(), 0);
                assertEquals(expected.calculateAADTTotal(), actual.calculateAADTTotal());
            }
        }
        assertEquals(i, converted.size());
    }

    @Test
    public void filtersAsphaltByIriAndKeepsEveryOtherSection() {
        List<RoadInventoryDtl> expected = new ArrayList<RoadInventoryDtl>();
        for (RoadInventoryDtl road : roads) {
            if (!(road.getCondition() instanceof RoadInventoryDtlConditionAsphalt)
                    || ((RoadInventoryDtlConditionAsphalt) road.getCondition()).getIriAvg() < 3.5) {
                expected.add(road);
            }
        }
        assertEquals(expected, RoadUtil.filterAsphalt(roads, new Conditions("<", 3.5), null, null));
        assertEquals(roads, RoadUtil.filterAsphalt(roads, null, null, null));
    }
}
