package app.listener

/** A new name confirmed in the rename dialog. */
interface OnUpdateNameListener {
    /**
     * id picks the record, and updatedName replaces its name in full.
     */
    fun updateName(id: Long, updatedName: String)
}
