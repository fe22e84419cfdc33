/*
 * Holds nine read-only doubles: an A value for each of hc, co, co2, nox, so2, pb and pm, plus
 * noxFR and probPb.
 */
package tpms2010.share.data.parameter.vehicle;

import java.io.Serializable;

public class EmissionEOEParameter implements Serializable {

    private double hcA;
    private double coA;
    private double co2A;
    private double noxA;
    private double noxFR;
    private double so2A;
    private double pbA;
    /**
     * probPb sits next to pbA but is a separate field, and nothing here combines the two.
     */
    private double probPb;
    private double pmA;

    public double getHcA() {
        return hcA;
    }

    public double getCoA() {
        return coA;
    }

    public double getCo2A() {
        return co2A;
    }

    public double getNoxA() {
        return noxA;
    }

    public double getNoxFR() {
        return noxFR;
    }

    public double getSo2A() {
        return so2A;
    }

    public double getPbA() {
        return pbA;
    }

    public double getProbPb() {
        return probPb;
    }

    public double getPmA() {
        return pmA;
    }
}
