package app.listener

import android.widget.PopupWindow

/** Receives a row's popup menu before it is shown, so its owner can dismiss it later. */
interface OnRemoveListener {
    /**
     * The popup is not showing yet when this runs. The owner keeps the reference to dismiss it
     * later.
     */
    fun onPopupCreated(popupWindow: PopupWindow)
}
