// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (in no served Firebase version; the push
// service can't be had here).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A Service told of a new push token through onTokenRefresh(), when something calls it.
 */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
