package tpms2010.share.message;

/**
 * Tells the server that the user named by the key is still there.
 */
public class PingMessage extends RequestMessage {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
