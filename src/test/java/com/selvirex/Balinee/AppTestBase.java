package com.selvirex.Balinee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory;
import androidx.room.RoomDatabase;

import com.selvirex.Balinee.draft_form_database.FormDatabseRunning;
import com.selvirex.Balinee.save_form_database.FormDatabse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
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
        // The Room singletons, the view-model factory (which holds this test's application) and
        // FileProvider's storage roots outlive Robolectric's per-test reset of the app.
        for (Class<?> c : new Class<?>[]{FormDatabse.class, FormDatabseRunning.class, AndroidViewModelFactory.class}) {
            Field instance = c.getDeclaredField(c == AndroidViewModelFactory.class ? "sInstance" : "instance");
            instance.setAccessible(true);
            if (instance.get(null) instanceof RoomDatabase) {
                ((RoomDatabase) instance.get(null)).close();
            }
            instance.set(null, null);
        }
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** A camera app to answer ACTION_IMAGE_CAPTURE, and external storage that FileProvider serves. */
    protected static void cameraAndStorage() throws Exception {
        Path storage = Files.createTempDirectory("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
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
