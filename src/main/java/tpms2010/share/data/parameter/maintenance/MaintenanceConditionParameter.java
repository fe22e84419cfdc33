/*
 * Wraps the list of criteria for one maintenance condition, and the getter returns that list
 * itself, so changes made through it stay here.
 */
package tpms2010.share.data.parameter.maintenance;

import java.io.Serializable;
import java.util.List;

public class MaintenanceConditionParameter implements Serializable {

    private List<MaintenanceCriterionParameter> criterions;

    public List<MaintenanceCriterionParameter> getCriterions() {
        return criterions;
    }
}
