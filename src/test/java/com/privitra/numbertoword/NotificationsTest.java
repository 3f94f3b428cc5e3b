/*
 * Checks the app's notifications under Robolectric. The reminder worker and the push service each
 * post on their own channel, and nothing is posted once billing marks ads as removed. The home
 * screen schedules a start job that enqueues the reminder as unique work, and the wait until the
 * notification window opens is counted in minutes. Workers are built with hand-made parameters and
 * their doWork is called directly on the test thread. Billing state, set through a static call, is
 * put back to UNPAID after each test.
 */
package com.privitra.numbertoword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.messaging.RemoteMessage;
import com.privitra.numbertoword.activities.BaseActivity;
import com.privitra.numbertoword.activities.ExitScreenActivity;
import com.privitra.numbertoword.activities.MainActivity;
import com.privitra.numbertoword.notification.push.service.FCMIntentService;
import com.privitra.numbertoword.notification.workmanager.NotificationWorkManager;
import com.privitra.numbertoword.notification.workmanager.NotificationWorkStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.dialogs.NotificationWindowUtils;
import billing.PlayBilling;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow notification manager records every posted notification, so tests can read them
     * back.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @After
    public void resetBilling() {
        // The purchased test changes billing state through a static call. Resetting it here keeps
        // the change from reaching later tests.
        PlayBilling.setStateForTest(PlayBilling.State.UNPAID);
    }

    /** Parameters as WorkManager hands them to a worker it runs. */
    private static WorkerParameters params() {
        // A random id, empty input, no tags, run attempt 0, and an executor that runs each task at
        // once on the calling thread. The trailing nulls leave the other services unset.
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
    }

    private static RemoteMessage push(String title, String body) {
        // These keys give the message a notification part with this title and body. A bundle
        // without them is a data-only message.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.title", title);
        bundle.putString("gcm.notification.body", body);
        return new RemoteMessage(bundle);
    }

    /** The notification posted on the app's channel with this suffix ("ANDROID" or "PUSH"). */
    private Notification posted(String channelSuffix) {
        // Channel ids are the package name plus a suffix. The first match is returned, and the
        // test fails if none is found.
        for (Notification notification : notifications.getAllNotifications()) {
            if (notification.getChannelId().equals(app.getPackageName() + channelSuffix)) {
                return notification;
            }
        }
        throw new AssertionError("nothing posted on " + channelSuffix);
    }

    private void runReminderAndPush() {
        // Runs both notification sources without asserting, for the purchased test to check the
        // total.
        new NotificationWorkManager(app, params()).doWork();
        Robolectric.setupService(FCMIntentService.class).onMessageReceived(push("Rates updated", "New currency rates are in."));
    }

    @Test
    public void reminderAndPushPostTheirNotifications() {
        // doWork posts before it returns, so the reminder can be read straight after.
        new NotificationWorkManager(app, params()).doWork();
        Notification reminder = posted("ANDROID");
        assertEquals(app.getString(R.string.app_name), reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.notification_description), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        FCMIntentService service = Robolectric.setupService(FCMIntentService.class);
        service.onMessageReceived(push("Rates updated", "New currency rates are in."));
        Notification pushed = posted("PUSH");
        assertEquals("Rates updated", pushed.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New currency rates are in.", pushed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        int posted = notifications.size();
        // An empty bundle has no notification part, so the posted count must not change.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals("a data-only message shows nothing", posted, notifications.size());
    }

    @Test
    public void nothingIsPostedOnceAdsAreRemoved() throws Exception {
        PlayBilling.setStateForTest(PlayBilling.State.PURCHASED);
        ExitScreenActivity screen = Robolectric.buildActivity(ExitScreenActivity.class).setup().get();
        // Reflection reaches the private verifyPurchases on BaseActivity. With state PURCHASED, it
        // stores REMOVE_ADS_KEY as true in the app preferences.
        Method verify = BaseActivity.class.getDeclaredMethod("verifyPurchases");
        verify.setAccessible(true);
        verify.invoke(screen);
        assertTrue(com.common.module.storage.AppPref.getInstance().getSharedPreferences().getBoolean("REMOVE_ADS_KEY", false));

        runReminderAndPush();
        // With that flag stored, neither the reminder nor the push posts anything.
        assertEquals(0, notifications.size());
    }

    /**
     * As work-testing's WorkManagerTestInitHelper would: a fresh WorkManager on an in-memory
     * database, running its tasks at once (the app's comes from the manifest's startup provider).
     */
    private static void useTestWorkManager(Context context) {
        // Runnable::run for both executors makes enqueued work and its database writes happen on
        // the calling thread, so the get() calls below return at once.
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate makes WorkManager.getInstance return this instance.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    @Test
    public void homeScreenSchedulesTheStartThatEnqueuesTheReminderOnce() throws Exception {
        // Must come before the activity starts, so that the start job lands in the test instance.
        useTestWorkManager(app);
        Robolectric.buildActivity(MainActivity.class).setup();
        WorkManager workManager = WorkManager.getInstance(app);
        // The start request is tagged with its class name. Exactly one exists after the home
        // screen opens, and the reminder is not yet enqueued.
        List<WorkInfo> start = workManager.getWorkInfosByTag(NotificationWorkStart.class.getName()).get();
        assertEquals(1, start.size());
        String name = NotificationWorkManager.class.getName();
        assertEquals(0, workManager.getWorkInfosForUniqueWork(name).get().size());

        // It waits for the notification window, then (run as WorkManager would) enqueues the reminder.
        long delay = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                .getWorkSpec(start.get(0).getId().toString()).initialDelay;
        // The stored initial delay is compared in whole minutes, with one minute of slack for time
        // passing between scheduling and this check.
        assertEquals(NotificationWindowUtils.getMinutesUntilWindow(), TimeUnit.MILLISECONDS.toMinutes(delay), 1);
        new NotificationWorkStart(app, params()).doWork();
        List<WorkInfo> first = workManager.getWorkInfosForUniqueWork(name).get();
        assertEquals(1, first.size());
        // The reminder is unique work named after its class and also tagged with that name.
        assertTrue(first.get(0).getTags().contains(name));

        // A second run enqueues under the same unique name again.
        new NotificationWorkStart(app, params()).doWork();
        List<WorkInfo> second = workManager.getWorkInfosForUniqueWork(name).get();
        assertEquals(1, second.size());
        assertEquals("KEEP leaves the first request in place", first.get(0).getId(), second.get(0).getId());
    }

    private static long minutesAt(int hour, int minute) {
        // The hour and minute are set on a fixed day, with seconds and milliseconds zeroed, so the
        // result is an exact minute count.
        Calendar now = Calendar.getInstance();
        now.set(2026, Calendar.MARCH, 3, hour, minute, 0);
        now.set(Calendar.MILLISECOND, 0);
        return NotificationWindowUtils.getMinutesUntilWindow(now);
    }

    @Test
    public void minutesUntilTheWindowOpens() {
        // The window opens at 9:00. 8:30 gives 30, 9:00 itself gives 0, 9:01 gives 1439 until the
        // next 9:00, and 21:00 gives 720.
        assertEquals(30, minutesAt(8, 30));
        assertEquals(0, minutesAt(9, 0));
        assertEquals("just past the opening waits for the next day", 24 * 60 - 1, minutesAt(9, 1));
        assertEquals(12 * 60, minutesAt(21, 0));
    }
}
