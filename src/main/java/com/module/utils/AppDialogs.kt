package com.module.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.module.R

/** Asks the user to rate the app; onRate runs when they agree. */
fun showRateAppDialog(activity: Activity, onRate: () -> Unit) {
    // The negative button has no listener, so Not now only closes the dialog.
    AlertDialog.Builder(activity)
        .setTitle(R.string.rate_app)
        .setMessage(R.string.rate_dialog_message)
        .setPositiveButton(R.string.rate_dialog_rate) { _, _ -> onRate() }
        .setNegativeButton(R.string.dialog_not_now, null)
        .show()
}

/** Offers the ad-free version; onBuy starts the purchase when the user agrees. */
fun showDialogBuyAdFree(activity: Activity, onBuy: () -> Unit) {
    // onBuy runs only from the buy button. Not now or dismissing does nothing.
    AlertDialog.Builder(activity)
        .setTitle(R.string.remove_ads)
        .setMessage(R.string.buy_ad_free_message)
        .setPositiveButton(R.string.buy_ad_free_buy) { _, _ -> onBuy() }
        .setNegativeButton(R.string.dialog_not_now, null)
        .show()
}
