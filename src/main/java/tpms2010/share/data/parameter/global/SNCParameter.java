/*
 * Pairs an snc value with a Conditions object named for AADT; both can only be read through
 * getters.
 */
package tpms2010.share.data.parameter.global;

import java.io.Serializable;
import tpms2010.share.data.parameter.condition.Conditions;

public class SNCParameter implements Serializable {

    private Conditions aadtConditions;
    private double snc;

    public Conditions getAadtConditions() {
        return aadtConditions;
    }

    public double getSnc() {
        return snc;
    }
}
