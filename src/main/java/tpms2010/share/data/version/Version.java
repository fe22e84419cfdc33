/*
 * Bundles a numbered, dated set of global and maintenance cost parameters, carried whole in server
 * answers and edit requests; only the global parameters have a setter.
 */
package tpms2010.share.data.version;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import tpms2010.share.data.parameter.global.GlobalParameters;
import tpms2010.share.data.parameter.maintenance.MaintenanceCostParameter;

public class Version implements Serializable {

    private int id;
    private Date createdDate;
    private GlobalParameters globalParameters;
    private List<MaintenanceCostParameter> maintenanceCosts;

    public int getId() {
        return id;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public GlobalParameters getGlobalParameters() {
        return globalParameters;
    }

    public void setGlobalParameters(GlobalParameters globalParameters) {
        this.globalParameters = globalParameters;
    }

    /**
     * Hands back the held list itself, so a caller's changes alter this version.
     */
    public List<MaintenanceCostParameter> getMaintenanceCosts() {
        return maintenanceCosts;
    }
}
