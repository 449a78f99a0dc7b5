/*
 * Drives OurFirebase's message handling with hand-built FCM messages and inspects what reached
 * NotificationManager. The payload travels as a JSON string under the data key json, with title,
 * content, action and data fields. receive posts one message and returns every notification so
 * far, and tapOf asserts that exactly one is showing and unwraps its tap PendingIntent.
 * open_market, open_web and open_app set a tap intent, any other action posts without one, and
 * link only stores data.
 */
package com.ixveria.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OurFirebaseTest {
    /**
     * Built through Robolectric so the service has a Context for system services and for Prefs.
     */
    private final OurFirebase service = Robolectric.buildService(OurFirebase.class).create().get();

    private List<Notification> receive(String json) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Passing null leaves out the json key entirely, to exercise the drop path.
        if (json != null) {
            message.addData("json", json);
        }
        service.onMessageReceived(message.build());
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Intent tapOf(String action, String data) {
        List<Notification> posted = receive("{\"title\":\"Title\",\"content\":\"Body\",\"action\":\"" + action
                + "\",\"data\":\"" + data + "\"}");
        assertEquals(1, posted.size());
        assertEquals("Title", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        // Returns null when the notification has no tap intent; otherwise it returns the Intent
        // that the PendingIntent wraps.
        return posted.get(0).contentIntent == null ? null : shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void openMarketAndOpenWebViewTheirPage() {
        Intent market = tapOf("open_market", "com.example.app");
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.app", market.getDataString());
        // The second tapOf still finds exactly one notification, so a new message replaces the
        // previous one rather than adding a second.
        Intent web = tapOf("open_web", "https://example.org/news");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.org/news", web.getDataString());
    }

    @Test
    public void openAppOpensSplash() {
        // The open_app intent names SplashActivity explicitly.
        assertEquals(SplashActivity.class.getName(), tapOf("open_app", "").getComponent().getClassName());
    }

    @Test
    public void unknownActionPostsWithoutTapIntent() {
        assertNull(tapOf("other", ""));
    }

    @Test
    public void linkStoresTheDataOnly() {
        assertTrue(receive("{\"title\":\"t\",\"content\":\"c\",\"action\":\"link\",\"data\":\"https://example.org/api\"}").isEmpty());
        assertEquals("https://example.org/api", Prefs.getString(AppKeys.baseUrlJson, null));
    }

    @Test
    public void malformedMessagesAreDropped() {
        assertTrue(receive(null).isEmpty());
        // A message without a data field posts nothing, even when its action is valid.
        assertTrue(receive("{\"title\":\"t\",\"content\":\"c\",\"action\":\"open_app\"}").isEmpty());
    }

    @Test
    public void newTokenIsLogged() {
        service.onNewToken("token-1");
        // onNewToken logs the token at error level under this tag; get(0) expects it to be the
        // first entry under that tag.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("From service - fcm").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("token-1", item.msg);
    }
}
