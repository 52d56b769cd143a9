// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase, whose push service can't be
// had here).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A Service that gets push messages in onMessageReceived. No push service exists here: a message
 * arrives only when something hands a RemoteMessage to onMessageReceived.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
