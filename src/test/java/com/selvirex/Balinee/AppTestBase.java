package com.selvirex.Balinee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvirex.Balinee.draft_form_database.FormDatabseRunning;
import com.selvirex.Balinee.save_form_database.FormDatabse;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Each test gets a fresh stand-in server (seed data) that BaseUrl points at, and helpers to wait for it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        serve(StubServer.DEFAULT_SEED);
    }

    private void serve(String seed) throws IOException {
        server = StubServer.start(0, seed);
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

    /** Restarts the stand-in server on a copy of the seed that change edits. */
    protected void reseed(Consumer<JsonObject> change) throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get(StubServer.DEFAULT_SEED))).getAsJsonObject();
        change.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, seed.toString());
        server.stop();
        serve(file.toString());
    }

    /** A form-encoded call to the stand-in server, as officer1 on another device makes it; fields are name=value. */
    protected static JSONObject call(String path, String... fields) throws Exception {
        FormBody.Builder body = new FormBody.Builder().add("api_token", "tok-officer1");
        for (String f : fields) {
            body.add(f.substring(0, f.indexOf('=')), f.substring(f.indexOf('=') + 1));
        }
        Request request = new Request.Builder().url(System.getProperty("balinee.server") + "api/" + path).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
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

    /** Answers the camera the activity has just started: a real JPEG where EXTRA_OUTPUT points (under DCIM), then OK. */
    protected static void answerCamera(Activity activity) throws IOException {
        Intent shot = nextStarted(activity);
        Assert.assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(Environment.getExternalStorageDirectory(), "DCIM" + out.getPath().substring("/dcim".length())));
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
    }

    /** Stores the given token and role (user 1, "Officer One") as a login would, without the login screen. */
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

    /** Waits until the given activity starts another one, and returns that. */
    protected static Intent awaitStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    /** How many answers the list screens have shown so far: each loads more than once as it opens (in onCreate,
     * again once laid out), so a test that searches or keeps a row waits for all of them. */
    protected static long listLoads() {
        return ShadowLog.getLogsForTag("ContentValues").stream().filter(l -> l.msg.equals("onResponse: Succes")).count();
    }

    /** The image view shows a picture in place of its placeholder. */
    protected static boolean loaded(ImageView v, int placeholder) {
        Drawable d = v.getDrawable();
        return d != null && d.getConstantState() != v.getContext().getDrawable(placeholder).getConstantState();
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    protected static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the first row to the right as a finger would. */
    protected static void swipe(RecyclerView rv) {
        View row = rv.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] xs = {10, 30, 80, 160, 260, 300};
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * xs.length, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
