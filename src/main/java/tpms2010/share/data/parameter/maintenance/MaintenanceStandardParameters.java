/*
 * Keeps two maps keyed by standard code, one holding the standards and one holding their condition
 * lists, and can look up a single standard by code.
 */
package tpms2010.share.data.parameter.maintenance;

import java.io.Serializable;
import java.util.Map;

/**
 * The maintenance standards and their trigger conditions, both keyed by standard code.
 */
public class MaintenanceStandardParameters implements Serializable {

    private Map<String, MaintenanceStandardParameter> standardMap;
    private Map<String, MaintenanceConditionParameter> conditionMap;

    public Map<String, MaintenanceStandardParameter> getStandardMap() {
        return standardMap;
    }

    public Map<String, MaintenanceConditionParameter> getConditionMap() {
        return conditionMap;
    }

    /**
     * Returns null for an unknown code, and nothing here checks that a code in one map also
     * appears in the other.
     */
    public MaintenanceStandardParameter getMaintenanceStandard(String maintenanceStandardCode) {
        return standardMap.get(maintenanceStandardCode);
    }
}
