package tpms2010.client.prediction;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.maintenance.MaintenanceCostParameter;
import tpms2010.share.data.road.RoadInventoryDtl;
import tpms2010.share.util.JSONUtil;
import tpms2010.stub.StubData;

/**
 * The sample data of the server stand-in, read afresh for each test class as the stand-in reads it.
 */
public class Samples {

    public final StubData data;

    public Samples() {
        try {
            data = JSONUtil.fromFile(new File("stubs/data.json"), StubData.class);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    public GlobalParameters globals() {
        return data.getVersion().getGlobalParameters();
    }

    public List<MaintenanceCostParameter> costs() {
        return data.getVersion().getMaintenanceCosts();
    }

    public RoadInventoryDtl road(String sectionCode) {
        for (RoadInventoryDtl road : data.getRoads()) {
            if (road.getSectionCode().equals(sectionCode)) {
                return road;
            }
        }
        throw new IllegalArgumentException(sectionCode);
    }

    /** The road conditions as the planning panels build them, in the order of the roads. */
    public Map<RoadInventoryDtl, RoadCondition> conditions(PlanAnalysis analysis, List<RoadInventoryDtl> roads) {
        Map<RoadInventoryDtl, RoadCondition> map = new LinkedHashMap<RoadInventoryDtl, RoadCondition>();
        for (RoadInventoryDtl road : roads) {
            map.put(road, analysis.transform(road, data.getBasedYear()));
        }
        return map;
    }
}
