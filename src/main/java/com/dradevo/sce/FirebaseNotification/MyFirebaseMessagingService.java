/*
 * Handles incoming push messages in one of two ways, chosen by whether the app is in the
 * foreground. In the foreground, the message's ActionID and title are broadcast under the
 * REPORT_PUSH action for a running screen to pick up. Otherwise a system notification is posted
 * that opens MainActivity with the ActionID and an IS_PUSH flag. Both paths read the message's
 * data map rather than its notification payload.
 */
package com.dradevo.sce.FirebaseNotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.MyLifecycleHandler;
import com.dradevo.sce.Utils.NotificationID;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (MyLifecycleHandler.isApplicationInForeground()) {
            showBreakingNewsAlert(remoteMessage);
        } else {
            sendNotification(remoteMessage);
        }

    }

    private void showBreakingNewsAlert(RemoteMessage remoteMessage) {
        Intent broadCastIntent = new Intent();
        // The data payload must carry a numeric ActionID; Integer.parseInt throws for a missing or
        // non-numeric value.
        broadCastIntent.putExtra("ActionID", Integer.parseInt(remoteMessage.getData().get("ActionID")));
        broadCastIntent.putExtra("TITLE", remoteMessage.getData().get("MessageTitle"));
        broadCastIntent.setAction("REPORT_PUSH");
        sendBroadcast(broadCastIntent);

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param remoteMessage FCM message body received.
     */
    private void sendNotification(RemoteMessage remoteMessage) {

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("IS_PUSH", true);
        intent.putExtra("ActionID", Integer.parseInt(remoteMessage.getData().get("ActionID")));
        // The current time, cast to int, is the request code, so successive notifications usually
        // get separate PendingIntents rather than one overwriting another's extras; FLAG_ONE_SHOT
        // lets each fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(remoteMessage.getData().get("MessageTitle"))
                .setContentText(remoteMessage.getData().get("MessageText"))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The id decides stacking: posting with an id already shown replaces that notification,
        // while a different id adds a new one.
        notificationManager.notify(NotificationID.getID()/* ID of notification */, notificationBuilder.build());
    }



}
