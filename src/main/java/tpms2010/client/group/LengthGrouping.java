/*
 * Walks the sections in order and hands each finished run to Merging, which builds one combined
 * section from it. mergeMap records the sections behind each combined one and is cleared at the
 * start of every group call.
 */
package tpms2010.client.group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tpms2010.share.data.road.RoadInventoryDtl;

/**
 * 連続する同質の区間を、指定した長さまでまとめてグループ化する。
 */
public class LengthGrouping implements Grouping {

	private Merging merging = new Merging();
	private double length;
	private Map<RoadInventoryDtl, List<RoadInventoryDtl>> mergeMap = new HashMap<RoadInventoryDtl, List<RoadInventoryDtl>>();

	public LengthGrouping(double length) {
		this.length = length;
	}

	public Map<RoadInventoryDtl, List<RoadInventoryDtl>> getMergeMap() {
		return mergeMap;
	}

	public void setMergeMap(Map<RoadInventoryDtl, List<RoadInventoryDtl>> mergeMap) {
		this.mergeMap = mergeMap;
	}

	@Override
	public List<RoadInventoryDtl> group(List<RoadInventoryDtl> input) {
		mergeMap.clear();
		// An empty input throws IndexOutOfBoundsException here.
		RoadInventoryDtl previous = input.get(0), roadMerge;
		List<RoadInventoryDtl> output = new ArrayList<RoadInventoryDtl>();
		List<RoadInventoryDtl> roads = new ArrayList<RoadInventoryDtl>();
		roads.add(previous);
		double lengthSum = previous.getLen();
		for (int i = 1; i < input.size(); i++) {
			RoadInventoryDtl road = input.get(i);
			// A run continues only while the next section is homogeneous and its kmStart equals
			// the previous kmEnd exactly.
			if (previous.isHomo(road) && road.getKmStart() == previous.getKmEnd()) {
				// Example with length 1.0 and three 0.4 sections: adding the third gives 1.2, so
				// the first two are merged and the third opens a new run. A single section longer
				// than length still forms its own run.
				if (lengthSum + road.getLen() > length) {
					roadMerge = this.merging.merge(roads);
					// A copy is stored because roads is cleared and reused for the next run.
					mergeMap.put(roadMerge, new ArrayList<RoadInventoryDtl>(roads));
					output.add(roadMerge);
					roads.clear();
					lengthSum = 0.0;
				}
				lengthSum += road.getLen();
				roads.add(road);
				previous = road;
			} else {
				roadMerge = this.merging.merge(roads);
				mergeMap.put(roadMerge, new ArrayList<RoadInventoryDtl>(roads));
				output.add(roadMerge);
				roads.clear();
				lengthSum = road.getLen();
				roads.add(road);
				previous = road;
			}
		}

		if (!roads.isEmpty()) {
			roadMerge = this.merging.merge(roads);
			mergeMap.put(roadMerge, new ArrayList<RoadInventoryDtl>(roads));
			output.add(roadMerge);
			roads.clear();
			lengthSum = 0.0;
		}

		return output;
	}
}
