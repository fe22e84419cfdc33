/*
 * Groups four doubles, q0, qNom, qUlt and sUlt, with the width Conditions they are stored
 * alongside, and all five can only be read.
 */
package tpms2010.share.data.parameter.global;

import java.io.Serializable;
import tpms2010.share.data.parameter.condition.Conditions;

public class SpeedVolumnModelParameter implements Serializable {

    private Conditions widthConditions;
    private double q0;
    private double qNom;
    private double qUlt;
    private double sUlt;

    public Conditions getWidthConditions() {
        return widthConditions;
    }

    public double getQ0() {
        return q0;
    }

    /**
     * getQ0 starts with a capital Q, but this getter and the next two keep the field's lowercase
     * initial, so callers must use these exact names.
     */
    public double getqNom() {
        return qNom;
    }

    public double getqUlt() {
        return qUlt;
    }

    public double getsUlt() {
        return sUlt;
    }
}
