/*
 * Holds the two coefficients of one cracking progression model, found by the initiation model's
 * key.
 */
package tpms2010.share.data.parameter.cracking;

import java.io.Serializable;

public class CrackingProgressionModelParameter implements Serializable {

    private double a0;
    private double a1;

    public double getA0() {
        return a0;
    }

    public double getA1() {
        return a1;
    }
}
