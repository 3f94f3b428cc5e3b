package com.common.module.utils

import android.content.Context

/** Width of the device window in pixels, read once at start; dialogs size themselves from it. */
var SCREEN_WIDTH = 0

/**
 * SCREEN_WIDTH stays 0 until this runs, so call it before any dialog sizes itself.
 */
fun setBaseWindowDimensions(context: Context) {
    val metrics = context.resources.displayMetrics
    SCREEN_WIDTH = metrics.widthPixels
}
