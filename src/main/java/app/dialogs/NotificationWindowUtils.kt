package app.dialogs

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The app's notification window opens every day at WINDOW_START_HOUR (local time); the 12-hour
 * reminder started then comes in the morning and in the evening.
 */
object NotificationWindowUtils {
    private const val WINDOW_START_HOUR = 9

    /** Whole minutes from [now] until the window next opens: 0 at its opening, under a day otherwise. */
    @JvmStatic
    @JvmOverloads
    fun getMinutesUntilWindow(now: Calendar = Calendar.getInstance()): Long {
        val start = now.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, WINDOW_START_HOUR)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        // before() is strict, so exactly 9:00:00.000 gives 0. At 9:00:30, the next day is used: 23
        // h 59 min 30 s, truncated to 1439.
        if (start.before(now)) {
            start.add(Calendar.DAY_OF_MONTH, 1)
        }
        // toMinutes truncates. On daylight-saving change days the result can be off by an hour
        // from wall-clock time.
        return TimeUnit.MILLISECONDS.toMinutes(start.timeInMillis - now.timeInMillis)
    }
}
