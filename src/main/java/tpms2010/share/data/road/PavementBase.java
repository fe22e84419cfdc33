/*
 * Names a pavement base, and RoadInventoryDtl.isHomo compares sections by this name.
 */
package tpms2010.share.data.road;

import java.io.Serializable;

public class PavementBase implements Serializable {

    private String pavementBaseName;

    public String getPavementBaseName() {
        return pavementBaseName;
    }
}
