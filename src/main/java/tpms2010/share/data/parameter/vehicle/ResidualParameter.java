/*
 * Holds three read-only coefficients, a2 to a4, for the owning VehicleParameter; the class stores
 * them and computes nothing.
 */
package tpms2010.share.data.parameter.vehicle;

import java.io.Serializable;

public class ResidualParameter implements Serializable {

    private double a2;
    private double a3;
    private double a4;

    public double getA2() {
        return a2;
    }

    public double getA3() {
        return a3;
    }

    public double getA4() {
        return a4;
    }
}
