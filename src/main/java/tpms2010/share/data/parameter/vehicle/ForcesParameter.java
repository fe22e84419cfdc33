/*
 * Holds three read-only values, cd, cdmul and a projected frontal area, for the VehicleParameter
 * that owns it.
 */
package tpms2010.share.data.parameter.vehicle;

import java.io.Serializable;

public class ForcesParameter implements Serializable {

    private double cd;
    private double cdmul;
    private double projectedFrontalArea;

    public double getCd() {
        return cd;
    }

    public double getCdmul() {
        return cdmul;
    }

    public double getProjectedFrontalArea() {
        return projectedFrontalArea;
    }
}
