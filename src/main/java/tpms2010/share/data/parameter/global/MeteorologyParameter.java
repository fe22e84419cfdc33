/*
 * Holds a single rainfall amount that the rest of the model can only read.
 */
package tpms2010.share.data.parameter.global;

import java.io.Serializable;

public class MeteorologyParameter implements Serializable {

    private double amountOfRainfall;

    public double getAmountOfRainfall() {
        return amountOfRainfall;
    }
}
