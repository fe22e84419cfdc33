/*
 * Holds one fuel entry's name and numeric values, read through getters, beside two shared
 * constants that serve as fallback IRI drops for recycling.
 */
package tpms2010.share.data.parameter.global;

import java.io.Serializable;

public class FuelParameter implements Serializable {

    /**
     * The fallback IRI drops (m/km) of 5 cm and 10 cm recycling.
     */
    public static final double RCL5CM = 0.5;
    /**
     * Twice the 5 cm value, so doubling the recycled depth doubles the fallback drop.
     */
    public static final double RCL10CM = 1.0;

    private String name;
    private double cost;
    private double fec;
    private double fp;
    private double massFuel;

    public String getName() {
        return name;
    }

    public double getCost() {
        return cost;
    }

    public double getFec() {
        return fec;
    }

    public double getFp() {
        return fp;
    }

    public double getMassFuel() {
        return massFuel;
    }
}
