/*
 * Identifies a part by its code alone; equals and hashCode use only that code, and a null code
 * throws from either method.
 */
package tpms2010.share.data.road;

import java.io.Serializable;

public class Part implements Serializable {

    private String partCode;

    public String getPartCode() {
        return partCode;
    }

    /**
     * Equal when the codes are.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof Part && partCode.equals(((Part) object).partCode);
    }

    @Override
    public int hashCode() {
        return partCode.hashCode();
    }
}
