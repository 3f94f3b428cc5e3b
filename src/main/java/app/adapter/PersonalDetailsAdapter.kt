/*
 * Lists saved records by name and account name, with a search filter, a selection mode and a popup
 * menu on each row for edit, delete and rename. Data arrives through updateList, which stores the
 * list and a copy; filterList later rebuilds and reorders that copy, and each bound row reads from
 * it. Row taps and long presses go to OnSelectionListener with the row position. The popup icon
 * opens a PopupWindow whose three entries forward the record's id to their listeners and then
 * close the window. setSelectionMode switches whether the popup icon is shown and rebinds all
 * rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogPopupWindowBinding
import app.binding.ItemListPersonalDetailsBinding
import com.privitra.numbertoword.datalayers.model.DataOfJsonModel
import com.module.R
import app.listener.OnDeleteRequestListener
import app.listener.OnEditRequestListener
import app.listener.OnRemoveListener
import app.listener.OnRenameListener
import app.listener.OnSelectionListener
import java.util.Locale

class PersonalDetailsAdapter(private val context: Context,
                             private val selectionListener: OnSelectionListener,
                             private val renameListener: OnRenameListener,
                             private val removeListener: OnRemoveListener,
                             private val deleteListener: OnDeleteRequestListener,
                             private val editListener: OnEditRequestListener
) : RecyclerView.Adapter<PersonalDetailsAdapter.DataItemHolder>(){
    /**
     * This holds the list passed to updateList itself. filteredList is a separate copy.
     */
    private var dataList: ArrayList<DataOfJsonModel> = ArrayList()
    private var isSelectMode = false
    /**
     * Every index the adapter hands out, from getItemCount, onBindViewHolder or the click
     * handlers, refers to this list, not to dataList.
     */
    private var filteredList: ArrayList<DataOfJsonModel> = ArrayList()

    class DataItemHolder(val binding: ItemListPersonalDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    fun filterList(query: String) {
        filteredList.clear()
        if (query.isEmpty()) {
            filteredList.addAll(dataList)
        } else {
            // Both cases of the query's first character are taken in the default locale.
            // compareModels matches a name's first character against them by exact string
            // equality.
            val firstCharUpper = query[0].toString().uppercase(Locale.getDefault())
            val firstCharLower = query[0].toString().lowercase(Locale.getDefault())

            val matchingHotels = dataList.filter {
                it.name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
            }

            filteredList.addAll(matchingHotels)

            // Names starting with the upper-case form come first, then names starting with the
            // lower-case form, then the rest, and each group is alphabetical ignoring case. With
            // the query "ra", the matches "Kiran", "rahul" and "Ravi" end up as "Ravi", "rahul",
            // "Kiran".
            filteredList.sortWith(Comparator { a, b ->
               compareModels(firstCharUpper, firstCharLower, a, b)
            })
        }
        notifyDataSetChanged()
    }

    // Names starting with the query's first letter come first, the upper-case form before the lower-case one.
    private fun compareModels(firstCharUpper: String, firstCharLower: String, a: DataOfJsonModel, b: DataOfJsonModel): Int {
        val hotelNameAFirstLetter = a.name.firstOrNull()?.toString() ?: ""
        val hotelNameBFirstLetter = b.name.firstOrNull()?.toString() ?: ""

        val isFirstCharUpperA = hotelNameAFirstLetter == firstCharUpper
        val isFirstCharUpperB = hotelNameBFirstLetter == firstCharUpper
        val isFirstCharLowerA = hotelNameAFirstLetter == firstCharLower
        val isFirstCharLowerB = hotelNameBFirstLetter == firstCharLower

        if (isFirstCharUpperA && !isFirstCharUpperB) return -1
        else if (isFirstCharUpperB && !isFirstCharUpperA) return 1

        if (isFirstCharLowerA && !isFirstCharLowerB) return -1
        else if (isFirstCharLowerB && !isFirstCharLowerA) return 1

        return a.name.compareTo(b.name, ignoreCase = true)
    }



    override fun getItemCount(): Int {
        return filteredList.size
    }
    /**
     * onBindViewHolder reads isSelectMode for every row, so each change rebinds the whole list.
     */
    fun setSelectionMode(selectMode: Boolean) {
        isSelectMode = selectMode
        notifyDataSetChanged()
    }

    fun updateList(lstDisplayListOfData: ArrayList<DataOfJsonModel>) {
        // The new copy drops any filter that was active. Later filterList calls search whatever
        // the caller's list holds at that moment.
        this.dataList = lstDisplayListOfData
        this.filteredList = ArrayList(lstDisplayListOfData) // Initialize filteredList with the same data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataItemHolder, position: Int) {
        val item = filteredList[position]
        if (isSelectMode) {
            holder.binding.popUpIcon.visibility = View.GONE
            if (item.isFlag) {
                holder.binding.selectList.visibility = View.VISIBLE
            } else {
                holder.binding.deselectList.visibility = View.VISIBLE
            }
        } else {
            holder.binding.popUpIcon.visibility = View.VISIBLE
            holder.binding.selectList.visibility = View.GONE
            holder.binding.deselectList.visibility = View.GONE
        }

        // isFlag picks the background and which of selectList and deselectList shows. Each branch
        // sets both views because a recycled holder keeps the visibility of its previous row. This
        // block runs after the mode block, so it sets those two views in either mode.
        if (item.isFlag) {
            holder.binding.rlMainContent.setBackgroundResource(com.privitra.numbertoword.R.drawable.drawable_select_list_personaldetails)
            holder.binding.selectList.visibility = View.VISIBLE
            holder.binding.deselectList.visibility = View.GONE
        } else {
            holder.binding.rlMainContent.setBackgroundResource(com.privitra.numbertoword.R.drawable.drawable_deselect_list_personaldetails)
            holder.binding.selectList.visibility = View.GONE
            holder.binding.deselectList.visibility = View.VISIBLE
        }

        with(holder.binding) {
            tvNameOfList.text = item.name
            tvResultOfAccount.text = item.accountName
        }

        // The click reports the bind-time position together with filteredList, so the listener can
        // index that same list. onItemSelected is called before onSelectionChanged.
        holder.itemView.setOnClickListener { onItemClick(this, position, it) }
        // onItemLongClick returns true, which consumes the long press, so no plain click follows
        // it.
        holder.itemView.setOnLongClickListener { onItemLongClick(this, position, it) }
        holder.binding.popUpIcon.setOnClickListener { onPopupIconClick(this, holder, item, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataItemHolder {
        val binding = ItemListPersonalDetailsBinding.inflate(LayoutInflater.from(context), parent, false)
        return DataItemHolder(binding)
    }


    private fun showPopup(view: AppCompatImageView, position: Int, item: DataOfJsonModel, context: Context, listener: OnRemoveListener, dummyTextLayout: RelativeLayout) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogPopupWindowBinding.inflate(inflater)
        val popupWindow = PopupWindow(binding.root, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        listener.onPopupCreated(popupWindow)
        popupWindow.isFocusable = true

        val dummyTextHeight = dummyTextLayout.height
        val popupHeight = context.resources.getDimensionPixelSize(R.dimen.popup_desired_height)
        val popupWidth = context.resources.getDimensionPixelSize(R.dimen.popup_desired_width)
        // The popup hangs off llDummyTextView, shifted left by its own width. Row 0 opens just
        // below the anchor. Other rows use a y offset of minus the anchor height plus the popup
        // height: an anchor of 40px and a popup of 200px give -240, which puts the popup's top
        // 200px above the anchor's top.
        val totalHeight = dummyTextHeight + popupHeight
        if (position == 0) {
            popupWindow.showAsDropDown(dummyTextLayout, -popupWidth, 0, 0)
        } else {
            popupWindow.showAsDropDown(dummyTextLayout, -popupWidth, -totalHeight, 0)
        }
        // Each menu entry forwards the record to its listener and then dismisses the popup.
        binding.llEdit.setOnClickListener { onEditClick(this, item, popupWindow, it) }
        binding.llDelete.setOnClickListener { onDeleteClick(this, item, popupWindow, it) }
        binding.llRename.setOnClickListener { onRenameClick(this, item, popupWindow, it) }
    }


    private fun onItemClick(adapter: PersonalDetailsAdapter, position: Int, it: View?) {
        selectionListener.onItemSelected(position, adapter.filteredList)
        selectionListener.onSelectionChanged(position)
    }

    private fun onItemLongClick(adapter: PersonalDetailsAdapter, position: Int, it: View?): Boolean {
        selectionListener.onItemLongSelected(position)
        selectionListener.onSelectionChanged(position)
        return true
    }

    private fun onPopupIconClick(
        adapter: PersonalDetailsAdapter, holder: DataItemHolder,
        item: DataOfJsonModel, it: View?
    ) {
        with(holder) {
            // adapterPosition is read at tap time, unlike the bind-time position used by row
            // clicks, and it decides whether the popup opens below or above the anchor.
            adapter.showPopup(binding.popUpIcon, adapterPosition, item, context, adapter.removeListener, binding.llDummyTextView)
        }
    }

    private fun onRenameClick(adapter: PersonalDetailsAdapter, item: DataOfJsonModel, popupWindow: PopupWindow, it: View?) {
        adapter.renameListener.onRename(item.id, item.name)
        popupWindow.dismiss()
    }

    private fun onDeleteClick(adapter: PersonalDetailsAdapter, item: DataOfJsonModel, popupWindow: PopupWindow, it: View?) {
        // The record is identified by id, and the list passed along is filteredList itself, the
        // list the rows show.
        adapter.deleteListener.onDeleteRequested(item.id, adapter.filteredList)
        popupWindow.dismiss()
    }

    private fun onEditClick(adapter: PersonalDetailsAdapter, item: DataOfJsonModel, popupWindow: PopupWindow, it: View?) {
            adapter.editListener.onEditRequested(item.id, adapter.filteredList)
        popupWindow.dismiss()
    }


}
