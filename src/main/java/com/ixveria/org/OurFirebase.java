/*
 * Receives Firebase Cloud Messaging data messages, parses the JSON under the "json" key and turns
 * it into a notification or a stored preference. onMessageReceived reads title, content, action
 * and data and passes them to showNotification, which picks the tap behaviour from action. For
 * "link", data is saved under AppKeys.baseUrlJson and nothing is shown. Every notification reuses
 * one id, so a new one replaces the last. New tokens are only logged.
 */
package com.ixveria.org;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.Map;

import org.json.JSONObject;

public class OurFirebase extends FirebaseMessagingService {


    String NOTIFICATION_CHANNEL_BG_ID="candleapp_firebase_my_notification";

    private void showNotification(String title, String content, String action, String json) {

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pendingIntent = null;
        // FLAG_IMMUTABLE exists from API 23; older devices get no flags.
        int mFlags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mFlags = PendingIntent.FLAG_IMMUTABLE;
        }
        // An unrecognised action leaves pendingIntent null, so the notification still appears but
        // does nothing when tapped.
        switch (action) {
            case "open_market":
                Uri marketUri = Uri.parse("market://details?id=" + json);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                pendingIntent = PendingIntent.getActivity(this, 0, marketIntent, mFlags);
                break;
            case "open_app":
                Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing splash instance on top of the stack
                // rather than stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, mFlags);
                break;
            case "open_web":
                pendingIntent = PendingIntent.getActivity(this, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(json)), mFlags);
                break;
            case "link":
                Prefs.putString(AppKeys.baseUrlJson, json);
                break;
        }

        if(!action.equals("link")) {
            // The id comes from a constant string, so it is the same on every call and each
            // notification replaces the previous one.
            int notificationId = NOTIFICATION_CHANNEL_BG_ID.hashCode();
            NotificationChannel mChannel;
            NotificationCompat.Builder notificationBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id is the package name, not NOTIFICATION_CHANNEL_BG_ID; creating a
                // channel that already exists with the same values has no effect, so repeating
                // this per message is harmless.
                mChannel = new NotificationChannel(getPackageName(), "Playback Notification", NotificationManager.IMPORTANCE_HIGH);
                notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), getPackageName())
                        .setSmallIcon(R.drawable.im_cifan)
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setPriority(Notification.PRIORITY_HIGH).setChannelId(getPackageName())
                        .setContentTitle(title);
                notificationManager.createNotificationChannel(mChannel);
                notificationManager.notify(notificationId, notificationBuilder.build());

            } else {
                // Before API 26 channels do not exist and the channel id given to the builder is
                // ignored.
                notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), getPackageName());
                Notification notification = notificationBuilder
                        .setSmallIcon(R.drawable.im_cifan)
                        .setContentTitle(title)
                        .setContentIntent(pendingIntent)
                        .setContentText(content)
                        .setAutoCancel(true)
                        .build();
                notificationManager.notify(notificationId, notification);

            }
        }

    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        try{

            Map<String, String> data = remoteMessage.getData();
            // A malformed payload or a missing title, content, action or data key throws here or
            // in getString, and the catch below drops the message without a notification.
            JSONObject object = new JSONObject(data.get("json"));
            showNotification(object.getString("title"), object.getString("content"), object.getString("action"), object.getString("data"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        // The token is only logged here, not stored or sent anywhere.
        Log.e("From service - fcm", token);
    }
}
