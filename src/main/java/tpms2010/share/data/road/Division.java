/*
 * Identifies a division by its code and links it to its Part. Equality and hashing use only the
 * code, so the name and the part are ignored in lookups.
 */
package tpms2010.share.data.road;

import java.io.Serializable;

public class Division implements Serializable {

    private String divisionCode;
    private String divisionName;
    private Part part;

    public String getDivisionCode() {
        return divisionCode;
    }

    /**
     * If the code changes while the Division is a set member or map key, its hash moves and the
     * collection can no longer find it.
     */
    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public Part getPart() {
        return part;
    }

    /**
     * Equal when the codes are.
     */
    @Override
    public boolean equals(Object object) {
        // A null argument returns false through instanceof, while a null code on this object
        // throws NullPointerException.
        return object instanceof Division && divisionCode.equals(((Division) object).divisionCode);
    }

    @Override
    public int hashCode() {
        return divisionCode.hashCode();
    }
}
