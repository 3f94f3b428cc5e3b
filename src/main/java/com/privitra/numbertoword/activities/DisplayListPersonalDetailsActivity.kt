/*
 * Shows the saved personal-details rows from PersonalDetailsDatabase in a RecyclerView and runs
 * search, multi-select, share, rename, edit and delete on them. loadPersonalDetails reads every
 * row, reverses the order, takes a name and an account value from each row's JSON list and
 * installs a fresh adapter; several result callbacks and the back handler call it again to
 * refresh. The activity is passed to PersonalDetailsAdapter for each of its listener parameters,
 * so taps, long presses and menu requests come back here as callbacks. Two fields steer those
 * callbacks: isNormalMode is false while tapped rows are search results, and selectedCount above
 * zero turns taps into selection toggles. The toolbar is switched between its title, search and
 * selection layouts by setting each view's visibility by hand.
 */
package com.privitra.numbertoword.activities

import app.adapter.PersonalDetailsAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.privitra.numbertoword.R
import app.binding.ActivityDisplayListPersonalDetailsBinding
import com.privitra.numbertoword.datalayers.database.PersonalDetailsDatabase
import com.privitra.numbertoword.datalayers.model.AddPersonalDetailsModel
import com.privitra.numbertoword.datalayers.model.DataOfJsonModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.listener.AdConfig
import app.listener.OnDeleteRequestListener
import app.listener.OnEditRequestListener
import app.listener.OnSelectionListener
import app.listener.OnRemoveListener
import app.listener.OnRenameListener
import app.listener.OnUpdateNameListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialogs.AppUtils
import app.dialogs.PrefsConstants
import app.dialogs.AdHelper
import app.dialogs.showCheckUpdateDialog
import app.dialogs.showListItemMenu
import app.dialogs.showPersonalDetailsListMenu
import app.dialogs.showRenameDialog

class DisplayListPersonalDetailsActivity : BaseActivity<ActivityDisplayListPersonalDetailsBinding>(ActivityDisplayListPersonalDetailsBinding::inflate),
    OnRemoveListener, OnEditRequestListener, OnRenameListener, OnSelectionListener,
    OnDeleteRequestListener, OnUpdateNameListener{

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so all four
     * launchers are property initializers created with the instance. Each of their callbacks first
     * sets BaseActivity.isOtherScreenOpen back to false; the share chooser's result code is not
     * read.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onShareResult() }
    /**
     * Receives results from the record screen opened from search or from the filtered list;
     * onDetailResult decides from the result code whether search stays open.
     */
    private val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onDetailResult(it) }
    /**
     * Receives results from the record screen opened from the plain list together with the row's
     * name; RESULT_OK reloads the list.
     */
    private val detailWithNameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onReloadResult(it) }
    /**
     * Receives results from FillPersonalDetailsActivity for both new and edited rows; RESULT_OK
     * reloads the list so added or changed rows appear.
     */
    private val fillLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onFillResult(it) }
    /**
     * Assigned only inside loadPersonalDetails, anew on each load; every other method that touches
     * it relies on a load having reached its main-thread block first, or the lateinit access
     * throws.
     */
    private lateinit var listPersonalDetailsAdapter: PersonalDetailsAdapter
    /**
     * Number of rows whose isFlag is true. Above zero, onItemSelected treats a tap as a selection
     * toggle. It is reset to 0 by cancel, deselect-all, deleteSelected and the back handler's
     * selection branch, and set to the list size by selectAll.
     */
    private var selectedCount = 0
    /**
     * Last index reported through onSelectionChanged.
     */
    private var detailIndex = 0

    /**
     * Last popup handed over through onPopupCreated.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Rows in display order. Positions passed to deleteItemFromDatabase and to the selection
     * toggles index this list, not the adapter's filtered list.
     */
    private var dataList = arrayListOf<DataOfJsonModel>()
    /**
     * False while the search box is the active mode: taps then open rows from the filtered list
     * and long presses are ignored. Closing or clearing search and most row actions set it back to
     * true.
     */
    private var isNormalMode = true

    /**
     * Deletes one row by id, then removes it from dataList by position, so id and position must
     * refer to the same row; onDeleteRequested looks that position up in dataList by id before the
     * menu is shown. The adapter then gets the shortened list. With no rows left, the list, search
     * icon and fab hide and the add button with the no-data texts appear; otherwise the reverse.
     */
    private fun deleteItemFromDatabase(id: Long, position: Int) {
        lifecycleScope.launch {
            val personalDetailsDao =
                PersonalDetailsDatabase.getPersonalDetailsDatabase(this@DisplayListPersonalDetailsActivity).personalDetailsDao()

            // Delete from database
            personalDetailsDao.deleteById(id)

            // Remove from list
            dataList.removeAt(position)

            // Update UI
            withContext(Dispatchers.Main) {
                listPersonalDetailsAdapter.updateList(dataList)

                // Show empty state if list becomes empty
                if (dataList.isEmpty()) {
                    binding.rvPersonalDetails.visibility = View.GONE
                    binding.llNoData.visibility = View.VISIBLE
                    binding.includeToolbar.ivSearch.visibility = View.GONE
                    binding.btnAddNew.visibility = View.VISIBLE
                    binding.tvNoDataTitle.visibility = View.VISIBLE
                    binding.tvNoDataDescription.visibility = View.VISIBLE
                    binding.fabAdd.visibility = View.GONE
                } else {
                    binding.rvPersonalDetails.visibility = View.VISIBLE
                    binding.llNoData.visibility = View.GONE
                    binding.includeToolbar.ivSearch.visibility = View.VISIBLE
                    binding.btnAddNew.visibility = View.GONE
                    binding.tvNoDataTitle.visibility = View.GONE
                    binding.tvNoDataDescription.visibility = View.GONE
                    binding.fabAdd.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only RESULT_OK reloads, so backing out of the form leaves the list as it was.
     */
    private fun onFillResult(result: ActivityResult) {
        BaseActivity.isOtherScreenOpen = false
        if (result.resultCode == RESULT_OK) {
            loadPersonalDetails()
        }

    }

    /**
     * RESULT_OK from the detail screen keeps the search view open, with the title and search icon
     * hidden, and taps on its rows are search results again.
     */
    private fun onDetailResult(result: ActivityResult) {
        BaseActivity.isOtherScreenOpen = false
        if (result.resultCode == RESULT_OK) {
            isNormalMode = false
            binding.includeToolbar.ivSearch.visibility = View.GONE
            binding.includeToolbar.tvTitle.visibility = View.GONE
            binding.includeToolbar.svSearch.visibility = View.VISIBLE
            binding.tvNoSearchResult.visibility = View.GONE
        }
        else if (result.resultCode == 0) {
            // Result code 0 (RESULT_CANCELED) closes search instead: the clear icon hides, the
            // list reloads and the title and search icon come back. Any other code changes nothing
            // here apart from the flag reset above.
            binding.includeToolbar.ivClearSearch.visibility = View.GONE
            loadPersonalDetails()
            binding.includeToolbar.ivSearch.visibility = View.VISIBLE
            binding.includeToolbar.tvTitle.visibility = View.VISIBLE
            binding.includeToolbar.svSearch.visibility = View.GONE
            binding.tvNoSearchResult.visibility = View.GONE
        }
    }

    /**
     * Only RESULT_OK reloads; any other code leaves the list and toolbar as they are.
     */
    private fun onReloadResult(result: ActivityResult) {
        BaseActivity.isOtherScreenOpen = false
        if (result.resultCode == RESULT_OK) {
            loadPersonalDetails()
        }
    }


    /**
     * Bound to the deselect-all icon. It clears every flag and leaves selection mode entirely
     * rather than staying in it with nothing selected. Unlike cancelSelection it does not set the
     * search icon's visibility, so that icon keeps the state the selection gestures gave it.
     */
    private fun exitSelectionMode() {
        dataList.forEach { it.isFlag = false }
        selectedCount = 0
        binding.fabAdd.visibility = View.VISIBLE
        listPersonalDetailsAdapter.setSelectionMode(false)
        binding.includeToolbar.ivCancelSelection.visibility = View.GONE
        binding.includeToolbar.ivBack.visibility = View.VISIBLE
        binding.includeToolbar.ivShare.visibility = View.GONE
        binding.includeToolbar.ivOptions.visibility = View.GONE
        binding.includeToolbar.ivDeselectAll.visibility = View.GONE
        binding.includeToolbar.ivSelectAll.visibility = View.GONE
        binding.includeToolbar.tvTitle.visibility = View.VISIBLE
        binding.includeToolbar.tvSelectedCount.visibility = View.GONE
        binding.includeToolbar.tvSelected.visibility = View.GONE
        listPersonalDetailsAdapter.notifyDataSetChanged()
    }

    /**
     * Flags every row and sets selectedCount to the list size, swapping select-all for
     * deselect-all. Example: 5 rows with 2 flagged become 5 flagged and the counter shows 5. If
     * every row is already flagged, the block is skipped and only the redraw happens.
     */
    private fun selectAll() {
        if (!dataList.all { it.isFlag }) {
            dataList.forEach { it.isFlag = true }
            selectedCount = dataList.size
            binding.includeToolbar.tvSelectedCount.text = selectedCount.toString()
            binding.includeToolbar.ivDeselectAll.visibility = View.VISIBLE
            binding.includeToolbar.ivSelectAll.visibility = View.GONE
        }
        listPersonalDetailsAdapter.notifyDataSetChanged()
    }

    /**
     * Bound to the cancel icon: clears every flag, resets the count to 0, turns off the adapter's
     * selection mode and restores the plain toolbar with back, title and search icons.
     */
    private fun cancelSelection() {
        dataList.forEach { it.isFlag = false }
        selectedCount = 0
        binding.fabAdd.visibility = View.VISIBLE
        listPersonalDetailsAdapter.setSelectionMode(false)
        binding.includeToolbar.ivCancelSelection.visibility = View.GONE
        binding.includeToolbar.ivSearch.visibility = View.VISIBLE
        binding.includeToolbar.ivBack.visibility = View.VISIBLE
        binding.includeToolbar.ivShare.visibility = View.GONE
        binding.includeToolbar.ivOptions.visibility = View.GONE
        binding.includeToolbar.ivSelectAll.visibility = View.GONE
        binding.includeToolbar.ivDeselectAll.visibility = View.GONE
        binding.includeToolbar.tvTitle.visibility = View.VISIBLE
        binding.includeToolbar.tvSelectedCount.visibility = View.GONE
        binding.includeToolbar.tvSelected.visibility = View.GONE
        listPersonalDetailsAdapter.notifyDataSetChanged()
    }

    /**
     * Bound to the options icon, which the selection gestures show only while at least one row is
     * flagged; the menu receives this activity.
     */
    private fun exportSelection() {
        showPersonalDetailsListMenu(this)
    }

    /**
     * Bound to the fab. When the search box is open it is first closed and its query emptied; both
     * branches set isNormalMode to true and launch the same empty form through fillLauncher.
     */
    private fun openFillActivity() {
        // If search is active, reset it before opening FillActivity
        if (binding.includeToolbar.svSearch.visibility == View.VISIBLE) {
            binding.includeToolbar.ivSearch.visibility = View.VISIBLE
            binding.includeToolbar.tvTitle.visibility = View.VISIBLE
            binding.includeToolbar.svSearch.visibility = View.GONE
            binding.includeToolbar.svSearch.setQuery("", false)
            isNormalMode = true

            val intent = Intent(this, FillPersonalDetailsActivity::class.java)

            fillLauncher.launch(intent)
        } else {
            isNormalMode = true
            fillLauncher.launch(Intent(this, FillPersonalDetailsActivity::class.java))
        }
    }

    /**
     * Bound to the empty-state add button; it launches the form without resetting the search box
     * or isNormalMode.
     */
    private fun openNewFillActivity() {
        val intent = Intent(this, FillPersonalDetailsActivity::class.java)

        fillLauncher.launch(intent)
    }

    /**
     * Opens the search box: hides the fab, title and search icon, expands the SearchView by
     * setting isIconified to false and enters search mode. showKeyboard is posted to the view's
     * message queue so it runs after this pass has made the view visible.
     */
    private fun startSearch() {
        binding.fabAdd.visibility = View.GONE
        binding.includeToolbar.svSearch.setQuery("", false)
        binding.includeToolbar.ivSearch.visibility = View.GONE
        binding.includeToolbar.tvTitle.visibility = View.GONE
        binding.includeToolbar.svSearch.visibility = View.VISIBLE
        binding.includeToolbar.svSearch.isIconified = false
        binding.includeToolbar.svSearch.post { showKeyboard() }
        isNormalMode = false
        // Each call replaces any query listener set by an earlier search.
        binding.includeToolbar.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Every text change filters the adapter. When the filter leaves no items, the
            // no-result text and the no-data block are shown; otherwise both hide. A null text
            // skips filtering but still hides the clear icon.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    listPersonalDetailsAdapter.filterList(it)
                    isNormalMode = false
                    if (listPersonalDetailsAdapter.itemCount == 0) {
                        binding.tvNoSearchResult.visibility = View.VISIBLE
                        binding.llNoData.visibility = View.VISIBLE
                    } else {
                        binding.tvNoSearchResult.visibility = View.GONE
                        binding.llNoData.visibility = View.GONE
                    }
                }
                // Show or hide the clear button based on query text
                if (newText.isNullOrEmpty()) {
                    binding.includeToolbar.ivClearSearch.visibility = View.GONE
                } else {
                    binding.includeToolbar.ivClearSearch.visibility = View.VISIBLE
                }
                return true
            }

            // Returning false leaves submit handling to the SearchView; filtering already follows
            // each keystroke.
            override fun onQueryTextSubmit(query: String?): Boolean = false
        })


// Set click listener for the clear button
        binding.includeToolbar.ivClearSearch.setOnClickListener {
        // The clear icon keeps the title and search icon hidden, then either hides the SearchView
        // when it has no child views or empties its query, which fires onQueryTextChange with an
        // empty string. It also sets isNormalMode to true, so a tap while the box stays open
        // reaches the last branch of onItemSelected and opens the filtered row without the
        // fromSearch extra.
        binding.includeToolbar.ivSearch.visibility = View.GONE
        binding.includeToolbar.tvTitle.visibility = View.GONE
        if (binding.includeToolbar.svSearch.childCount == 0) {
            binding.includeToolbar.svSearch.visibility = View.GONE
        } else {
            binding.includeToolbar.svSearch.setQuery("", false)
        }
        isNormalMode = true
    }
}

    /**
     * Focuses the SearchView and asks the input method to show the keyboard for it; SHOW_IMPLICIT
     * marks the request as not explicitly made by the user.
     */
    private fun showKeyboard() {
        binding.includeToolbar.svSearch.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.includeToolbar.svSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Shares the flagged rows as plain text; nothing happens when no row is flagged. Rows with
     * identical JSON strings are parsed once, so duplicates contribute their entries a single
     * time. Each entry becomes a title, colon, value line, and an entry titled with the
     * account_number string gets an extra newline before it. Example: two flagged rows holding the
     * same JSON of two entries, the second titled account_number, yield one copy: the first
     * entry's line, an empty line, then the account line.
     */
    private fun shareSelected() {
        val mainList = dataList.filter { it.isFlag }

        if (mainList.isNotEmpty()) {
            val mergedList = mutableListOf<AddPersonalDetailsModel>()
            val seenJson = HashSet<String>()

            // Merge unique JSON strings into one list
            mainList.forEach { item ->
                if (!seenJson.contains(item.jsonString)) {
                    seenJson.add(item.jsonString)
                    // Each stored JSON string is a list of AddPersonalDetailsModel; the TypeToken
                    // carries the generic List type Gson needs to rebuild it.
                    val details = Gson().fromJson<List<AddPersonalDetailsModel>>(
                        item.jsonString,
                        object : TypeToken<List<AddPersonalDetailsModel>>() {}.type
                    )
                    mergedList.addAll(details)
                }
            }

            // Format data text
            val dataText = mergedList.joinToString("\n") {
                buildString {
                    if (it.title == getString(R.string.account_number)) {
                        append('\n')
                    }
                    append(it.title).append(": ").append(it.value)
                }
            }

            // Prepare final share text
            val shareText = buildString {
                // Layout: the joined entry lines, a blank line, then the link text, a space, the
                // dot string, a space, and the link prefix with the package name appended.
                append(dataText)
                append("\n\n")
                append(getString(R.string.app_link_text))
                append(" ")
                append(getString(R.string.dot))
                append(" ")
                append(getString(R.string.app_link))
                append(packageName)
            }

            // Create and launch the share intent
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareText)
                type = PrefsConstants.getMimeTypePlain()
            }
            // The chooser wraps the ACTION_SEND intent so the user picks the target app; it is
            // started through shareLauncher so onShareResult runs on return.
            val shareIntent = Intent.createChooser(intent, getString(R.string.share_title))
            shareLauncher.launch(shareIntent)
        }
    }

    /**
     * The chooser's result carries nothing this screen uses; only the shared flag is reset.
     */
    private fun onShareResult() {
        BaseActivity.isOtherScreenOpen = false
    }

    /**
     * Rebuilds the list from the database. The DAO result is cast to ArrayList and replaces
     * dataList, then each row's name and accountName are filled from its JSON. On the main thread
     * a new adapter and layout manager are installed, the adapter gets the list, and the
     * empty-state views are set; tvNoSearchResult is hidden in both cases.
     */
    private fun loadPersonalDetails() {
        lifecycleScope.launch {
            dataList.clear()
            val personalDetailsDao =
            PersonalDetailsDatabase.getPersonalDetailsDatabase(this@DisplayListPersonalDetailsActivity).personalDetailsDao()
            dataList = personalDetailsDao.getAllSlipData() as ArrayList<DataOfJsonModel>
            // Reversed in place: rows a, b, c from the DAO are shown as c, b, a.
            dataList.reverse()
            // Extract Name and Account Number from JSON
            dataList.forEachIndexed { index, item ->
                val detailsList = Gson().fromJson<List<AddPersonalDetailsModel>>(
                    item.jsonString, object : TypeToken<List<AddPersonalDetailsModel>>() {}.type
                )
                // Each row's JSON must parse to a non-empty list, because the name comes from the
                // first entry's addName and accountName from that same entry's value.
                dataList[index].name = detailsList[0].addName
                dataList[index].accountName = detailsList[0].value
            }


            withContext(Dispatchers.Main) {
                // The activity is passed for each of the adapter's six parameters, so all its
                // callbacks land in this class.
                listPersonalDetailsAdapter = PersonalDetailsAdapter(
                    this@DisplayListPersonalDetailsActivity,
                    this@DisplayListPersonalDetailsActivity,
                    this@DisplayListPersonalDetailsActivity,
                    this@DisplayListPersonalDetailsActivity,
                    this@DisplayListPersonalDetailsActivity,
                    this@DisplayListPersonalDetailsActivity
                )
                binding.rvPersonalDetails.adapter = listPersonalDetailsAdapter
                binding.rvPersonalDetails.layoutManager = LinearLayoutManager(this@DisplayListPersonalDetailsActivity)

                listPersonalDetailsAdapter.updateList(dataList)

                if(dataList.isEmpty()) {
                    binding.rvPersonalDetails.visibility = View.GONE
                    binding.llNoData.visibility = View.VISIBLE
                    binding.includeToolbar.ivSearch.visibility = View.GONE
                    binding.tvNoDataTitle.visibility = View.VISIBLE
                    binding.tvNoDataDescription.visibility = View.VISIBLE
                    binding.includeToolbar.tvTitle.visibility = View.VISIBLE
                    binding.btnAddNew.visibility = View.VISIBLE
                    binding.fabAdd.visibility = View.GONE
                } else{
                    binding.rvPersonalDetails.visibility = View.VISIBLE
                    binding.llNoData.visibility = View.GONE
                    binding.includeToolbar.tvTitle.visibility = View.VISIBLE
                    binding.includeToolbar.ivSearch.visibility = View.VISIBLE
                    binding.btnAddNew.visibility = View.GONE
                    binding.tvNoDataTitle.visibility = View.GONE
                    binding.tvNoDataDescription.visibility = View.GONE
                    binding.fabAdd.visibility = View.VISIBLE
                }
                binding.tvNoSearchResult.visibility = View.GONE

            }

        }
    }

    /**
     * Wires the toolbar icons, fab and empty-state button to their handlers; back goes through
     * onBackPressedDispatcher rather than finishing directly.
     */
    private fun setClickListeners() {
        binding.includeToolbar.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.fabAdd.setOnClickListener { openFillActivity() }
        binding.btnAddNew.setOnClickListener { openNewFillActivity() }
        binding.includeToolbar.ivCancelSelection.setOnClickListener { cancelSelection() }
        binding.includeToolbar.ivShare.setOnClickListener { shareSelected() }
        binding.includeToolbar.ivSelectAll.setOnClickListener { selectAll() }
        binding.includeToolbar.ivDeselectAll.setOnClickListener { exitSelectionMode() }
        binding.includeToolbar.ivOptions.setOnClickListener { exportSelection() }
        binding.includeToolbar.ivSearch.setOnClickListener { startSearch() }
    }

    /**
     * Colours the status bar, starts ads and the banner, starts the first load and then wires the
     * click listeners.
     */
    private fun init(){
        AppUtils.setStatusBarColor(this, window,binding.includeToolbar.toolbar)
        AdHelper.initAds(this)
        AdHelper.loadBanner(this,binding.rlAds.rlAds)
        loadPersonalDetails()
        setClickListeners()
    }

    //*************************** Select Item And Delete **************************
    fun deleteSelected() {
        // Deletes every flagged row. Only ids above 0 are sent to the DAO, while all flagged rows
        // are removed from dataList, so a row with id 0 or below leaves the screen without a
        // database delete. Afterwards the empty-state views are set as in deleteItemFromDatabase,
        // and selection mode is turned off with the toolbar restored and the counter set to 0.
        val selectedItems = dataList.filter { it.isFlag }
        if (selectedItems.isNotEmpty()) {
            lifecycleScope.launch {
                selectedItems.forEach { item ->
                    val id = item.id
                    if (id > 0) {
                        val personalDetailsDao =
                        PersonalDetailsDatabase.getPersonalDetailsDatabase(this@DisplayListPersonalDetailsActivity).personalDetailsDao()
                        personalDetailsDao.deleteById(id)
                    }
                }

                // Remove deleted items from list
                dataList.removeAll(selectedItems.toSet())

                // Update UI
                withContext(Dispatchers.Main) {
                    listPersonalDetailsAdapter.updateList(dataList)

                    if (dataList.isEmpty()) {
                        binding.rvPersonalDetails.visibility = View.GONE
                        binding.llNoData.visibility = View.VISIBLE
                        binding.includeToolbar.ivSearch.visibility = View.GONE
                        binding.btnAddNew.visibility = View.VISIBLE
                        binding.tvNoDataTitle.visibility = View.VISIBLE
                        binding.tvNoDataDescription.visibility = View.VISIBLE
                        binding.fabAdd.visibility = View.GONE

                    } else {
                        binding.rvPersonalDetails.visibility = View.VISIBLE
                        binding.llNoData.visibility = View.GONE
                        binding.includeToolbar.ivSearch.visibility = View.VISIBLE
                        binding.btnAddNew.visibility = View.GONE
                        binding.tvNoDataTitle.visibility = View.GONE
                        binding.tvNoDataDescription.visibility = View.GONE
                        binding.fabAdd.visibility = View.VISIBLE
                    }

                    // Reset UI state
                    listPersonalDetailsAdapter.setSelectionMode(false)
                    selectedCount=0
                    binding.includeToolbar.tvSelectedCount.text = selectedCount.toString()
                    binding.includeToolbar.ivShare.visibility = View.GONE
                    binding.includeToolbar.ivOptions.visibility = View.GONE
                    binding.includeToolbar.ivDeselectAll.visibility = View.GONE
                    binding.includeToolbar.ivSelectAll.visibility = View.GONE
                    binding.includeToolbar.ivCancelSelection.visibility = View.GONE
                    binding.includeToolbar.ivBack.visibility = View.VISIBLE
                    binding.includeToolbar.tvTitle.visibility = View.VISIBLE
                    binding.includeToolbar.tvSelectedCount.visibility = View.GONE
                    binding.includeToolbar.tvSelected.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Public entry for deleting one row; position must be the row's index in dataList, as
     * deleteItemFromDatabase removes by it.
     */
    fun deleteItem(id: Long, position: Int) {
        deleteItemFromDatabase(id, position)
    }


    /**
     * This screen gives the base class no AdConfig.
     */
    override fun getAdConfig(): AdConfig? = null

    //*************************** item Click *****************************
    override fun onItemSelected(position: Int, filteredList: ArrayList<DataOfJsonModel>) {
        var nextIntent : Intent
        // Taps are routed by state, checked in this order. In search mode the filtered row opens
        // with fromSearch and search mode ends. With a selection active the dataList row is
        // toggled and the method returns. With the search box hidden the dataList row opens with
        // its name through detailWithNameLauncher and returns. Otherwise, with the box open but
        // isNormalMode true, the filtered row opens. The first and last cases fall through to add
        // comeFromList and use detailLauncher.
        if (!isNormalMode) {
            isNormalMode = true
            listPersonalDetailsAdapter.setSelectionMode(false)
            val insertedId = filteredList[position].id
            nextIntent=Intent(this, DisplayPersonalDetailsActivity::class.java)
            nextIntent.putExtra(
                PrefsConstants.getLatestData(),
                filteredList[position].jsonString
            )
            nextIntent.putExtra(PrefsConstants.getInsertedId(), insertedId)
            nextIntent.putExtra("fromSearch",true)
        } else if (selectedCount!= 0) {
            // Positions in this branch index dataList, not filteredList.
            if (dataList[position].isFlag) {
                dataList[position].isFlag = false
                selectedCount--


            } else {
                dataList[position].isFlag = true
                selectedCount++
                binding.includeToolbar.ivShare.visibility = View.VISIBLE
                binding.includeToolbar.ivOptions.visibility = View.VISIBLE
                binding.includeToolbar.ivDeselectAll.visibility = View.GONE
                binding.includeToolbar.ivSearch.visibility = View.GONE
                binding.includeToolbar.ivSelectAll.visibility = View.VISIBLE
                binding.includeToolbar.ivCancelSelection.visibility = View.VISIBLE
                binding.includeToolbar.ivBack.visibility = View.GONE
                binding.includeToolbar.tvTitle.visibility = View.GONE
                binding.includeToolbar.tvSelectedCount.visibility = View.VISIBLE
                binding.includeToolbar.tvSelected.visibility = View.VISIBLE

            }
            // After the toggle the counter is refreshed; reaching 0 leaves selection mode and
            // restores the plain toolbar, otherwise the selection toolbar stays. Example: with 2
            // rows selected, tapping one of them leaves 1 and the toolbar stays; tapping the last
            // one gives 0 and the fab returns.
            listPersonalDetailsAdapter.notifyItemChanged(position)
            binding.includeToolbar.tvSelectedCount.text = selectedCount.toString()
            if (selectedCount == 0) {
                binding.fabAdd.visibility = View.VISIBLE
                listPersonalDetailsAdapter.setSelectionMode(false)
                binding.includeToolbar.ivShare.visibility = View.GONE
                binding.includeToolbar.ivOptions.visibility = View.GONE
                binding.includeToolbar.ivSearch.visibility = View.VISIBLE
                binding.includeToolbar.ivDeselectAll.visibility = View.GONE
                binding.includeToolbar.ivSelectAll.visibility = View.GONE
                binding.includeToolbar.ivCancelSelection.visibility = View.GONE
                binding.includeToolbar.ivBack.visibility = View.VISIBLE
                binding.includeToolbar.tvTitle.visibility = View.VISIBLE
                binding.includeToolbar.tvSelectedCount.visibility = View.GONE
                binding.includeToolbar.tvSelected.visibility = View.GONE

            } else {
                binding.includeToolbar.ivShare.visibility = View.VISIBLE
                binding.includeToolbar.ivOptions.visibility = View.VISIBLE
                binding.includeToolbar.ivSearch.visibility = View.GONE
                binding.includeToolbar.ivDeselectAll.visibility = View.GONE
                binding.includeToolbar.ivSelectAll.visibility = View.VISIBLE
                binding.includeToolbar.ivCancelSelection.visibility = View.VISIBLE
                binding.includeToolbar.ivBack.visibility = View.GONE
                binding.includeToolbar.tvTitle.visibility = View.GONE
                binding.includeToolbar.tvSelectedCount.visibility = View.VISIBLE
                binding.includeToolbar.tvSelected.visibility = View.VISIBLE

            }

            // Once every row is flagged, the select-all icon swaps for deselect-all.
            if (dataList.all { it.isFlag }) {
                binding.includeToolbar.ivDeselectAll.visibility = View.VISIBLE
                binding.includeToolbar.ivSelectAll.visibility = View.GONE
            }
            return
        } else if(binding.includeToolbar.svSearch.visibility == View.GONE){
            // Plain list tap: the row comes from dataList, the record screen also receives its
            // name, and the result goes to onReloadResult.
            binding.includeToolbar.ivSearch.visibility = View.VISIBLE
            binding.includeToolbar.tvTitle.visibility = View.VISIBLE
            binding.includeToolbar.svSearch.visibility = View.GONE
            binding.includeToolbar.svSearch.setQuery("", false) // Clear search query
            isNormalMode = true
            listPersonalDetailsAdapter.setSelectionMode(false)
            val id= dataList[position].id
             nextIntent = Intent(this, DisplayPersonalDetailsActivity::class.java).apply {
                putExtra(PrefsConstants.getLatestData(), dataList[position].jsonString)
                putExtra(PrefsConstants.getInsertedId(),id)
                 putExtra(PrefsConstants.getLatestName(),dataList[position].name)
                 putExtra(PrefsConstants.getComeFromList(),true)
            }
            detailWithNameLauncher.launch(nextIntent)
            return
        }else {
            // Reached when the search box is visible but isNormalMode is true, as after the clear
            // icon; the row comes from filteredList.
            isNormalMode = true
            listPersonalDetailsAdapter.setSelectionMode(false)
            val insertedId = filteredList[position].id
            nextIntent=Intent(this, DisplayPersonalDetailsActivity::class.java)
            nextIntent.putExtra(
                PrefsConstants.getLatestData(),
                filteredList[position].jsonString
            )
            nextIntent.putExtra(PrefsConstants.getInsertedId(), insertedId)
        }
        // Both search-related branches end here, so their result goes to onDetailResult.
        nextIntent.putExtra(PrefsConstants.getComeFromList(),true)
        detailLauncher.launch(nextIntent)
    }

    /**
     * Long presses are ignored in search mode. On a flagged row a long press unflags it; on an
     * unflagged row it turns on the adapter's selection mode, flags the row, hides the fab, and
     * closes and empties the search box. The block below then updates the counter and toolbar the
     * same way onItemSelected does.
     */
    override fun onItemLongSelected(position: Int) {
        if (isNormalMode) {
            if (dataList[position].isFlag) {
                dataList[position].isFlag = false
                selectedCount--
            } else {
                listPersonalDetailsAdapter.setSelectionMode(true)
                dataList[position].isFlag = true
                binding.fabAdd.visibility = View.GONE
                selectedCount++
                binding.includeToolbar.ivShare.visibility = View.VISIBLE
                binding.includeToolbar.ivOptions.visibility = View.VISIBLE
                binding.includeToolbar.ivDeselectAll.visibility = View.GONE
                binding.includeToolbar.ivSelectAll.visibility = View.VISIBLE
                binding.includeToolbar.ivCancelSelection.visibility = View.VISIBLE
                binding.includeToolbar.ivBack.visibility = View.GONE
                binding.includeToolbar.tvTitle.visibility = View.GONE
                binding.includeToolbar.svSearch.visibility = View.GONE
                isNormalMode = true
                binding.includeToolbar.svSearch.setQuery("", false) // Clear search query
                binding.includeToolbar.tvSelectedCount.visibility = View.VISIBLE
                binding.includeToolbar.tvSelected.visibility = View.VISIBLE
                binding.includeToolbar.ivSearch.visibility = View.GONE

            }
            listPersonalDetailsAdapter.notifyItemChanged(position)
            binding.includeToolbar.tvSelectedCount.text = selectedCount.toString()
            if (selectedCount == 0) {
                binding.fabAdd.visibility = View.VISIBLE
                listPersonalDetailsAdapter.setSelectionMode(false)
                binding.includeToolbar.ivShare.visibility = View.GONE
                binding.includeToolbar.ivSearch.visibility = View.VISIBLE
                binding.includeToolbar.ivOptions.visibility = View.GONE
                binding.includeToolbar.ivDeselectAll.visibility = View.GONE
                binding.includeToolbar.ivSelectAll.visibility = View.GONE
                binding.includeToolbar.ivCancelSelection.visibility = View.GONE
                binding.includeToolbar.ivBack.visibility = View.VISIBLE
                binding.includeToolbar.tvTitle.visibility = View.VISIBLE
                binding.includeToolbar.tvSelectedCount.visibility = View.GONE
                binding.includeToolbar.tvSelected.visibility = View.GONE

            } else {
                binding.includeToolbar.ivShare.visibility = View.VISIBLE
                binding.includeToolbar.ivOptions.visibility = View.VISIBLE
                binding.includeToolbar.ivSearch.visibility = View.GONE
                binding.includeToolbar.ivDeselectAll.visibility = View.GONE
                binding.includeToolbar.ivSelectAll.visibility = View.VISIBLE
                binding.includeToolbar.ivCancelSelection.visibility = View.VISIBLE
                binding.includeToolbar.ivBack.visibility = View.GONE
                binding.includeToolbar.tvTitle.visibility = View.GONE
                binding.includeToolbar.tvSelectedCount.visibility = View.VISIBLE
                binding.includeToolbar.tvSelected.visibility = View.VISIBLE

            }

            if (dataList.all { it.isFlag }) {
                binding.includeToolbar.ivDeselectAll.visibility = View.VISIBLE
                binding.includeToolbar.ivSelectAll.visibility = View.GONE
            }

        }

    }

    /**
     * The adapter hands over its popup here; only the latest one is kept.
     */
    override fun onPopupCreated(popupWindow: PopupWindow) {
        this.popupWindow = popupWindow
    }

    /**
     * Stores the reported index in detailIndex.
     */
    override fun onSelectionChanged(index: Int) {
        this.detailIndex = index
    }

    /**
     * The list is reloaded on every back press. Closing search or clearing a selection returns
     * true and keeps the screen; otherwise the update dialog is shown and false lets the screen
     * close.
     */
    override fun handleBackPress(): Boolean {
        loadPersonalDetails()
        if (binding.includeToolbar.svSearch.visibility == View.VISIBLE) {
            binding.includeToolbar.ivSearch.visibility = View.VISIBLE
            binding.includeToolbar.tvTitle.visibility = View.VISIBLE
            binding.includeToolbar.svSearch.visibility = View.GONE
            binding.includeToolbar.svSearch.setQuery("", false)
            isNormalMode = true
        } else if (selectedCount > 0) {
            // Same reset as cancelSelection: all flags cleared, count 0, adapter selection mode
            // off and the plain toolbar restored.
            dataList.forEach { it.isFlag = false }
            selectedCount = 0
            binding.fabAdd.visibility = View.VISIBLE
            listPersonalDetailsAdapter.setSelectionMode(false)
            binding.includeToolbar.ivCancelSelection.visibility = View.GONE
            binding.includeToolbar.ivBack.visibility = View.VISIBLE
            binding.includeToolbar.ivShare.visibility = View.GONE
            binding.includeToolbar.ivOptions.visibility = View.GONE
            binding.includeToolbar.ivDeselectAll.visibility = View.GONE
            binding.includeToolbar.ivSearch.visibility = View.VISIBLE
            binding.includeToolbar.tvTitle.visibility = View.VISIBLE
            binding.includeToolbar.tvSelectedCount.visibility = View.GONE
            binding.includeToolbar.tvSelected.visibility = View.GONE
            binding.includeToolbar.ivSelectAll.visibility = View.GONE
            listPersonalDetailsAdapter.notifyDataSetChanged()
        } else {
            showCheckUpdateDialog()
            return false
        }

        return true
    }

    /**
     * Closes search, finds the row by id in the adapter's filteredList and opens the form in edit
     * mode. Here the LatestData extra carries the row's name while UpdatedData carries its JSON,
     * whereas the record screen gets the JSON under LatestData. An id not in filteredList opens
     * nothing, though search is still closed.
     */
    override fun onEditRequested(
        id: Long,
        filteredList: ArrayList<DataOfJsonModel>
    ) {
        binding.includeToolbar.ivSearch.visibility = View.VISIBLE
        binding.includeToolbar.tvTitle.visibility = View.VISIBLE
        binding.includeToolbar.svSearch.visibility = View.GONE
        isNormalMode = true
        binding.includeToolbar.svSearch.setQuery("", false) // Clear search query
        val index = filteredList.indexOfFirst { it.id == id }
        if (index != -1) {
            val dataOfJsonModel = filteredList[index]
            val name = dataOfJsonModel.name
            val intent = Intent(this, FillPersonalDetailsActivity::class.java)

            intent.putExtra(PrefsConstants.getInsertedId(), dataOfJsonModel.id)
            intent.putExtra(PrefsConstants.getLatestData(), name)
            intent.putExtra(PrefsConstants.getUpdatedData(), dataOfJsonModel.jsonString)
            intent.putExtra(PrefsConstants.getComeFromList(),true)
            fillLauncher.launch(intent)
        }
    }

    /**
     * Writes a new name into a row's stored JSON. The row is found by scanning every DAO row for
     * the id; if none matches, nothing is written. Otherwise the edited list is serialized and
     * saved by id, and the in-memory row's name is updated so the list shows it without a reload.
     */
    override fun updateName(
        id: Long, updatedName: String
    ) {
        lifecycleScope.launch {
            val personalDetailsDao =
            PersonalDetailsDatabase.getPersonalDetailsDatabase(this@DisplayListPersonalDetailsActivity).personalDetailsDao()

            // Fetch the stored record
            val currentData = personalDetailsDao.getAllSlipData().find { it.id == id }
            currentData?.let {
                // The declared ArrayList type accepts Gson's result because Gson builds an
                // ArrayList when asked for a List type.
                val detailsList: ArrayList<AddPersonalDetailsModel> = Gson().fromJson(
                    it.jsonString, object : TypeToken<List<AddPersonalDetailsModel>>() {}.type
                )
                // The list and the record screen read the name from the first entry of the stored
                // JSON list, so that entry takes the new name.
                detailsList[0].addName = updatedName // Update the record's name
                val updatedJson = Gson().toJson(detailsList)
                personalDetailsDao.updateById(id, updatedJson) // Save updated JSON
                val index = dataList.indexOfFirst { item -> item.id == id }
                if (index != -1) {
                    dataList[index].name = updatedName
                }
                withContext(Dispatchers.Main) {
                    listPersonalDetailsAdapter.notifyItemChanged(index)
                }
            }
            // Runs whether or not a row was found, handing the adapter the current dataList.
            listPersonalDetailsAdapter.updateList(dataList)
        }

    }

    /**
     * Closes search and ends search mode before showing the rename dialog with the row's id and
     * current name; updateName, also overridden here, writes a new name into the stored JSON.
     */
    override fun onRename(id: Long, name: String) {
        binding.includeToolbar.ivSearch.visibility = View.VISIBLE
        binding.includeToolbar.tvTitle.visibility = View.VISIBLE
        binding.includeToolbar.svSearch.visibility = View.GONE
        binding.includeToolbar.svSearch.setQuery("", false) // Clear search query
        isNormalMode = true
        showRenameDialog(this, id, name)
    }

    /**
     * Closes search, then looks the id up in dataList rather than filteredList, so the index given
     * to the item menu matches the position deleteItem expects. An id not in dataList shows no
     * menu.
     */
    override fun onDeleteRequested(id: Long, filteredList: ArrayList<DataOfJsonModel>) {
        binding.includeToolbar.ivSearch.visibility = View.VISIBLE
        binding.includeToolbar.tvTitle.visibility = View.VISIBLE
        binding.includeToolbar.svSearch.visibility = View.GONE
        binding.includeToolbar.svSearch.setQuery("", false) // Clear search query
        isNormalMode = true
        val index = dataList.indexOfFirst { it.id == id }
        if (index != -1) {
        showListItemMenu(this, id, index)
        }
    }


    /**
     * init uses binding and the window, so it runs after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
