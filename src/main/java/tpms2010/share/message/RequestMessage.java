package tpms2010.share.message;

import java.io.Serializable;

/**
 * A request sent to the server; its class says what is asked.
 */
public abstract class RequestMessage implements Serializable {
}
