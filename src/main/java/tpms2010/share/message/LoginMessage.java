package tpms2010.share.message;

/**
 * Asks for the account of a user name and password (ACCOUNT, null when they don't match) and for
 * the PARTS, DIVISIONS and DISTRICTS lists.
 */
public class LoginMessage extends RequestMessage {

    private String username;
    private String password;

    public LoginMessage(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
