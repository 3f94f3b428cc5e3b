/*
 * Drives the app's start-up screens under Robolectric, with no device. Each test builds activities
 * with Robolectric's builders and moves the main looper's virtual clock forward with advance, so
 * the splash timer and posted callbacks run. It then reads from the shadows which activity was
 * started next. The startup providers are registered before every test. Each
 * getNextStartedActivity call takes one queued intent, so a later null shows that nothing more was
 * started.
 */
package com.privitra.numbertoword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;

import androidx.startup.InitializationProvider;

import org.robolectric.RuntimeEnvironment;

import com.privitra.numbertoword.activities.ExitScreenActivity;
import com.privitra.numbertoword.activities.MainActivity;
import com.privitra.numbertoword.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launcher opens the splash, its timer opens home, back on home opens the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Android creates the manifest's startup provider (WorkManager, process lifecycle) at launch. */
    @Before
    public void startProviders() {
        // Registers the provider under the package name plus ".androidx-startup", so a lookup by
        // that authority reaches it.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    private SplashActivity launch() {
        // Taking the launcher intent from the package manager checks the manifest's launcher entry
        // instead of assuming the splash is the entry point.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume before the test continues.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static void advance(long millis) {
        // Runs every main-looper task due within the given virtual time; no real time passes.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Lets a second of frames pass; the drawer slides only as frames are drawn. */
    private static void drawFrames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // An off-screen bitmap the size of the decor view receives each frame; 20 frames of 50 ms
        // make up the one second.
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            advance(50);
            decor.draw(new Canvas(frame));
        }
    }

    @Test
    public void splashOpensHomeAndBackLeadsToTheExitScreen() {
        SplashActivity splash = launch();
        advance(100);
        assertEquals(app.getString(R.string.version) + "1.0.0", splash.getBinding().tvAppVersion.getText().toString());

        // Together with the earlier 100 ms this puts the clock at 3600 ms, past the point where
        // splashWaitsItsDelayAndOpensHomeOnlyOnce still sees nothing started at 2500 ms.
        advance(3500);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        main.getOnBackPressedDispatcher().onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitScreenActivity.class.getName(), exit.getComponent().getClassName());
        // Back on home starts the exit screen but leaves home running underneath it.
        assertFalse(main.isFinishing());

        ExitScreenActivity exitScreen = Robolectric.buildActivity(ExitScreenActivity.class, exit).setup().get();
        exitScreen.getOnBackPressedDispatcher().onBackPressed();
        // Back alone does not close the exit screen; only the yes button finishes it.
        assertFalse(exitScreen.isFinishing());
        exitScreen.getBinding().yesExitScreen.performClick();
        assertTrue(exitScreen.isFinishing());
    }

    @Test
    public void splashWaitsItsDelayAndOpensHomeOnlyOnce() {
        launch();
        advance(2500);
        assertNull(shadowOf(app).getNextStartedActivity());
        // From 2500 ms to 18500 ms exactly one home intent is queued, so the timer fires once
        // however long the clock runs.
        advance(16000);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backFromAppSettingsAfterADeniedPermissionGoesOn() {
        SplashActivity splash = launch();
        advance(100);
        // Request code 101 with a denied notification permission stands for the user refusing the
        // prompt; the dialog's positive button then opens the app details settings for a result.
        splash.onRequestPermissionsResult(101, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // Coming back from settings with a cancelled result still moves on to home.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeInstallGoesOnAsSoonAsTheAdsFail() {
        // With the Play Store as installer, home opens within 1000 ms, and 16 seconds later no
        // second home intent appears, so the splash timer does not open it again.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        launch();
        advance(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        advance(16000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings icon opens the start drawer; frames are drawn so its slide finishes before
        // the check.
        main.getBinding().mainToolbar.ivSettings.performClick();
        drawFrames(main);
        assertTrue(main.getBinding().rootLayout.isDrawerOpen(Gravity.START));
        main.getOnBackPressedDispatcher().onBackPressed();
        drawFrames(main);
        // isDrawerVisible must be false, so the drawer has slid fully away, not merely begun
        // closing.
        assertFalse(main.getBinding().rootLayout.isDrawerVisible(Gravity.START));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
