/*
 * Tests the two strategies that join sample sections into longer ones. LengthGrouping joins
 * consecutive sections up to a length cap; DynamicGrouping joins touching sections whose IRI stays
 * within a tolerance. Each output carries length-weighted means of its sources' condition and
 * traffic, and getMergeMap records which sources formed it. The source objects must come through
 * unchanged. The veh3 helper repeats the expected integer averaging, so the traffic checks can
 * demand exact equality.
 */
package tpms2010.client.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import tpms2010.client.prediction.Samples;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.data.road.RoadInventoryDtlConditionAsphalt;
import tpms2010.share.data.road.RoadInventoryDtlConditionConcrete;

/**
 * Grouping of touching homogeneous sections into length-weighted averages, on the sample roads:
 * route 1 left 0001-0004 (2, 2, 2.5 and 1.5 km), right 0005-0007, route 108 0008-0010 (a gap
 * before 0010).
 */
public class GroupingTest {

    private final Samples samples = new Samples();

    /**
     * Looks up each code in the sample data and keeps the argument order, since grouping depends
     * on which sections are neighbours.
     */
    private List<RoadInventoryDtl> roads(String... codes) {
        List<RoadInventoryDtl> roads = new ArrayList<RoadInventoryDtl>();
        for (String code : codes) {
            roads.add(samples.road(code));
        }
        return roads;
    }

    private static RoadInventoryDtlConditionAsphalt asphalt(RoadInventoryDtl road) {
        return (RoadInventoryDtlConditionAsphalt) road.getCondition();
    }

    /** Length-weighted mean of the sources' veh3, truncated per source and at the end. */
    private static int veh3(List<RoadInventoryDtl> sources) {
        // Each product is truncated before it is summed, and the quotient is truncated again. For
        // example, 1000 over 2.5 km and 1500 over 1.5 km give (2500 + 2250) / 4 = 1187.5, which
        // becomes 1187.
        int sum = 0;
        double length = 0;
        for (RoadInventoryDtl road : sources) {
            sum += (int) (road.getAadt().getVeh3() * road.getLen());
            length += road.getLen();
        }
        return (int) (sum / length);
    }

    @Test
    public void lengthGroupingMergesRunsUpToTheLengthAndLeavesTheSourcesAlone() {
        List<RoadInventoryDtl> input = roads("0101-0001", "0101-0002", "0101-0003", "0101-0004", "0101-0005", "0101-0006", "0101-0007",
                "0101-0008", "0101-0009", "0101-0010");
        double iri1 = asphalt(input.get(0)).getIriAvg();
        int veh3 = input.get(0).getAadt().getVeh3();
        LengthGrouping grouping = new LengthGrouping(4.0);

        // With a 4 km cap, 0001+0002 and 0003+0004 fill the cap exactly. The later outputs come
        // from the right-hand sections and route 108, where the gap before 0010 leaves it alone at
        // 2 km.
        List<RoadInventoryDtl> output = grouping.group(input);

        List<Double> lengths = new ArrayList<Double>();
        for (RoadInventoryDtl road : output) {
            lengths.add(road.getLen());
        }
        assertEquals(Arrays.asList(4.0, 4.0, 4.0, 4.0, 3.5, 2.0), lengths);
        RoadInventoryDtl first = output.get(0), second = output.get(1);
        assertEquals(input.subList(0, 2), grouping.getMergeMap().get(first));
        assertEquals(input.subList(2, 4), grouping.getMergeMap().get(second));
        // Six entries for six outputs, so the map also covers the output that passes through
        // unmerged.
        assertEquals(6, grouping.getMergeMap().size());
        // A section that needs no merging is returned as the same object, not a copy.
        assertSame(input.get(6), output.get(3));
        // Kilometre posts are in metres: the first group runs from 10000 to 14000 (4 km), and the
        // second starts where the first ends.
        assertEquals(Arrays.asList(10000, 14000, 14000, 18000), Arrays.asList(first.getKmStart(), first.getKmEnd(), second.getKmStart(),
                second.getKmEnd()));
        // (3.8 * 2.5 + 4.6 * 1.5) / 4 and the same for rutting and ravelling
        assertEquals(4.1, asphalt(second).getIriAvg(), 1e-9);
        assertEquals((9.0 * 2.5 + 14.0 * 1.5) / 4, asphalt(second).getRutLane(), 1e-9);
        // Only 0004 has ravelling, so its 8.0 over 1.5 km, spread over the 4 km group, gives 3.0.
        assertEquals(8.0 * 1.5 / 4, asphalt(second).getRavArea(), 1e-9);
        assertEquals((iri1 * 2 + asphalt(input.get(1)).getIriAvg() * 2) / 4, asphalt(first).getIriAvg(), 1e-9);
        assertEquals(veh3(input.subList(0, 2)), first.getAadt().getVeh3());
        // The reconstruction year takes the older of the merged values, not a weighted mean.
        assertEquals(Math.min(asphalt(input.get(0)).getLastReconstructionYear(), asphalt(input.get(1)).getLastReconstructionYear()), asphalt(
                first).getLastReconstructionYear());

        // After grouping, the first source still has its own IRI, traffic, 2 km length and 12000
        // end post.
        assertEquals(iri1, asphalt(input.get(0)).getIriAvg(), 0);
        assertEquals(veh3, input.get(0).getAadt().getVeh3());
        assertEquals(2.0, input.get(0).getLen(), 0);
        assertEquals(12000, input.get(0).getKmEnd());

        List<RoadInventoryDtl> concrete = roads("0102-0014", "0102-0015", "0102-0016");
        // With a 5 km cap, the three concrete sections of 2, 2 and 1 km form one section, weighted
        // the same way through the concrete fields.
        RoadInventoryDtl slab = new LengthGrouping(5.0).group(concrete).get(0);
        RoadInventoryDtlConditionConcrete merged = (RoadInventoryDtlConditionConcrete) slab.getCondition();
        assertEquals(5.0, slab.getLen(), 0);
        assertEquals((2.2 * 2 + 2.9 * 2 + 3.6 * 1) / 5, merged.getIri(), 1e-9);
        assertEquals((0 * 2 + 12.0 * 2 + 35.0 * 1) / 5, merged.getCracking(), 1e-9);
        assertEquals(2.2, ((RoadInventoryDtlConditionConcrete) concrete.get(0).getCondition()).getIri(), 0);
    }

    @Test
    public void dynamicGroupingMergesTouchingSectionsWhoseIriDiffersLittle() {
        List<RoadInventoryDtl> input = new ArrayList<RoadInventoryDtl>();
        // The IRI is set per section so that the 0.5 tolerance alone decides the merges: 5.0 and
        // 2.0 differ by 3.0, while 2.0 and 2.5 differ by 0.5.
        double[] iris = {5.0, 2.0, 2.5, 3.0, 2.5};
        List<RoadInventoryDtl> sources = roads("0101-0001", "0101-0002", "0101-0003", "0101-0004", "0101-0005");
        for (int i = 0; i < iris.length; i++) {
            RoadInventoryDtl road = sources.get(i).clone();
            asphalt(road).setIriAvg(iris[i]);
            input.add(road);
        }
        DynamicGrouping grouping = new DynamicGrouping(0.5);

        List<RoadInventoryDtl> output = grouping.group(input);

        // 2.0 and 2.5 merge; 3.0 stays apart because the group's farthest member (2.0) is 1.0 away,
        // and the right-hand 2.5 is another direction
        assertEquals(4, output.size());
        // The merged pair is the second output, after the 5.0 section that stays alone.
        RoadInventoryDtl merged = output.get(1);
        assertEquals(input.subList(1, 3), grouping.getMergeMap().get(merged));
        assertEquals(4.5, merged.getLen(), 0);
        assertEquals((2.0 * 2 + 2.5 * 2.5) / 4.5, asphalt(merged).getIriAvg(), 1e-9);
        // 2 km plus 2.5 km starting at 12000 ends at 16500.
        assertEquals(Arrays.asList(12000, 16500), Arrays.asList(merged.getKmStart(), merged.getKmEnd()));
        assertEquals(veh3(input.subList(1, 3)), merged.getAadt().getVeh3());
        assertEquals(Arrays.asList(5.0, 3.0, 2.5), Arrays.asList(asphalt(output.get(0)).getIriAvg(), asphalt(output.get(2)).getIriAvg(),
                asphalt(output.get(3)).getIriAvg()));
        // Unlike LengthGrouping, this strategy returns even an unmerged section as a new object.
        assertNotSame(input.get(0), output.get(0));
        // Outputs made from a single section also get a map entry, with a one-element source list.
        assertEquals(Arrays.asList(input.get(3)), grouping.getMergeMap().get(output.get(2)));

        // The inputs keep their IRI, length and end posts after the merge.
        assertEquals(2.0, asphalt(input.get(1)).getIriAvg(), 0);
        assertEquals(2.5, input.get(2).getLen(), 0);
        assertTrue(input.get(1).getKmEnd() == 14000 && input.get(2).getKmEnd() == 16500);

        // a concrete section is never merged with an asphalt one, whichever comes first
        assertEquals(2, grouping.divide(roads("0102-0014", "0101-0001")).size());
    }
}
