package app.listener

/** Hears the deposit slip's copy actions: a text to show, or the result copied. */
interface OnCopyTextListener {
    /**
     * onCopyClicked carries no text, so the listener must already hold the result it copies.
     */
    fun onCopyText(textForText: String)

    fun onCopyClicked()
}
