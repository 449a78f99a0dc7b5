/*
 * Holds the read-only ad unit ids; with no setters, only a parser that writes fields by name, such
 * as Gson, fills them, with each JSON key matching its field name.
 */
package com.ixveria.org.models;

/** The app's settings, part of AppModel: the AdMob ids among them. */
public class AppSettingsModel {
    /**
     * A key that is absent from the JSON leaves its field null, so its getter returns null.
     */
    private String admobId;
    private String admobNativeHome;
    private String admobFullAfterSplash;
    private String admobFullAfterConnect;
    private String admobFullBeforeConnect;
    private String admobFullAfterDisconnect;

    public String getAdmobId() {
        return admobId;
    }

    public String getAdmobNativeHome() {
        return admobNativeHome;
    }

    public String getAdmobFullAfterSplash() {
        return admobFullAfterSplash;
    }

    public String getAdmobFullAfterConnect() {
        return admobFullAfterConnect;
    }

    public String getAdmobFullBeforeConnect() {
        return admobFullBeforeConnect;
    }

    public String getAdmobFullAfterDisconnect() {
        return admobFullAfterDisconnect;
    }
}
