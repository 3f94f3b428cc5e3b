import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * Starts the app under Robolectric the way Android does: the Application from the manifest, then
 * the launcher activity; its timers run and every screen it opens is followed. For each screen it
 * prints the activity and the texts it shows and saves a PNG in target/screens/. With
 * -Dtaps=viewId,viewId=text,... the views with those id names are tapped in turn on the current screen
 * (viewId=text types the text into that field).
 * Run it with: mvn -q -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
    /**
     * Screens land under the working directory, numbered in the order they were saved.
     */
    private final File screens = new File("target/screens");
    private int shot;
    /**
     * The dialog saved last: a dialog is saved once, and taps that miss the activity look for
     * their view in it.
     */
    private Dialog shownDialog;
    /**
     * Every activity opened, oldest first; back() searches it from the newest end.
     */
    private final List<Activity> opened = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // The server is up before the app starts, so the first request finds it, and the finally
        // block stops it even when a step throws.
        StandInServer server = StandInServer.start();
        try {
            screens.mkdirs();
            Application app = RuntimeEnvironment.getApplication();
            // The device is online: its network reaches the internet (here, the stand-in server).
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            // Android creates the manifest's providers before the first activity.
            Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = open(launch);
            current = follow(app, current);
            String taps = System.getProperty("taps", "");
            // An unset property gives one blank entry, which is skipped.
            for (String id : taps.split(",")) {
                if (id.isBlank()) {
                    continue;
                }
                // The limit of 2 keeps later '=' in the text: "amount=1=2" types "1=2".
                String[] step = id.trim().split("=", 2);
                // getIdentifier gives 0 for an unknown name, so the step is reported as not on
                // this screen.
                int viewId = app.getResources().getIdentifier(step[0], "id", app.getPackageName());
                View view = viewId == 0 ? null : current.findViewById(viewId);
                if (view == null && viewId != 0 && shownDialog != null && shownDialog.isShowing()) {
                    view = shownDialog.findViewById(viewId);
                }
                System.out.println("\n>> " + (step.length == 2 ? "type " + step[1] + " into " : "tap ") + step[0]
                        + (view == null ? " (not on this screen)" : ""));
                if (view == null) {
                    continue;
                }
                if (step.length == 2) {
                    ((TextView) view).setText(step[1]);
                } else {
                    view.performClick();
                }
                settle(Duration.ofSeconds(2));
                Activity before = current;
                current = follow(app, current);
                if (current.isFinishing()) {
                    // The screen closed: back to the one below it, as Android does.
                    current = back(current);
                    show(current);
                } else if (current == before) {
                    show(current);
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the screen's timers and follows each activity it starts. */
    private Activity follow(Application app, Activity current) throws Exception {
        // At most ten hops, so screens that keep starting others cannot loop forever; 16 seconds
        // lets splash timers fire.
        for (int i = 0; i < 10; i++) {
            settle(Duration.ofSeconds(16));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                return current;
            }
            // Implicit intents and other packages' screens cannot be built here; they are printed,
            // and the next started activity is checked.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                // Another app's screen (share sheet, store, permission dialog): shown as the intent.
                System.out.println("\n>> opens outside the app: " + next);
                continue;
            }
            current = open(next);
        }
        return current;
    }

    /** The topmost screen still open below the given one. */
    private Activity back(Activity closed) {
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity activity = opened.get(i);
            if (activity != closed && !activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        // With no other open screen the given one comes back; back(null) gives the newest open
        // screen.
        return closed;
    }

    private Activity open(Intent intent) throws Exception {
        // Needs an explicit component, which the launch intent and follow()'s check provide.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        opened.add(activity);
        // Half a second for the first layout and posted work before the screenshot.
        settle(Duration.ofMillis(500));
        show(activity);
        return activity;
    }

    private void settle(Duration time) throws InterruptedException {
        // The first second passes frame by frame, as on a screen, so that animations such as the
        // drawer's slide run, and work on other threads (images, requests) has real time to answer;
        // the rest of the time passes at once.
        Activity top = back(null);
        long left = time.toMillis();
        // Frames run only once the window is laid out (width above 0): at most 20 frames of 50 ms,
        // one second of looper time.
        for (int frame = 0; frame < 20 && left > 0 && top != null && top.getWindow().getDecorView().getWidth() > 0; frame++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            left -= 50;
            View decor = top.getWindow().getDecorView();
            // Drawing each frame is what advances animations between the looper steps.
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        // The rest at once: for 16 s, 20 frames use 1000 ms and 15000 ms pass here; with no
        // frames, the whole time.
        ShadowLooper.idleMainLooper(Math.max(left, 0), java.util.concurrent.TimeUnit.MILLISECONDS);
        // Tasks posted by tasks run on later rounds; 20 rounds bound a looper that never goes
        // idle.
        for (int i = 0; i < 20 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void show(Activity activity) throws Exception {
        save(activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""),
                activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is saved only when it is showing and has not been saved already.
        if (dialog != null && dialog.isShowing() && dialog != shownDialog) {
            shownDialog = dialog;
            save("dialog over " + activity.getClass().getSimpleName(), dialog.getWindow().getDecorView());
        }
    }

    private void save(String title, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("\n== " + title);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        // createBitmap throws for a zero size, so an unlaid-out view still gives a 1×1 image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Non-word runs become "_": the 3rd save of "dialog over MainActivity" is
        // "03-dialog_over_MainActivity.png".
        File file = new File(screens, String.format("%02d-%s.png", ++shot, title.replaceAll("\\W+", "_")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   [screen saved: " + file.getPath() + "]");
    }

    private static void collect(View view, List<String> texts) {
        // Anything not VISIBLE, INVISIBLE included, hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            // An empty field lists its hint instead, marked "(hint)".
            if ((shown == null || shown.length() == 0) && view instanceof EditText) {
                shown = text.getHint() == null ? "" : "(hint) " + text.getHint();
            }
            // Text that is only whitespace is left out.
            if (shown != null && shown.toString().trim().length() > 0) {
                texts.add(shown.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
