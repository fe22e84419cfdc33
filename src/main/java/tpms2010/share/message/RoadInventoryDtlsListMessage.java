package tpms2010.share.message;

import java.util.List;

import tpms2010.share.message.data.RoadInventoryDtlsHeader;

/**
 * Asks for the ROADS that match any of the headers.
 */
public class RoadInventoryDtlsListMessage extends RequestMessage {

    private List<RoadInventoryDtlsHeader> roadHeaders;

    public List<RoadInventoryDtlsHeader> getRoadHeaders() {
        return roadHeaders;
    }

    public void setRoadHeaders(List<RoadInventoryDtlsHeader> roadHeaders) {
        this.roadHeaders = roadHeaders;
    }
}
