/*
 * Describes one maintenance standard: its code, type code, name, description, two numbers and two
 * pavement flags. Only the code and the description have setters, so every other field keeps the
 * value it held when the object was built or read back.
 */
package tpms2010.share.data.parameter.maintenance;

import java.io.Serializable;

public class MaintenanceStandardParameter implements Serializable {

    private String maintenanceStandardCode;
    private String maintenanceStandardTypeCode;
    private String name;
    private String description;
    private double value1;
    private double multiplyBenefit;
    /**
     * The two flags are independent, so nothing here stops a standard being marked for both
     * asphalt and concrete, or for neither.
     */
    private boolean asphaltStandard;
    private boolean concreteStandard;

    public String getMaintenanceStandardCode() {
        return maintenanceStandardCode;
    }

    /**
     * A standard already stored in MaintenanceStandardParameters stays under its old map key when
     * this changes its code.
     */
    public void setMaintenanceStandardCode(String maintenanceStandardCode) {
        this.maintenanceStandardCode = maintenanceStandardCode;
    }

    public String getMaintenanceStandardTypeCode() {
        return maintenanceStandardTypeCode;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getValue1() {
        return value1;
    }

    public double getMultiplyBenefit() {
        return multiplyBenefit;
    }

    public boolean isAsphaltStandard() {
        return asphaltStandard;
    }

    public boolean isConcreteStandard() {
        return concreteStandard;
    }
}
