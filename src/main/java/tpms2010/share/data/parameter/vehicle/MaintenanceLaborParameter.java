/*
 * Holds four read-only labor values, klh, a2, a3 and a cost, for the VehicleParameter that owns
 * it.
 */
package tpms2010.share.data.parameter.vehicle;

import java.io.Serializable;

public class MaintenanceLaborParameter implements Serializable {

    private double klh;
    private double a2;
    private double a3;
    private double cost;

    public double getKlh() {
        return klh;
    }

    public double getA2() {
        return a2;
    }

    public double getA3() {
        return a3;
    }

    public double getCost() {
        return cost;
    }
}
