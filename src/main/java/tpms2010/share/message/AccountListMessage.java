package tpms2010.share.message;

/**
 * Asks for all ACCOUNTS.
 */
public class AccountListMessage extends RequestMessage {
}
