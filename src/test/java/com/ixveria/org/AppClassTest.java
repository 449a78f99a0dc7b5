/*
 * Checks under Robolectric that the manifest's application class runs at start and that the
 * package's launch intent opens SplashActivity.
 */
package com.ixveria.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppClassTest {

    @Test
    public void hostStartsAppAndOpensLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric creates the manifest's Application and calls onCreate before the test, so
        // AppClass.context is already this instance.
        assertSame(app, AppClass.context);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives create, start and resume; the activity must not finish itself during
        // them.
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
