package com.ixveria.org;

import android.app.Activity;

/** The launcher activity; a notification with the open_app action opens it too. */
public class SplashActivity extends Activity {
}
