/*
 * Holds sixteen read-only engine values for the VehicleParameter that owns it. Every getter
 * returns its field unchanged, and the class evaluates nothing.
 */
package tpms2010.share.data.parameter.vehicle;

import java.io.Serializable;

public class EngineParameter implements Serializable {

    /**
     * rpmA0 to rpmA3 form one set of four numbered terms, and paccsA0 and paccsA1 form another;
     * each term is stored on its own.
     */
    private double rpmA0;
    private double rpmA1;
    private double rpmA2;
    private double rpmA3;
    private double kpea;
    private double prat;
    private double paccsA0;
    private double paccsA1;
    /**
     * rpmIdle and rpm100 are separate fields, and nothing here derives one from the other.
     */
    private double rpmIdle;
    private double rpm100;
    private double edt;
    private double zetab;
    private double pctpeng;
    private double ehp;
    private double idleFuel;
    private double dfuel;

    public double getRpmA0() {
        return rpmA0;
    }

    public double getRpmA1() {
        return rpmA1;
    }

    public double getRpmA2() {
        return rpmA2;
    }

    public double getRpmA3() {
        return rpmA3;
    }

    public double getKpea() {
        return kpea;
    }

    public double getPrat() {
        return prat;
    }

    public double getPaccsA0() {
        return paccsA0;
    }

    public double getPaccsA1() {
        return paccsA1;
    }

    public double getRpmIdle() {
        return rpmIdle;
    }

    public double getRpm100() {
        return rpm100;
    }

    public double getEdt() {
        return edt;
    }

    public double getZetab() {
        return zetab;
    }

    public double getPctpeng() {
        return pctpeng;
    }

    public double getEhp() {
        return ehp;
    }

    public double getIdleFuel() {
        return idleFuel;
    }

    public double getDfuel() {
        return dfuel;
    }
}
