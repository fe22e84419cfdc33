/*
 * Mutable holder that pairs a list of maintenance standard type parameters with three double
 * fields, b, c and bc. Each field is read and written only through its own getter and setter, and
 * bc is stored as given, never worked out from b and c.
 */
package tpms2010.client.plan;

import java.util.ArrayList;

import tpms2010.share.data.parameter.maintenance.MaintenanceStandardTypeParameter;

public class Maintenance {
    /**
     * Starts as an empty list, so getStandards returns a usable list until setStandards replaces
     * the reference.
     */
    private java.util.List<MaintenanceStandardTypeParameter> standards;
    private double b;
    private double c;
    private double bc;

    public Maintenance() {
        standards = new ArrayList<MaintenanceStandardTypeParameter>();
    }

    public double getB() {
        return b;
    }

    public void setB(double b) {
        this.b = b;
    }

    public double getBc() {
        return bc;
    }

    public void setBc(double bc) {
        this.bc = bc;
    }

    public double getC() {
        return c;
    }

    public void setC(double c) {
        this.c = c;
    }

    public java.util.List<MaintenanceStandardTypeParameter> getStandards() {
        return standards;
    }

    public void setStandards(java.util.List<MaintenanceStandardTypeParameter> standards) {
        this.standards = standards;
    }

}
