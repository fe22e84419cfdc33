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

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * The kind of account, as the users table shows it.
     */
    public abstract String getType();
}
