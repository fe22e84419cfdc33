/*
 * Account kind holding one Division reference, which stays null until setDivision runs; getType
 * returns a constant label.
 */
package tpms2010.share.data.user;

import tpms2010.share.data.road.Division;

public class AccountDivision extends Account {

    private Division division;

    public Division getDivision() {
        return division;
    }

    public void setDivision(Division division) {
        this.division = division;
    }

    @Override
    public String getType() {
        return "สำนัก";
    }
}
