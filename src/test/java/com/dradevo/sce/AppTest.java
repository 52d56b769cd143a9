package com.dradevo.sce;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.Utils.MyLifecycleHandler;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.UserModel.LoginModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;
import stubserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the API server's stand-in, started afresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;
    protected MainActivity main;
    /** URLs Picasso was asked for; images are never fetched from outside 127.0.0.1. */
    protected final List<String> images = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server, so the URL property is set again every time, before the
        // app's statics are cleared.
        server = ApiServer.start(0);
        System.setProperty("sce.api.url", server.url());
        resetStatics();
        // Every image load is recorded in images and answered with a 1x1 bitmap marked as not from
        // cache, so no image request leaves the process.
        setStatic(Picasso.class, "singleton", new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
            @Override
            public Response load(Uri uri, int networkPolicy) {
                images.add(uri.toString());
                return new Response(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), false);
            }

            // The downloader holds nothing to release.
            @Override
            public void shutdown() {
            }
        }).build());
    }

    /** The app keeps its API client, cache and foreground count in static fields; each test gets new ones. */
    private static void resetStatics() throws Exception {
        setStatic(SceApplication.class, "apIsMethods", null);
        setStatic(CacheUtils.class, "instance", null);
        ((Map<?, ?>) getStatic(Paper.class, "mBookMap")).clear();
        // The resumed and paused counts both go to zero so a test never inherits the foreground
        // state left by earlier activities.
        setStatic(MyLifecycleHandler.class, "resumed", 0);
        setStatic(MyLifecycleHandler.class, "paused", 0);
    }

    @After
    public void stopAll() throws Exception {
        // Activities are torn down in the order they were started. One the app already finished
        // throws here, and that is ignored.
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        server.stop();
        Picasso picasso = (Picasso) getStatic(Picasso.class, "singleton");
        // The singleton is cleared before shutdown because Picasso refuses to shut down the
        // instance set as its singleton.
        setStatic(Picasso.class, "singleton", null);
        picasso.shutdown();
        // The next test's app starts before its @Before runs: it must not find this test's cache.
        resetStatics();
    }

    protected CacheUtils cache() {
        return CacheUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Caches a login of this member as a successful login does, and returns its token. */
    protected String loggedInAs(String userName) {
        // Stays empty when no member has this user name. If several match, the last one wins.
        String identityType = "";
        for (JsonElement member : server.data("core").getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("UserName").getAsString().equals(userName)) {
                identityType = member.getAsJsonObject().get("IdentityType").getAsString();
            }
        }
        String token = server.issueToken(userName);
        // The login is built through Gson, so the cached LoginModel is filled as it would be from
        // a login response.
        cache().cacheToken(new Gson().fromJson("{\"AccessToken\":\"" + token + "\",\"IdentityType\":\"" + identityType + "\"}", LoginModel.class));
        return token;
    }

    /** Starts the app from its launcher, past the first launch, and returns the MainActivity it opens. */
    protected MainActivity launch() {
        cache().setIsFirstLunch(false);
        return main = start(MainActivity.class, startFromLauncher());
    }

    /** Runs the launcher and returns the intent of the activity it starts. */
    protected Intent startFromLauncher() {
        start(LauncherActivity.class, null);
        // Taking the next started activity consumes it, so each launcher run yields its own
        // intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. The controller is kept so
        // that stopAll can destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, because the server answers on its own threads and not
        // on the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Idling runs only the main looper's queue, so the short sleep gives the server
                // and network threads time to post their answers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting");
    }

    /** The screen on top of MainActivity's content. */
    protected Fragment top() {
        // Idling first commits pending fragment transactions, so the lookup sees the screen just
        // opened.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    protected <T extends View> T view(int id) {
        return top().getView().findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        // The fields read and written here are private, so access has to be forced.
        field.setAccessible(true);
        return field;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        return field(type, name).get(null);
    }
}
