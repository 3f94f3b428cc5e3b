package app.listener

/** The name confirmed in the save dialog of the personal-details form. */
interface OnSavePersonalListener {
    /**
     * Called only once the user confirms. addName is the name stored with the record.
     */
    fun saveToDatabase(addName: String)
}
