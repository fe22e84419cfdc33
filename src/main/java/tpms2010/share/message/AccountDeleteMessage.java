package tpms2010.share.message;

import tpms2010.share.data.user.Account;

/**
 * Deletes the account with the id of the one given.
 */
public class AccountDeleteMessage extends RequestMessage {

    private Account account;

    public AccountDeleteMessage(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }
}
