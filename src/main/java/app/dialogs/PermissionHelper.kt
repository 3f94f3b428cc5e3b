/*
 * Checks and requests runtime permissions over whole arrays and shows a retry or cancel dialog.
 * The last dialog shown is kept in a static field so dismissDialog can close it from elsewhere.
 */
package app.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.privitra.numbertoword.R

/**
 * Runtime permission checks and requests, and the rationale dialog shown after a denial.
 */
object PermissionHelper {

    private var dialog: AlertDialog? = null

    @JvmStatic
    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /** True while the system will still show its request dialog for one of these permissions. */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    @JvmStatic
    fun showPermissionDialog(
        activity: Activity,
        title: String,
        message: String,
        onRetry: (View) -> Unit,
        onCancel: (View) -> Unit
    ) {
        // Not cancelable, so back and outside taps do nothing and only the two buttons close the
        // dialog.
        val shown = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry, null)
            .setNegativeButton(R.string.cancel, null)
            .show()
        val retry = shown.getButton(DialogInterface.BUTTON_POSITIVE)
        val cancel = shown.getButton(DialogInterface.BUTTON_NEGATIVE)
        // These listeners replace the buttons' default close handling, so each one dismisses the
        // dialog itself before running its callback with the clicked view.
        retry.setOnClickListener { shown.dismiss(); onRetry(it) }
        cancel.setOnClickListener { shown.dismiss(); onCancel(it) }
        dialog = shown
    }

    @JvmStatic
    fun dismissDialog() {
        // Dismisses only a showing dialog, then always drops the reference.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
