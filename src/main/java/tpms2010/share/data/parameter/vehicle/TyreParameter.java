/*
 * Holds six read-only tyre values: a weight, c0tc, ctcte, a rubber volume, tec and a cost. This
 * weight is its own field, separate from the vehicle weight in VehicleParameter.
 */
package tpms2010.share.data.parameter.vehicle;

import java.io.Serializable;

public class TyreParameter implements Serializable {

    private double weight;
    private double c0tc;
    private double ctcte;
    private double volOfRubber;
    private double tec;
    private double cost;

    public double getWeight() {
        return weight;
    }

    public double getC0tc() {
        return c0tc;
    }

    public double getCtcte() {
        return ctcte;
    }

    public double getVolOfRubber() {
        return volOfRubber;
    }

    public double getTec() {
        return tec;
    }

    public double getCost() {
        return cost;
    }
}
