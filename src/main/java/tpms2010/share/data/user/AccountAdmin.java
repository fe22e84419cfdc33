/*
 * Account kind with no fields beyond the base, labelled by a fixed type string.
 */
package tpms2010.share.data.user;

public class AccountAdmin extends Account {

    @Override
    public String getType() {
        return "ผู้ดูแลระบบ";
    }
}
