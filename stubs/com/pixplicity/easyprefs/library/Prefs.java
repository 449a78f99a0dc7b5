// Stand-in for EasyPrefs (com.pixplicity.easyprefs), which no registry here serves: the members
// that the app calls, handing on to the app's default SharedPreferences.
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Prefs {
    private static SharedPreferences preferences;

    /** Makes Prefs ready; AppClass calls it at start. */
    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(String key, String defValue) {
        // Before init this throws NullPointerException; EasyPrefs throws a RuntimeException
        // instead.
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
