/*
 * Builds and posts one notification per call. On API 26 and up it creates the channel on each
 * call, which for an existing channel id keeps that channel's importance. Tapping opens the given
 * intent and removes the notification.
 */
package app.dialogs

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.privitra.numbertoword.R
import com.privitra.numbertoword.activities.SplashActivity

/**
 * Notification helpers: the reminder worker and the push service post through them.
 */
object NotificationUtils {

    /** Posts a notification on [channelId] (created on API 26+) that opens [intent] when tapped. */
    @JvmStatic
    fun showNotification(context: Context, channelId: String, notificationId: Int, title: String, message: String, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // notificationId doubles as the request code, so notifications with different ids keep
        // separate intents, while FLAG_UPDATE_CURRENT refreshes the extras for a reused id.
        val contentIntent = PendingIntent.getActivity(
            context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_app)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the notification already shown.
        manager.notify(notificationId, notification)
    }

    /** Opens the app at its splash screen. */
    @JvmStatic
    fun getNotificationIntent(context: Context): Intent =
        Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
}
