/*
 * Worker that posts a fixed reminder built from the app name and a description string. It uses a
 * channel id separate from push messages and posts nothing when REMOVE_ADS_KEY is true.
 */
package com.privitra.numbertoword.notification.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privitra.numbertoword.R
import com.privitra.numbertoword.application.BaseApplication
import com.common.module.storage.AppPref
import app.dialogs.NotificationUtils

class NotificationWorkManager(
    val context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val channelId = "${context.packageName}ANDROID"
        val intent = NotificationUtils.getNotificationIntent(context)
        val title = context.resources.getString(R.string.app_name)
        val message = context.resources.getString(R.string.notification_description)

        val isRemoveAds = AppPref.getInstance().getSharedPreferences()
            .getBoolean("REMOVE_ADS_KEY", false)

        if (!isRemoveAds) {
            NotificationUtils.showNotification(
                context,
                channelId,
                (applicationContext as BaseApplication).generateUniqueId(),
                title,
                message,
                intent
            )
        }

        // Reports success even when nothing was posted, so WorkManager does not retry.
        return Result.success()
    }
}
