// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase, whose push service can't be had here):
// only the members the app calls.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

/**
 * The app's push token, made on this machine: kept (for the life of the process) until deleteInstanceId(),
 * after which getToken() makes a new one.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * The token here is never null; in Firebase, getToken() can return null while a token is still
     * being fetched.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    public synchronized void deleteInstanceId() throws IOException {
        token = null;
    }
}
