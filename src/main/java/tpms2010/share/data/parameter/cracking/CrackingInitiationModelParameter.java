/*
 * Holds the five coefficients, a0 to a4, of one cracking initiation model, which
 * CrackingParameters picks by pavement type, base and overlay state.
 */
package tpms2010.share.data.parameter.cracking;

import java.io.Serializable;

public class CrackingInitiationModelParameter implements Serializable {

    private double a0;
    private double a1;
    private double a2;
    private double a3;
    private double a4;

    public double getA0() {
        return a0;
    }

    public double getA1() {
        return a1;
    }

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
