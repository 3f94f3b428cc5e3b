/*
 * Tests the promo flow against a local HTTP server that answers requests at /app/getAds with
 * stubs/server/ads.json and a status that tests can set, while it counts requests and records the
 * query. Each test points the promo base URL setting at that server and clears the cached promo
 * Retrofit client; after the test, the server stops and both are cleared again. The tests open the
 * home and splash screens and wait on the main looper with waitForStart or waitForAnswers. They
 * then check which screen starts next, the isStatusChanged preference and the demo screen's texts,
 * which can also come from ad data saved to file.
 */
package com.privitra.numbertoword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;


import androidx.startup.InitializationProvider;

import com.common.module.storage.AppPref;
import com.privitra.numbertoword.activities.DemoActivity;
import com.privitra.numbertoword.activities.MainActivity;
import com.privitra.numbertoword.activities.SplashActivity;
import com.privitra.numbertoword.datalayers.retrofit.RetrofitProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.dialogs.FileStorageKt;

/** The promo server's ad data, the routes it opens and the demo screen. */
@RunWith(RobolectricTestRunner.class)
public class DemoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts answered requests and is atomic because the handler runs on the server's thread. It
     * grows only after the body is written, so a count of n means n answers were sent.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    /**
     * Volatile because the handler reads it on the server's thread; a test sets 500 to make every
     * answer an error.
     */
    private volatile int status = 200;
    /**
     * Sent as the body of every answer, whatever the status; read from the stub file in setUp and
     * also saved to file by the offline test.
     */
    private volatile String answer;
    /**
     * The query string of the latest request, checked for the app key.
     */
    private volatile String query;

    @Before
    public void setUp() throws Exception {
        // Android creates the manifest's startup provider (WorkManager) at launch.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // The stub path is relative to the working directory the tests run in.
        answer = new String(Files.readAllBytes(Paths.get("stubs", "server", "ads.json")), "UTF-8");
        // Port 0 picks a free loopback port, and the base URL below uses the port that was chosen.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app/getAds", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] body = answer.getBytes("UTF-8");
            // The length is sent up front, and the counter moves only after the stream is closed.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            requests.incrementAndGet();
        });
        server.start();
        // The trailing slash is required because Retrofit only accepts base URLs that end in "/".
        System.setProperty("numbertoword.promoBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The promo client is built once per process from the setting; each test points it anew.
        ReflectionHelpers.setStaticField(RetrofitProvider.class, "adRetrofit", null);
    }

    @After
    public void tearDown() {
        // Clearing the setting and the cached client keeps the next test from reaching this
        // stopped server.
        server.stop(0);
        System.clearProperty("numbertoword.promoBaseUrl");
        ReflectionHelpers.setStaticField(RetrofitProvider.class, "adRetrofit", null);
    }

    /**
     * Without this call the emulated network has no internet capability, so the app sees the
     * device as offline; the offline splash test relies on that.
     */
    private void online() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * Reads the flag from the app's shared preferences; a missing value counts as false.
     */
    private static boolean isStatusChanged() {
        return AppPref.getInstance().getSharedPreferences().getBoolean("isStatusChanged", false);
    }

    /** Runs the main looper (its clock too) while the answer travels, until the screen is started. */
    private Intent waitForStart(Class<?> screen) throws InterruptedException {
        // Runs 300 rounds of 10 ms real sleep and 100 ms of looper time, giving about three
        // seconds for the answer to arrive and thirty seconds of timers. Started intents for other
        // screens are taken and dropped, so a later call does not see them.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not opened");
    }

    /** Runs the main looper until the server has answered n requests and the answers were handled. */
    private void waitForAnswers(int n) throws InterruptedException {
        // Waits up to three seconds of real time for the count to reach n, then idles the looper
        // thirty times so the answers are handled. The exact assertion also fails if more than n
        // requests arrived.
        for (int i = 0; i < 300 && requests.get() < n; i++) {
            Thread.sleep(10);
        }
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(n, requests.get());
    }

    private DemoActivity demoWithButtonText(String buttonText) {
        // Saves ad data with isStatusChanged set and the given button text, then opens the demo
        // with no intent, so its texts come from that saved data.
        FileStorageKt.saveFile(app, "{\"isStatusChanged\":true,\"changeStatus\":{\"description\":\"Moved\",\"buttonText\":\"" + buttonText + "\"}}");
        return Robolectric.buildActivity(DemoActivity.class).setup().get();
    }

    @Test
    public void changedStatusOpensTheDemoAfterHomeAndSkipReturnsHomeForGood() throws Exception {
        online();
        // Home asks the server for ad data, and the served status change makes it open the demo,
        // finish, and store the flag.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent toDemo = waitForStart(DemoActivity.class);
        // The request carries only the app key from resources as its query.
        assertEquals("appKey=" + app.getString(R.string.promo_app_key), query);
        assertTrue(home.isFinishing());
        assertTrue(isStatusChanged());

        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, toDemo).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(demo.getBinding().tvDescription.getText().toString().startsWith("This app has moved."));
        assertEquals("New version available", demo.getBinding().tvName.getText().toString());
        assertEquals("Get the new version", demo.getBinding().tvNavigate.getText().toString());
        // The logo loads off the main thread; this loop waits up to about three seconds until a
        // bitmap is set.
        for (int i = 0; i < 300 && !(demo.getBinding().ivLogo.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(demo.getBinding().ivLogo.getDrawable() instanceof BitmapDrawable);

        // The navigate button opens the served store page as an ACTION_VIEW intent.
        demo.getBinding().tvNavigate.performClick();
        Intent store = shadowOf(demo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newversion", store.getDataString());

        // Skip returns to home, marking the intent with comeFromDemo, and closes the demo.
        demo.getBinding().tvSkip.performClick();
        Intent toHome = shadowOf(demo).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
        assertTrue(toHome.getBooleanExtra("comeFromDemo", false));
        assertTrue(demo.isFinishing());

        // Home opened from the demo hears the same changed status and stays (the screens that wait
        // for the ad data ask: home, then home again; the demo does not).
        MainActivity again = Robolectric.buildActivity(MainActivity.class, toHome).setup().get();
        waitForAnswers(2);
        assertFalse(again.isFinishing());
        // Drains every screen started so far; none of them may be the demo again.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(next.getComponent() != null && next.getComponent().getClassName().equals(DemoActivity.class.getName()));
        }
    }

    @Test
    public void onlyExactlyTwoLabelsSplitTheButtonText() {
        // Two labels split by ## fill both texts, the first on tvName and the second on
        // tvNavigate, even with a trailing ##. One label fills only tvNavigate. Three labels are
        // left whole on tvNavigate, and tvName stays empty.
        DemoActivity two = demoWithButtonText("Read more##Install##");
        assertEquals("Read more", two.getBinding().tvName.getText().toString());
        assertEquals("Install", two.getBinding().tvNavigate.getText().toString());

        assertEquals("Install", demoWithButtonText("Install").getBinding().tvNavigate.getText().toString());
        DemoActivity three = demoWithButtonText("A##B##C");
        assertEquals("A##B##C", three.getBinding().tvNavigate.getText().toString());
        assertEquals("", three.getBinding().tvName.getText().toString());
    }

    @Test
    public void offlineSplashGoesOnAndOpensTheDemoWhenTheStatusHadChanged() throws Exception {
        // Without online() the network has no internet, so the splash goes on to home without
        // asking the server.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), waitForStart(MainActivity.class).getComponent().getClassName());

        // With the network still offline, the saved ad data and the stored flag make the splash
        // open the demo from stored data. The request count stays 0 across both launches.
        FileStorageKt.saveFile(app, answer);
        AppPref.getInstance().setValue("isStatusChanged", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(DemoActivity.class);
        assertEquals(0, requests.get());
    }

    @Test
    public void failingServerStillCompletesAndKeepsTheLastStatus() throws Exception {
        // With the flag already set and the server answering 500, the splash still reaches home
        // after exactly one request.
        online();
        AppPref.getInstance().setValue("isStatusChanged", true);
        status = 500;
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(MainActivity.class);
        assertEquals(1, requests.get());

        // With the server gone the request cannot connect; the splash still reaches home, and the
        // stored flag stays true.
        server.stop(0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(MainActivity.class);
        assertTrue(isStatusChanged());
    }
}
