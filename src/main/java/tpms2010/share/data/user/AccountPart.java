/*
 * Account kind holding one Part reference, null until set, with a constant type label.
 */
package tpms2010.share.data.user;

import tpms2010.share.data.road.Part;

public class AccountPart extends Account {

    private Part part;

    public Part getPart() {
        return part;
    }

    public void setPart(Part part) {
        this.part = part;
    }

    @Override
    public String getType() {
        return "ภาค";
    }
}
