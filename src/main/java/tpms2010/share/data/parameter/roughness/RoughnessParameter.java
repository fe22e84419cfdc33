/*
 * Holds two read-only constants, kgm and m, and computes nothing from them.
 */
package tpms2010.share.data.parameter.roughness;

import java.io.Serializable;

public class RoughnessParameter implements Serializable {

    private double kgm;
    private double m;

    public double getKgm() {
        return kgm;
    }

    public double getM() {
        return m;
    }
}
