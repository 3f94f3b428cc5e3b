package app.listener

/** Hears the denomination typed in the deposit slip's extra-note dialog. */
interface OnAddFieldListener {
    /**
     * The denomination arrives as a String, so the listener does any number parsing.
     */
    fun onAddField(addNotes: String)
}
