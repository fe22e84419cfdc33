/*
 * Holds a survey year and traffic counts for vehicle classes 1 to 12, plus a separate veh2to12
 * count, each with a getter and a setter. getMap turns the twelve class counts into a map. clone
 * gives a full copy, because every field is a primitive int.
 */
package tpms2010.share.data.road;

import java.util.HashMap;
import java.util.Map;
import java.io.Serializable;

public class RoadInventoryDtlAADT implements Serializable, Cloneable {

    private int surveyYear;
    private int veh1;
    private int veh2;
    private int veh3;
    private int veh4;
    private int veh5;
    private int veh6;
    private int veh7;
    private int veh8;
    private int veh9;
    private int veh10;
    private int veh11;
    private int veh12;
    /**
     * veh2to12 is set on its own and is never summed from veh2 to veh12 here, so it holds whatever
     * value was last set, whatever those counts add up to.
     */
    private int veh2to12;

    public int getSurveyYear() {
        return surveyYear;
    }

    public void setSurveyYear(int surveyYear) {
        this.surveyYear = surveyYear;
    }

    public int getVeh1() {
        return veh1;
    }

    public void setVeh1(int veh1) {
        this.veh1 = veh1;
    }

    public int getVeh2() {
        return veh2;
    }

    public void setVeh2(int veh2) {
        this.veh2 = veh2;
    }

    public int getVeh3() {
        return veh3;
    }

    public void setVeh3(int veh3) {
        this.veh3 = veh3;
    }

    public int getVeh4() {
        return veh4;
    }

    public void setVeh4(int veh4) {
        this.veh4 = veh4;
    }

    public int getVeh5() {
        return veh5;
    }

    public void setVeh5(int veh5) {
        this.veh5 = veh5;
    }

    public int getVeh6() {
        return veh6;
    }

    public void setVeh6(int veh6) {
        this.veh6 = veh6;
    }

    public int getVeh7() {
        return veh7;
    }

    public void setVeh7(int veh7) {
        this.veh7 = veh7;
    }

    public int getVeh8() {
        return veh8;
    }

    public void setVeh8(int veh8) {
        this.veh8 = veh8;
    }

    public int getVeh9() {
        return veh9;
    }

    public void setVeh9(int veh9) {
        this.veh9 = veh9;
    }

    public int getVeh10() {
        return veh10;
    }

    public void setVeh10(int veh10) {
        this.veh10 = veh10;
    }

    public int getVeh11() {
        return veh11;
    }

    public void setVeh11(int veh11) {
        this.veh11 = veh11;
    }

    public int getVeh12() {
        return veh12;
    }

    public void setVeh12(int veh12) {
        this.veh12 = veh12;
    }

    public int getVeh2to12() {
        return veh2to12;
    }

    public void setVeh2to12(int veh2to12) {
        this.veh2to12 = veh2to12;
    }

    /**
     * The counts keyed by vehicle class, 1 to 12.
     */
    public Map<Integer, Integer> getMap() {
        // The array order fixes the keys: index i becomes class i + 1, so veh1 is key 1 and veh12
        // is key 12, and veh2to12 is left out.
        int[] counts = {veh1, veh2, veh3, veh4, veh5, veh6, veh7, veh8, veh9, veh10, veh11, veh12};
        // A new map is built on each call, so writing to it does not change the counts here. With
        // veh1 = 100, veh3 = 20 and every other count zero, the map sends 1 to 100, 3 to 20 and
        // the other ten classes to 0.
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        for (int i = 0; i < counts.length; i++) {
            map.put(i + 1, counts[i]);
        }
        return map;
    }

    @Override
    public RoadInventoryDtlAADT clone() {
        try {
            return (RoadInventoryDtlAADT) super.clone();
        } catch (CloneNotSupportedException ex) {
            // This cannot happen while the class implements Cloneable.
            throw new AssertionError(ex);
        }
    }
}
