/*
 * Another field-free account kind whose getType returns its own fixed label.
 */
package tpms2010.share.data.user;

public class AccountCentral extends Account {

    @Override
    public String getType() {
        return "ส่วนกลาง";
    }
}
