package com.selvirex.Balinee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.room.RoomDatabase;

import com.selvirex.Balinee.draft_form_database.FormDatabseRunning;
import com.selvirex.Balinee.save_form_database.FormDatabse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Each test gets a fresh stand-in server (seed data) that BaseUrl points at, and helpers to wait for it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("balinee.server", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The Room singletons outlive Robolectric's per-test reset of the app's files.
        for (Class<?> db : new Class<?>[]{FormDatabse.class, FormDatabseRunning.class}) {
            Field instance = db.getDeclaredField("instance");
            instance.setAccessible(true);
            RoomDatabase open = (RoomDatabase) instance.get(null);
            if (open != null) {
                open.close();
                instance.set(null, null);
            }
        }
    }

    /** Logs in as the seed's officer1 (role "1") without the login screen. */
    protected static void loggedIn(String token, String role) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_token", token).putString("user_id", "1").putString("user_name", "Officer One")
                .putString("role_id", role).commit();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Room refuses blocking queries on the main thread, so the stores are read on another one. */
    public static <T> T off(Callable<T> read) {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(read).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            worker.shutdown();
        }
    }

    /** The next activity the given one started. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
