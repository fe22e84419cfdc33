/*
 * Holds eighteen read-only doubles, three for each of six pollutants: hc, co, nox, so2, pb and
 * particulates. Each pollutant has one value for each of the suffixes E, B and R. Each getter
 * returns its field unchanged, and the class computes nothing.
 */
package tpms2010.share.data.parameter.vehicle;

import java.io.Serializable;

public class EmissionCPFParameter implements Serializable {

    /**
     * The fields run pollutant by pollutant, always in E, B, R order, and the getters below follow
     * that same order.
     */
    private double hcE;
    private double hcB;
    private double hcR;
    private double coE;
    private double coB;
    private double coR;
    private double noxE;
    private double noxB;
    private double noxR;
    private double so2E;
    private double so2B;
    private double so2R;
    private double pbE;
    private double pbB;
    private double pbR;
    private double particulatesE;
    private double particulatesB;
    private double particulatesR;

    public double getHcE() {
        return hcE;
    }

    public double getHcB() {
        return hcB;
    }

    public double getHcR() {
        return hcR;
    }

    public double getCoE() {
        return coE;
    }

    public double getCoB() {
        return coB;
    }

    public double getCoR() {
        return coR;
    }

    public double getNoxE() {
        return noxE;
    }

    public double getNoxB() {
        return noxB;
    }

    public double getNoxR() {
        return noxR;
    }

    public double getSo2E() {
        return so2E;
    }

    public double getSo2B() {
        return so2B;
    }

    public double getSo2R() {
        return so2R;
    }

    public double getPbE() {
        return pbE;
    }

    public double getPbB() {
        return pbB;
    }

    public double getPbR() {
        return pbR;
    }

    public double getParticulatesE() {
        return particulatesE;
    }

    public double getParticulatesB() {
        return particulatesB;
    }

    public double getParticulatesR() {
        return particulatesR;
    }
}
