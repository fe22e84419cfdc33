/*
 * Pairs a maintenance standard code with a cost figure, so a cost can be matched to a standard by
 * its code.
 */
package tpms2010.share.data.parameter.maintenance;

import java.io.Serializable;

public class MaintenanceCostParameter implements Serializable {

    private String maintenanceStandardCode;
    private double cost;

    public String getMaintenanceStandardCode() {
        return maintenanceStandardCode;
    }

    public double getCost() {
        return cost;
    }
}
