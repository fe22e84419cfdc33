/*
 * Identifies a district by its code and links it to its Division. Equality and hashing use only
 * the code, so the name and the division never affect lookups.
 */
package tpms2010.share.data.road;

import java.io.Serializable;

public class District implements Serializable {

    private String districtCode;
    private String districtName;
    private Division division;

    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * If the code changes while the District is a set member or map key, its hash moves and the
     * collection can no longer find it.
     */
    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public Division getDivision() {
        return division;
    }

    /**
     * Equal when the codes are.
     */
    @Override
    public boolean equals(Object object) {
        // instanceof rejects null and other types, while a null code on this object throws
        // NullPointerException.
        return object instanceof District && districtCode.equals(((District) object).districtCode);
    }

    @Override
    public int hashCode() {
        return districtCode.hashCode();
    }
}
