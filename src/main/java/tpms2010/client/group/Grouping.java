/*
 * Contract for turning a list of road sections into a grouped list of sections.
 */
package tpms2010.client.group;

import java.util.List;

import tpms2010.share.data.road.RoadInventoryDtl;

public interface Grouping {
	
	public List<RoadInventoryDtl> group(List<RoadInventoryDtl> input);
}
