/*
 * Turns incoming Firebase messages that carry a notification payload into local notifications that
 * open the splash screen. onMessageReceived stores the channel id and a notification id in fields,
 * then calls sendOtherNotification, which reads them, so they must be set first. Nothing is shown
 * when the stored REMOVE_ADS_KEY flag is true or when the title or body is missing.
 */
package com.privitra.numbertoword.notification.push.service

import android.content.Intent
import com.privitra.numbertoword.activities.SplashActivity
import com.privitra.numbertoword.application.BaseApplication
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.dialogs.NotificationUtils
import java.util.Date
import java.util.Random

class FCMIntentService : FirebaseMessagingService() {
    private var channelId: String? = null
    private var NOTIFICATION_ID = 0

    private fun sendOtherNotification(message: RemoteMessage) {
        val notification = message.notification ?: return

        val title = notification.title
        val body = notification.body

        // Starts as true, so if canOpenSplash throws, the notification still opens the splash
        // screen.
        var isSplashShown = true
        try {
            isSplashShown = BaseApplication.canOpenSplash()
        } catch (e: ExceptionInInitializerError) {
            e.printStackTrace()
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val intent: Intent? = if (isSplashShown) {
            Intent(applicationContext, SplashActivity::class.java)
        } else {
            null
        }
        // When the splash screen may not be opened, an empty Intent is passed instead.
        val contentIntent = intent ?: Intent()

        val isRemoveAds = AppPref.getInstance().getSharedPreferences()
            .getBoolean("REMOVE_ADS_KEY", false)

        if (!isRemoveAds && channelId != null && title != null && body != null) {
            NotificationUtils.showNotification(
                this,
                channelId!!,
                NOTIFICATION_ID,
                title,
                body,
                contentIntent
            )
        }

    }

    override fun onMessageReceived(message: RemoteMessage) {
        channelId = "${packageName}PUSH"
        // Seconds since the epoch, taken modulo Int.MAX_VALUE, always fit an Int; for example,
        // 1700000000000 ms gives 1700000000. Two messages in the same second share an id, so the
        // later one replaces the earlier. The fallback id is a random number from 10 to 9008.
        NOTIFICATION_ID = try {
            (Date().time / 1000L % Int.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            Random().nextInt(8999) + 10
        }

        sendOtherNotification(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
