package app.listener

import com.privitra.numbertoword.datalayers.model.DataOfJsonModel

/** Delete chosen from a row's menu; filteredList is the list the adapter shows. */
interface OnDeleteRequestListener {
    /**
     * id names the record, so it stays valid when filtering changes row positions.
     */
    fun onDeleteRequested(id: Long, filteredList: ArrayList<DataOfJsonModel>)
}
