package app.listener

/** Rename chosen from a row's menu: the record's id and its current name. */
interface OnRenameListener {
    /**
     * name is the current name, so the rename dialog can start from it.
     */
    fun onRename(id: Long, name: String)
}
