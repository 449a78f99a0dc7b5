/*
 * Puts in one place every key the app reads and writes through Prefs, so a value written under a
 * constant is read back under the same string.
 */
package com.ixveria.org;

/** Keys of the values that the app keeps in Prefs. */
public class AppKeys {
    public static final String proto = "proto";
    public static final String config = "config";
    public static final String admobStatus = "admobStatus";
    public static final String admobId = "admobId";
    public static final String nativeId = "nativeId";
    public static final String fullSplash = "fullSplash";
    public static final String fullAfterConnect = "fullAfterConnect";
    public static final String fullBeforeConnect = "fullBeforeConnect";
    public static final String fullAfterDisconnect = "fullAfterDisconnect";
    public static final String prefsConnectedCountryCode = "prefsConnectedCountryCode";
    /**
     * OurFirebaseTest expects a push message with the link action to store its data field here and
     * post nothing.
     */
    public static final String baseUrlJson = "baseUrlJson";
}
