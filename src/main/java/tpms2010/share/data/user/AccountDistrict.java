/*
 * Account kind tied to one District, which is null until set, with a constant label from getType.
 */
package tpms2010.share.data.user;

import tpms2010.share.data.road.District;

public class AccountDistrict extends Account {

    private District district;

    public District getDistrict() {
        return district;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    @Override
    public String getType() {
        return "แขวง";
    }
}
