package app.listener

import com.privitra.numbertoword.datalayers.model.DataOfJsonModel

/** Taps on a row of the personal-details list; positions index the list the adapter shows. */
interface OnSelectionListener {
    /**
     * Only onItemSelected gets filteredList. The other two give a position alone, against the list
     * shown now.
     */
    fun onItemSelected(position: Int, filteredList: ArrayList<DataOfJsonModel>)

    fun onItemLongSelected(position: Int)

    fun onSelectionChanged(position: Int)
}
