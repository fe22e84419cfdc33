/*
 * Holds six read-only parts values: kpc, ckm, cpcon, kp and two coefficients, a0 and a1. Nothing
 * here combines them.
 */
package tpms2010.share.data.parameter.vehicle;

import java.io.Serializable;

public class PartParameter implements Serializable {

    private double kpc;
    private double ckm;
    private double cpcon;
    private double kp;
    private double a0;
    private double a1;

    public double getKpc() {
        return kpc;
    }

    public double getCkm() {
        return ckm;
    }

    public double getCpcon() {
        return cpcon;
    }

    public double getKp() {
        return kp;
    }

    public double getA0() {
        return a0;
    }

    public double getA1() {
        return a1;
    }
}
