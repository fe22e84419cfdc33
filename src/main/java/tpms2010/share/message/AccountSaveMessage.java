package tpms2010.share.message;

import tpms2010.share.data.user.Account;

/**
 * Adds the account, or changes the one with its id.
 */
public class AccountSaveMessage extends RequestMessage {

    private Account account;

    public AccountSaveMessage(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }
}
