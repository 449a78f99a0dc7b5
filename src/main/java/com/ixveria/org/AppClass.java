/*
 * Keeps the running Application in a static field and initialises Prefs when the process starts,
 * before any activity or service is created.
 */
package com.ixveria.org;

import android.app.Application;
import android.content.Context;

import com.pixplicity.easyprefs.library.Prefs;

public class AppClass extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Prefs.init(this);
    }
}
