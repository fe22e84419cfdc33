/*
 * Holds a kgp value for one part code, together with traffic and age Conditions; only kgp can be
 * changed once the object exists.
 */
package tpms2010.share.data.parameter.roughness;

import java.io.Serializable;
import tpms2010.share.data.parameter.condition.Conditions;

public class Roughness2Parameter implements Serializable {

    private String partCode;
    private Conditions trafficConditions;
    private Conditions ageConditions;
    private double kgp;

    public String getPartCode() {
        return partCode;
    }

    public Conditions getTrafficConditions() {
        return trafficConditions;
    }

    public Conditions getAgeConditions() {
        return ageConditions;
    }

    public double getKgp() {
        return kgp;
    }

    /**
     * Replaces kgp in place and leaves the part code and both Conditions as they were.
     */
    public void setKgp(double kgp) {
        this.kgp = kgp;
    }
}
