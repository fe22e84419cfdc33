package tpms2010.share.message;

/**
 * Asks for the current VERSION and the BASED_YEAR.
 */
public class VersionCurrentMessage extends RequestMessage {
}
