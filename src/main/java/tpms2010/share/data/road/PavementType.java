package tpms2010.share.data.road;

import java.io.Serializable;

public class PavementType implements Serializable {

    private String pavementTypeCode;
    private String description;

    public String getPavementTypeCode() {
        return pavementTypeCode;
    }

    public void setPavementTypeCode(String pavementTypeCode) {
        this.pavementTypeCode = pavementTypeCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
