package tpms2010.share.message;

import java.util.ArrayList;

import tpms2010.share.data.road.District;

/**
 * Asks for the stored online plan RESULTS of the districts for the base year.
 */
public class OnlinePlanRetrieveMessage extends RequestMessage {

    private ArrayList<District> districts;
    private String byear;

    public ArrayList<District> getDistricts() {
        return districts;
    }

    public void setDistricts(ArrayList<District> districts) {
        this.districts = districts;
    }

    public String getByear() {
        return byear;
    }

    public void setByear(String byear) {
        this.byear = byear;
    }
}
