package app.listener

import com.privitra.numbertoword.datalayers.model.DataOfJsonModel

/** Edit chosen from a row's menu; filteredList is the list the adapter shows. */
interface OnEditRequestListener {
    /**
     * Find the record by id, not by position, since filteredList may hold fewer rows than the full
     * list.
     */
    fun onEditRequested(id: Long, filteredList: ArrayList<DataOfJsonModel>)
}
