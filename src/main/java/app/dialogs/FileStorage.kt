package app.dialogs

import android.content.Context
import java.io.File

/** The promo server's last answer, kept in the app's files for the demo screen. */
private const val SAVED_FILE_NAME = "ad_data.json"

/**
 * writeText replaces the whole file in UTF-8 each time, so only the last text is kept.
 */
fun saveFile(context: Context, text: String) {
    File(context.filesDir, SAVED_FILE_NAME).writeText(text)
}

/**
 * Throws FileNotFoundException if saveFile has never run.
 */
fun readSavedFile(context: Context): String = File(context.filesDir, SAVED_FILE_NAME).readText()
