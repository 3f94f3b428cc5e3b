package app.listener

/** Hears the text the deposit slip's result dialog shares. */
interface OnShareClickListener {
    /**
     * contentToShare is the complete text to share, built by the dialog.
     */
    fun onShareClick(contentToShare: String)
}
