/*
 * Holds nine read-only speed values for the owning VehicleParameter: vdesA3, the crA1 and crA2
 * pair, arvmax, the used braking and driving power, the vcurve pair and vroughA0.
 */
package tpms2010.share.data.parameter.vehicle;

import java.io.Serializable;

public class SpeedParameter implements Serializable {

    private double vdesA3;
    private double crA1;
    private double crA2;
    private double arvmax;
    private double usedBreakingPower;
    private double usedDrivingPower;
    /**
     * vcurveA0 and vcurveA1 form a pair, as do crA1 and crA2, but each value is stored separately
     * and nothing here combines them.
     */
    private double vcurveA0;
    private double vcurveA1;
    private double vroughA0;

    public double getVdesA3() {
        return vdesA3;
    }

    public double getCrA1() {
        return crA1;
    }

    public double getCrA2() {
        return crA2;
    }

    public double getArvmax() {
        return arvmax;
    }

    public double getUsedBreakingPower() {
        return usedBreakingPower;
    }

    public double getUsedDrivingPower() {
        return usedDrivingPower;
    }

    public double getVcurveA0() {
        return vcurveA0;
    }

    public double getVcurveA1() {
        return vcurveA1;
    }

    public double getVroughA0() {
        return vroughA0;
    }
}
