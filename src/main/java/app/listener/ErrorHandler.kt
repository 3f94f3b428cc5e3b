package app.listener

/** A message for the user about a field left blank. */
interface ErrorHandler {
    /**
     * The message is non-null and is shown as given.
     */
    fun showError(message: String)
}
