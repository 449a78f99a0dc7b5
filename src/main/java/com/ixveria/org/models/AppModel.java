/*
 * Gson fills the private appSettings field by its name, as AppConfigTest does.
 */
package com.ixveria.org.models;

/** The app's data as the server sends it, filled by a JSON parser. */
public class AppModel {
    private AppSettingsModel appSettings;

    public AppSettingsModel getAppSettings() {
        return appSettings;
    }
}
