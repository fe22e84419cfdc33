/*
 * Holds four read-only lubricant values, oilcont, oiloper, oec and a cost, which are read through
 * getters and never changed here.
 */
package tpms2010.share.data.parameter.vehicle;

import java.io.Serializable;

public class LubricantParameter implements Serializable {

    private double oilcont;
    private double oiloper;
    private double oec;
    private double lubricantCost;

    public double getOilcont() {
        return oilcont;
    }

    public double getOiloper() {
        return oiloper;
    }

    public double getOec() {
        return oec;
    }

    public double getLubricantCost() {
        return lubricantCost;
    }
}
