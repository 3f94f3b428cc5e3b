/*
 * A worker that, from doWork, registers NotificationWorkManager with WorkManager as unique
 * periodic work named after that class. It then reports success without waiting for the scheduled
 * work to run.
 */
package com.privitra.numbertoword.notification.workmanager;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the notification work to repeat every 12 hours while connected
 */
public final class NotificationWorkStart extends Worker {
    public NotificationWorkStart(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override
    public Result doWork() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest
                .Builder(NotificationWorkManager.class, 12, TimeUnit.HOURS)
                .addTag(NotificationWorkManager.class.getName())
                .setConstraints(constraints)
                .build();
        WorkManager instance = WorkManager.getInstance(getApplicationContext());
        // KEEP means that if work under this name is already enqueued, the existing schedule stays
        // and this request is dropped. Running this worker again therefore does not reset the
        // 12-hour period.
        instance.enqueueUniquePeriodicWork(NotificationWorkManager.class.getName(), ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
        // Success is returned once the request is enqueued; the notification work itself runs
        // later on its own schedule.
        return Result.success();
    }
}
