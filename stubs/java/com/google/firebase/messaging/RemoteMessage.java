// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase, whose push service can't be had here).
package com.google.firebase.messaging;

import java.util.Map;

/**
 * A push message: its data key/value pairs.
 */
public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
