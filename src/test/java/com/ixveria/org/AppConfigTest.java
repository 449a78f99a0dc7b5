/*
 * Exercises AppConfig's static helpers under Robolectric: choosing the protocol from the stored
 * config, copying ad ids from appModel into Prefs, the network check, toasts, flag lookup and the
 * v2ray stop broadcast. Every test relies on Prefs having been initialised by AppClass, which
 * Robolectric starts before each test.
 */
package com.ixveria.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixveria.org.models.AppModel;
import com.pixplicity.easyprefs.library.Prefs;
import com.v2rayng.NGConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void isOpenVpnChoosesProtocolByConfigScheme() {
        // With no config stored, isOpenVpn returns true and records openvpn in proto.
        assertTrue(AppConfig.isOpenVpn());
        assertEquals("openvpn", Prefs.getString(AppKeys.proto, null));

        Prefs.putString(AppKeys.config, "trojan://secret@host:443");
        assertFalse(AppConfig.isOpenVpn());
        assertEquals("v2ray", Prefs.getString(AppKeys.proto, null));

        // Plain OpenVPN text switches proto back, so proto follows the latest config rather than
        // the first.
        Prefs.putString(AppKeys.config, "client\nremote host 1194");
        assertTrue(AppConfig.isOpenVpn());
        assertEquals("openvpn", Prefs.getString(AppKeys.proto, null));
    }

    @Test
    public void setIdsStoresTheSettingsAdIds() {
        // Each JSON value differs from the others, so a getter paired with the wrong Prefs key
        // inside setIds fails one of the assertions below.
        AppConfig.appModel = new Gson().fromJson("{\"appSettings\":{\"admobId\":\"app\",\"admobNativeHome\":\"native\","
                + "\"admobFullAfterSplash\":\"splash\",\"admobFullAfterConnect\":\"afterConnect\","
                + "\"admobFullBeforeConnect\":\"beforeConnect\",\"admobFullAfterDisconnect\":\"afterDisconnect\"}}",
                AppModel.class);
        AppConfig.setIds();
        // setIds also marks ads as on by storing "1" under admobStatus.
        assertEquals("1", Prefs.getString(AppKeys.admobStatus, null));
        assertEquals("app", Prefs.getString(AppKeys.admobId, null));
        assertEquals("native", Prefs.getString(AppKeys.nativeId, null));
        assertEquals("splash", Prefs.getString(AppKeys.fullSplash, null));
        assertEquals("afterConnect", Prefs.getString(AppKeys.fullAfterConnect, null));
        assertEquals("beforeConnect", Prefs.getString(AppKeys.fullBeforeConnect, null));
        assertEquals("afterDisconnect", Prefs.getString(AppKeys.fullAfterDisconnect, null));
    }

    @Test
    public void isNetworkAvailableFollowsTheActiveNetwork() {
        assertTrue(AppConfig.isNetworkAvailable(app));
        // With the active network info set to null, the check must return false, so it depends on
        // getActiveNetworkInfo.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AppConfig.isNetworkAvailable(app));
    }

    @Test
    public void showToastShowsALongToast() {
        AppConfig.showToast(app, "Connected");
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void flagsResolveToDrawables() {
        // With no country code stored, getFlag falls back to R.drawable.fast.
        assertEquals(R.drawable.fast, AppConfig.getFlag());
        Prefs.putString(AppKeys.prefsConnectedCountryCode, "de");
        assertEquals(R.drawable.de, AppConfig.getFlag());
        // The test expects surrounding spaces and letter case to be ignored: "DE " resolves to de,
        // and getFlagByCodeNew takes the file name at the end of the URL, drops its extension and
        // ignores case.
        assertEquals(R.drawable.de, AppConfig.getFlagByCode("DE "));
        assertEquals(R.drawable.de, AppConfig.getFlagByCodeNew("https://example.org/flags/De.png"));
        // An unknown code or a URL with an empty last segment gives 0, which is never a valid
        // resource id.
        assertEquals(0, AppConfig.getFlagByCode("zz"));
        assertEquals(0, AppConfig.getFlagByCodeNew("https://example.org/flags/"));
    }

    @Test
    public void stopV2BroadcastsTheStopMessage() {
        // stopV2 must send exactly one broadcast, with the stop message in the BC_ACTION int
        // extra; -1 below only marks the extra as missing.
        AppConfig.stopV2(app);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(NGConst.BROADCAST_ACTION_SERVICE, sent.get(0).getAction());
        assertEquals(NGConst.MSG_STATE_STOP, sent.get(0).getIntExtra(NGConst.BC_ACTION, -1));
    }
}
