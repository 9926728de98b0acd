package com.selvirex.Balinee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.selvirex.Balinee.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

public class SplashActivityTest extends AppTestBase {

    /** J1: the launcher opens the splash; with no Play Store the check fails and routing waits 2 s. */
    @Test
    public void launcherRoutesToLoginWithoutTokenAndToDashboardWithOne() {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        loggedIn("tok-officer1", "1");
        assertEquals(DashboardActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** Resolves the launcher intent, starts its activity and returns the screen it routes to. */
    private static Intent launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);
        main.setClassName(context, found.get(0).activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The update check fails on its own thread; its listener then posts the 2 s route
        waitFor(() -> looper.getNextScheduledTaskTime().compareTo(Duration.ZERO) > 0);
        looper.idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted(splash));
        looper.idleFor(Duration.ofMillis(100));
        Intent next = nextStarted(splash);
        assertTrue(splash.isFinishing());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        return next;
    }
}
