package com.dradevo.sce.models.UserModel;

/**
 * The user name and password of the last login, kept on the device (Paper) for the fingerprint
 * login and the current-password check.
 */
public class UserCredentials {
    /**
     * Both fields stay null until set; a caller reading them before any login has stored them must
     * handle null.
     */
    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
