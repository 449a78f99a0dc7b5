/*
 * Holds app-wide static state that screens share: loaded ad objects with their load and shown
 * flags, ad unit ids, the server models, and helpers that read the saved connection config from
 * preferences. isOpenVpn sorts the stored config by URI scheme and writes the chosen protocol to
 * AppKeys.proto, so code reading that key depends on a prior call. setIds copies ad ids from
 * appModel into preferences and needs appModel assigned first. The flag helpers resolve drawable
 * resource ids by name through AppClass.context.
 */
package com.ixveria.org;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.ixveria.org.models.AppModel;
import com.ixveria.org.models.ConfigModel;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.pixplicity.easyprefs.library.Prefs;
import com.v2rayng.NGConst;

public class AppConfig {
    /**
     * Interstitial slots kept static so one screen can load an ad and another can show it; the
     * boolean flags below track their load and shown state.
     */
    public static InterstitialAd interstitialAd;
    public static InterstitialAd beforeInterstitial;
    public static InterstitialAd afterConnectAd;
    public static InterstitialAd afterDisconnect;
    public static String vpnStatusTag = "cifan-vpn-log";
    public static String admobId = "ca-app-pub-0000000000000000~0000000000";
    public static String nativeId = "ca-app-pub-0000000000000000/0000000000";
    public static String fullSplash = "ca-app-pub-0000000000000000/0000000000";
    public static String fullAfterConnect = "ca-app-pub-0000000000000000/0000000000";
    public static String fullBeforeConnect = "ca-app-pub-0000000000000000/0000000000";
    public static String fullAfterDisconnect = "ca-app-pub-0000000000000000/0000000000";

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
    // false -> v2ray
    public static boolean isOpenVpn() {
        if (!getConfig().startsWith("vmess://") &&
                !getConfig().startsWith("vless://") &&
                !getConfig().startsWith("ss://") &&
                !getConfig().startsWith("trojan://")) {
            Prefs.putString(AppKeys.proto, "openvpn");
            return true;
        } else {
            Prefs.putString(AppKeys.proto, "v2ray");
            return false;
        }
    }


    public static boolean isNetworkAvailable(Context context) {
        // The result is false when there is no active network.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


    public static String getConfig() {
        // The default is used when no config has been saved, which isOpenVpn then classifies as
        // OpenVPN.
        return Prefs.getString(AppKeys.config, "");
    }

    public static boolean isTryFromSplash = false;

    public static boolean isClicked = false;
    public static boolean isNativeLoaded = false;
    public static boolean isSplashLoaded = false;
    public static boolean isAfterConnectLoaded = false;
    public static boolean isBeforeLoaded = false;
    public static boolean isAfterDcLoaded = false;
    public static boolean isBeforeShown = false;

    public static int versionCode = 3;

    public static void setIds() {
        // The status is set to "1" on every call; every id comes from appModel's settings, so
        // appModel must be non-null.
        Prefs.putString(AppKeys.admobStatus, "1");
        Prefs.putString(AppKeys.admobId, appModel.getAppSettings().getAdmobId());
        Prefs.putString(AppKeys.nativeId, appModel.getAppSettings().getAdmobNativeHome());
        Prefs.putString(AppKeys.fullSplash, appModel.getAppSettings().getAdmobFullAfterSplash());
        Prefs.putString(AppKeys.fullAfterConnect, appModel.getAppSettings().getAdmobFullAfterConnect());
        Prefs.putString(AppKeys.fullBeforeConnect, appModel.getAppSettings().getAdmobFullBeforeConnect());
        Prefs.putString(AppKeys.fullAfterDisconnect, appModel.getAppSettings().getAdmobFullAfterDisconnect());
    }

    public static int getFlag() {
        // The saved country code is used directly as a drawable name, defaulting to "fast";
        // getIdentifier returns 0 when no drawable matches.
        String name = Prefs.getString(AppKeys.prefsConnectedCountryCode, "fast");
        return AppClass.context.getResources().getIdentifier(name, "drawable", AppClass.context.getPackageName());
    }

    public static int getFlagByCode(String name) {
        // Lowercasing and trimming let " US" resolve to the drawable "us".
        return AppClass.context.getResources().getIdentifier(name.toLowerCase().trim(), "drawable", AppClass.context.getPackageName());
    }

    public static int getFlagByCodeNew(String link) {

        String fileName = "";
        String[] names = link.split("/");
        // Later matching segments overwrite earlier ones, so the last ".png" segment wins; for
        // example ".../flags/de.png" yields "de".
        for (String name : names) {
            if (!name.equals("") && name.toLowerCase().endsWith(".png")) {
                fileName = name.replace(".png", "");
            }
        }

        return AppClass.context.getResources().getIdentifier(fileName.toLowerCase().trim(), "drawable", AppClass.context.getPackageName());
    }
    public static AppModel appModel;
    public static ConfigModel configModel;

    public static void stopV2(Context context) {
        // Only sends the stop request; the stop itself happens in whatever receiver listens for
        // this action.
        Intent intent = new Intent(NGConst.BROADCAST_ACTION_SERVICE);
        intent.putExtra(NGConst.BC_ACTION, NGConst.MSG_STATE_STOP);
        context.sendBroadcast(intent);
    }

    public static NativeAd nativeAd;

}
