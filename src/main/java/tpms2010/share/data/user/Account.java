package tpms2010.share.data.user;

import java.io.Serializable;

/**
 * A user of the program. The subclass is the kind of account and decides what it may see.
 */
public abstract class Account implements Serializable {

    private int id;
    private String username;
    private String password;
    private String firstname;
    private String lastname;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    /**
     * The kind of account, as the users table shows it.
     */
    public abstract String getType();
}
