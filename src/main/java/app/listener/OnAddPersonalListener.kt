package app.listener

/** A field name confirmed in the add-field dialog. */
interface OnAddPersonalListener {
    /**
     * The name is a non-null String. This type does not rule out an empty name.
     */
    fun onFieldAdded(addField: String)
}
