package tpms2010.share.data.parameter.cracking;

import java.io.Serializable;
import java.util.Map;

/**
 * Cracking models keyed by pavement type code, pavement base and whether an old surface lies
 * below: "type;base;true".
 */
public class CrackingParameters implements Serializable {

    private Map<String, CrackingInitiationModelParameter> initiationMap;
    private Map<String, CrackingProgressionModelParameter> progressionMap;

    public CrackingInitiationModelParameter getInitiationModel(String pavementTypeCode, String pavementBase, boolean overlaid) {
        return initiationMap.get(pavementTypeCode + ";" + pavementBase + ";" + overlaid);
    }

    public CrackingProgressionModelParameter getProgressionModel(String pavementTypeCode, String pavementBase, boolean overlaid) {
        return progressionMap.get(pavementTypeCode + ";" + pavementBase + ";" + overlaid);
    }
}
