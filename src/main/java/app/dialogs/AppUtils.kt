package app.dialogs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.privitra.numbertoword.R
import com.privitra.numbertoword.activities.BaseActivity

/**
 * App-wide helpers: connectivity, install source, window and keyboard handling, store and share.
 */
object AppUtils {

    /**
     * Installer package name reported for Play Store installs.
     */
    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No capabilities, for instance with no active network, means false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // This checks only that the network claims internet access, not that the access was
        // validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** True when the Play Store installed this app; ads and purchases are offered only then. */
    @JvmStatic
    fun isInstalledFromPlayStore(context: Context): Boolean {
        val installer = try {
            // From API 30, install source info replaces the deprecated installer-name call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // No install record (sideloaded or a test host): not the store.
            null
        }
        // A null installer never matches, so unknown sources count as not the store.
        return installer == PLAY_STORE_PACKAGE
    }

    /** Colours the status bar like the toolbar and keeps the toolbar below it. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, window: Window, toolbar: View?) {
        // statusBarColor takes effect only while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, R.color.enable_view)
        toolbar?.fitsSystemWindows = true
    }

    /** Opens this app's system settings page, for permissions the user denied for good. */
    @JvmStatic
    fun openAppSettings(activity: Activity, requestCode: Int) {
        // Marked before leaving the app, as the store and share actions below also do.
        BaseActivity.setExternalScreenOpen(true)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        // The caller gets the return from settings under requestCode.
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View?) {
        // An explicit view wins, then the focused view; with neither there is nothing to hide.
        val target = view ?: activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(target.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity, view: View) {
        // Focus comes first because showSoftInput acts on the focused view.
        view.requestFocus()
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Opens this app's store page: the store app when present, else the web page. */
    @JvmStatic
    fun rateApp(context: Context) {
        BaseActivity.setExternalScreenOpen(true)
        // The market scheme is handled by a store app; without one the app_link web address plus
        // package name is opened instead.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_link) + context.packageName))
            )
        }
    }

    /** The store page is where updates come from, so it is also the update action. */
    @JvmStatic
    fun openAppStore(context: Context) = rateApp(context)

    /** Sends the message with this app's store link through the system share sheet. */
    @JvmStatic
    fun shareApp(context: Context, message: String) {
        BaseActivity.setExternalScreenOpen(true)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            // The text is the message, a newline, then the store link.
            putExtra(Intent.EXTRA_TEXT, message + "\n" + context.getString(R.string.app_link) + context.packageName)
        }
        // The chooser is shown every time, even when only one app can share.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)))
    }
}
