/*
 * Collects a set of labelled text values in a list form, stores them as one JSON string through
 * the personal details dao, and hands the result to DisplayPersonalDetailsActivity. The screen
 * starts with seven fixed fields, of which the first six must be filled, and the user may add or
 * remove extra fields through dialogs and adapter callbacks. Every field lives in
 * addPersonalDetailsList, which the adapter shares, so each change to it is followed by an adapter
 * notify or updateList call. A new record is inserted by saveToDatabase and an existing one is
 * rewritten by updateDetails using recordId; on success each path either launches the display
 * screen or returns a result. When the display screen comes back with RESULT_OK, this screen
 * passes RESULT_OK on and closes.
 */
package com.privitra.numbertoword.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AddPersonalDetailsAdapter
import com.privitra.numbertoword.R
import app.binding.FillPersonalDetailsBinding
import com.privitra.numbertoword.datalayers.database.PersonalDetailsDatabase
import com.privitra.numbertoword.datalayers.model.AddPersonalDetailsModel
import com.privitra.numbertoword.datalayers.model.DataOfJsonModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.listener.AdConfig
import app.listener.ErrorHandler
import app.listener.OnAddPersonalListener
import app.listener.OnFieldActionListener
import app.listener.OnEnterPersonalListener
import app.listener.OnSavePersonalListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialogs.AppUtils
import app.dialogs.PrefsConstants
import app.dialogs.showAddFieldPersonalDetailsDialog
import app.dialogs.showConfirmDialog
import app.dialogs.showSavePersonalDetailsDialog

/**
 * Implements the listener interfaces itself, so the adapter and the dialogs call straight back
 * into the methods below; the adapter receives this activity three times in its constructor.
 */
internal class FillPersonalDetailsActivity :
    BaseActivity<FillPersonalDetailsBinding>(FillPersonalDetailsBinding::inflate),
OnEnterPersonalListener,
OnAddPersonalListener, OnSavePersonalListener, OnFieldActionListener, ErrorHandler {

    /**
     * Created in addDefaultFields, which init calls before any other use; touching it earlier
     * throws because it is lateinit.
     */
    private lateinit var addPersonalDetailsAdapter: AddPersonalDetailsAdapter

    /**
     * Backing list for the form, passed by reference to the adapter. Positions 0 to 5 are the
     * required fields; later positions hold purpose and any added fields.
     */
    private val addPersonalDetailsList = ArrayList<AddPersonalDetailsModel>()

    /**
     * Id of the stored row: starts from the insertedId extra (-1 when absent) and is replaced by
     * the id returned from an insert.
     */
    private var recordId: Long = 0
    /**
     * Becomes true after a save or update attempt with missing required values; while true, each
     * edit re-marks its own field's error state. showSaveDialog sets it back to false.
     */
    private var showErrors = false
    /**
     * Last text typed in any field; a non-empty value makes leaving the screen ask for
     * confirmation.
     */
    private var currentInput: String? = null
    private var selectedIndex: Int = 0

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the result API requires. Any result other than RESULT_OK keeps this screen open.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        setLoading(false)

        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Called by the adapter on each edit. Save visibility is recomputed from the whole form, not
     * just this field: for example, typing "2.5" into the amount field hides tvSave and shows the
     * disabled view, because isFormComplete rejects dots.
     */
    override fun onDetailsChanged(index: Int, text: String) {
        addPersonalDetailsList[index].value = text
        currentInput = text
        selectedIndex = index
        if (isFormComplete()) {
            binding.tvSave.visibility = View.VISIBLE
            binding.tvDisableSaveDate.visibility = View.GONE
        } else {
            binding.tvSave.visibility = View.GONE
            binding.tvDisableSaveDate.visibility = View.VISIBLE
        }
        // Clears an error as soon as the field holds non-blank text, and marks it again if the
        // text is erased.
        if (showErrors) {
            addPersonalDetailsList[index].isError = text.trim().isEmpty()

        }
        // In either edit mode any change enables the update button; it is not disabled again here
        // if the form later becomes incomplete.
        if (intent.getBooleanExtra(PrefsConstants.comeFromDisplayData, false)) {
            binding.tvUpdataData.visibility = View.VISIBLE
            binding.tvUpdateDisableData.visibility = View.GONE
        }
        if (intent.getBooleanExtra(PrefsConstants.comeFromList, false)) {
            binding.tvUpdataData.visibility = View.VISIBLE
            binding.tvUpdateDisableData.visibility = View.GONE
        }
    }

    /**
     * Adds an editable, removable field unless one with exactly the same title already exists; a
     * second field with a title already in the list is silently ignored. The hint is the enter
     * string, a space and the title.
     */
    override fun onFieldAdded(addField: String) {
        val exists = addPersonalDetailsList.any { it.title == addField }

        if (!exists) {
            addPersonalDetailsList.add(
                AddPersonalDetailsModel(

                    title = addField,
                    valueForHint = getString(R.string.enter) + " " + addField, isEditable = true, false,
                    isRemovable = true
                )
            )
            // The new row is always last, so only that position is notified and scrolled into
            // view.
            addPersonalDetailsAdapter.notifyItemInserted(addPersonalDetailsList.size - 1)
            binding.rvPersonalDetails.scrollToPosition(
                addPersonalDetailsList.size - 1
            )
            if (intent.getBooleanExtra(PrefsConstants.comeFromDisplayData, false)) {
                binding.tvUpdataData.visibility = View.VISIBLE
                binding.tvUpdateDisableData.visibility = View.GONE
            }
            if (intent.getBooleanExtra(PrefsConstants.comeFromList, false)) {
                binding.tvUpdataData.visibility = View.VISIBLE
                binding.tvUpdateDisableData.visibility = View.GONE
            }
        }
    }

    /**
     * Removes the first entry equal to the given model rather than the entry at the given index,
     * then refreshes the adapter from the same list.
     */
    override fun onFieldRemoved(
        index: Int, addPersonalDetailsModel: AddPersonalDetailsModel
    ) {
        addPersonalDetailsList.remove(addPersonalDetailsModel)
        addPersonalDetailsAdapter.updateList(
            addPersonalDetailsList
        )
        if (intent.getBooleanExtra(PrefsConstants.comeFromDisplayData, false)) {
            binding.tvUpdataData.visibility = View.VISIBLE
            binding.tvUpdateDisableData.visibility = View.GONE
        }
        if (intent.getBooleanExtra(PrefsConstants.comeFromList, false)) {
            binding.tvUpdataData.visibility = View.VISIBLE
            binding.tvUpdateDisableData.visibility = View.GONE
        }
        AppUtils.hideKeyboard(this, null)
    }

    override fun showError(textForToast: String) {
        showToast(textForToast, true)
    }

    /**
     * Called from the save dialog with the name the user chose. lifecycleScope is bound to this
     * activity's lifecycle, so the coroutine is cancelled if the screen is destroyed.
     */
    override fun saveToDatabase(addName: String) {
        lifecycleScope.launch {
            // The loop below indexes positions 0 to 5 directly, so the list must hold at least six
            // entries; here a field counts as missing only when its value is exactly empty.
            val key = addPersonalDetailsList.take(6).any { it.value.isEmpty() }

            if (key) {
                showErrors = true

                for (i in 0 until 6) {
                    if (addPersonalDetailsList[i].value.isEmpty()) {
                        addPersonalDetailsList[i].isError = true
                    }
                }
                withContext(Dispatchers.Main) {
                    addPersonalDetailsAdapter.notifyDataSetChanged()
                }
                return@launch
            }

            // Every entry carries the record name, so the name is stored inside the JSON with each
            // field.
            addPersonalDetailsList.forEach {
                it.addName = addName
            }
            // Empty optional fields are dropped before storing: with the seven defaults and an
            // empty purpose, six entries are saved.
            val list = addPersonalDetailsList.filter { it.value.isNotEmpty() }

            if (list.isEmpty()) return@launch

            val dao = PersonalDetailsDatabase.getPersonalDetailsDatabase(
                this@FillPersonalDetailsActivity
            ).personalDetailsDao()

            val json = Gson().toJson(list)

            // The returned id is kept in recordId so a later update rewrites this same row.
            val id = dao.insert(
                DataOfJsonModel(
                    json
                )
            )

            recordId = id

            // Only a positive id opens the display screen; otherwise the method ends with nothing
            // shown.
            if (id > 0) {
                runOnUiThread {
                    val intent = Intent(
                        this@FillPersonalDetailsActivity,
                        DisplayPersonalDetailsActivity::class.java
                    )
                    // The display screen gets the saved JSON and the row id; its RESULT_OK reaches
                    // resultLauncher and closes this screen too.
                    intent.putExtra(PrefsConstants.comeFromFillData, true)
                    intent.putExtra(PrefsConstants.latestData, Gson().toJson(list))
                    intent.putExtra(PrefsConstants.insertedId, id)
                    resultLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * No ad configuration is supplied for this screen.
     */
    override fun getAdConfig(): AdConfig? {
        return null
    }

    override fun handleBackPress(): Boolean {
        finishOrConfirm()
        // Leaving is handled here through finishOrConfirm(), including when a confirmation dialog
        // is shown, so true keeps the base from closing the screen.
        return true
    }

    private fun clearFocus() {
        currentFocus?.clearFocus()
    }

    /**
     * Asks for confirmation only when the last edited field still holds text; if the user typed in
     * one field and then cleared another, currentInput is empty and the screen closes at once.
     * When coming from the list, RESULT_OK is set before finishing.
     */
    private fun finishOrConfirm() {

        if (!currentInput.isNullOrEmpty()) {
            showConfirmDialog {
                clearFocus()
                AppUtils.hideKeyboard(this, null)
                if (intent.getBooleanExtra(PrefsConstants.comeFromList, false)) {
                    setResult(RESULT_OK, Intent())
                } else {
                    intent.getBooleanExtra(PrefsConstants.comeFromDisplayData, false)
                }

                finish()
            }
        } else {
            clearFocus()
            AppUtils.hideKeyboard(this, null)
            if (intent.getBooleanExtra(PrefsConstants.comeFromList, false)) {
                setResult(RESULT_OK, Intent())
            } else {
                intent.getBooleanExtra(PrefsConstants.comeFromDisplayData, false)
            }
            finish()
        }
    }

    /**
     * Replaces the seven default fields with the list serialized in the updatedData extra, when
     * present. The adapter must already exist, which is why init calls addDefaultFields first.
     * Both edit-mode checks in init may call this, and clear() keeps a second call from
     * duplicating entries. The disabled update view is shown until an edit, an added field or a
     * removal enables the update button.
     */
    private fun loadExistingDetails() {
        val updatedData = intent.getStringExtra(PrefsConstants.updatedData)

        if (!updatedData.isNullOrEmpty()) {

            addPersonalDetailsList.clear()
            binding.tvSave.visibility = View.GONE
            binding.tvUpdateDisableData.visibility = View.VISIBLE

            val saved: ArrayList<AddPersonalDetailsModel> =
                Gson().fromJson(
                    updatedData,
                    object : TypeToken<List<AddPersonalDetailsModel>>() {}.type
                )

            addPersonalDetailsList.addAll(saved)

            addPersonalDetailsAdapter.notifyDataSetChanged()


        }
    }

    /**
     * Decides whether tvSave is shown: each of the first six values, trimmed, must be non-empty
     * and free of dots. "  12 " passes as "12"; "12.50" fails.
     */
    private fun isFormComplete(): Boolean {
        return addPersonalDetailsList.take(6).all {
            val value = it.value.trim()
            value.isNotEmpty() && !value.contains(".")
        }
    }

    private fun showAddFieldDialog() {
        showAddFieldPersonalDetailsDialog(this)
    }

    /**
     * Clears every error mark before asking for a name, so the form shows no errors while the
     * dialog is open; saveToDatabase sets them again if required values are still missing.
     */
    private fun showSaveDialog() {
        showErrors = false

        addPersonalDetailsList.forEach {
            it.isError = false
        }

        showSavePersonalDetailsDialog(this)
    }

    /**
     * The order here fixes what the rest of the class assumes: positions 0 to 5 (account number
     * through branch code) are required, and purpose at position 6 is optional. The adapter is
     * built only after the list is filled and receives both edit-mode flags.
     */
    private fun addDefaultFields() {
        addPersonalDetailsList.add(
            AddPersonalDetailsModel(
                title = getString(R.string.account_number),
                valueForHint = getString(R.string.enter_account_number),
                isEditable = false, false, isRemovable = false
            )
        )
        addPersonalDetailsList.add(
            AddPersonalDetailsModel(
                title = getString(R.string.holder_name),
                valueForHint = getString(R.string.enter_holder_name),
                isEditable = false, false, isRemovable = false
            )
        )
        addPersonalDetailsList.add(
            AddPersonalDetailsModel(
                title = getString(R.string.date1), valueForHint = getString(R.string.format_date),
                isEditable = false, false, isRemovable = false
            )
        )
        addPersonalDetailsList.add(
            AddPersonalDetailsModel(
                title = getString(R.string.amount), valueForHint = getString(R.string.enter_amount),
                isEditable = false, false, isRemovable = false
            )
        )
        addPersonalDetailsList.add(
            AddPersonalDetailsModel(
                title = getString(R.string.bank_name), valueForHint = getString(
                    R.string.enter_bank_name
                ),
                isEditable = false, false, isRemovable = false
            )
        )
        addPersonalDetailsList.add(
            AddPersonalDetailsModel(
                title = getString(R.string.branch_Code), valueForHint = getString(R.string.branch_code),
                isEditable = false, false, isRemovable = false
            )
        )
        addPersonalDetailsList.add(
            AddPersonalDetailsModel(
                title = getString(R.string.purpose), valueForHint = getString(R.string.enter_purpose),
                isEditable = false, false, isRemovable = false
            )
        )
        val comeFromList = intent.getBooleanExtra(PrefsConstants.comeFromList, false)
        val comeFromDisplayData = intent.getBooleanExtra(PrefsConstants.comeFromDisplayData, false)
        addPersonalDetailsAdapter = AddPersonalDetailsAdapter(
            this, addPersonalDetailsList, this, this,this, comeFromList,comeFromDisplayData
        )
        binding.rvPersonalDetails.adapter = addPersonalDetailsAdapter
        binding.rvPersonalDetails.layoutManager = LinearLayoutManager(this)
    }

    private fun setClickListeners() {
        // Goes through onBackPressedDispatcher rather than calling finishOrConfirm directly, so
        // the toolbar button is handled the same way as the system back action.
        binding.personalDetailsTab.ivFillPersonalDetailsBackButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.rlExtraField.setOnClickListener { showAddFieldDialog() }

        binding.tvSave.setOnClickListener {
            showSaveDialog()

        }
        binding.tvUpdataData.setOnClickListener {
            updateDetails()
        }

    }

    private fun setTitleForEdit() {
        val edit = intent.getBooleanExtra(PrefsConstants.comeFromList, false)
        if (edit) {
            binding.personalDetailsTab.tvAddDetailsToolbar.text = getString(R.string.edit_details)
        }
    }

    private fun updateDetails() {
        lifecycleScope.launch {
            // The same rule as isFormComplete(): a value of only spaces does not count as filled.
            val isComplete = addPersonalDetailsList.take(6).all {
                it.value.trim().isNotEmpty() && !it.value.contains(".")
            }
            if (!isComplete) {
                showErrors = true

                // mark error for empty fields
                for (i in 0 until 6) {
                    if (addPersonalDetailsList[i].value.trim().isEmpty()) {
                        addPersonalDetailsList[i].isError = true
                    }
                }
                withContext(Dispatchers.Main) {
                    addPersonalDetailsAdapter.notifyDataSetChanged()
                }
                return@launch
            }
            // As when saving, empty optional fields are left out of the stored JSON.
            val list = addPersonalDetailsList.filter { it.value.isNotEmpty() }
            if (list.isEmpty()) return@launch

            val dao = PersonalDetailsDatabase.getPersonalDetailsDatabase(
                this@FillPersonalDetailsActivity
            ).personalDetailsDao()

            val json = Gson().toJson(list)

            val updatedData = intent.getStringExtra(PrefsConstants.latestData)
            // The row is updated by recordId, which comes from the insertedId extra, or from the
            // last insert when one was made. The name is read from the first field, which onCreate
            // gives the record's name.
            val updatedModel =
                DataOfJsonModel(json, id = recordId,
                    name = addPersonalDetailsList[0].addName
                )
            dao.update(
                updatedModel
            )

            // Coming from the list, the display screen is opened with the new data and
            // resultLauncher later closes this screen; otherwise the new JSON goes straight back
            // to the caller as this screen's result. "latest_name" carries the latestData extra
            // this screen received, read before the update.
            runOnUiThread {
                if (intent.getBooleanExtra(PrefsConstants.comeFromList, false)) {
                    val intents = Intent(
                        this@FillPersonalDetailsActivity,
                        DisplayPersonalDetailsActivity::class.java
                    )
                    intents.putExtra(PrefsConstants.comeFromFillData, true)
                    intents.putExtra(PrefsConstants.latestData, Gson().toJson(list))
                    intents.putExtra(PrefsConstants.insertedId, recordId)
                    intents.putExtra("latest_name", updatedData)
                    resultLauncher.launch(intents)
                } else {
                    val intent = Intent()
                    intent.putExtra(PrefsConstants.comeFromFillData, true)
                    intent.putExtra(PrefsConstants.latestData, Gson().toJson(list))
                    intent.putExtra("latest_name", updatedData)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Order matters: recordId is read before any save can replace it, and addDefaultFields must
     * create the adapter before loadExistingDetails notifies it. The save button always starts
     * hidden here, even after existing data is loaded.
     */
    private fun init() {
        AppUtils.setStatusBarColor(this, window, binding.personalDetailsTab.toolbar)
        setTitleForEdit()
        recordId = intent.getLongExtra(PrefsConstants.insertedId, -1L)
        setClickListeners()
        addDefaultFields()
        val comeFromList = intent.getBooleanExtra(PrefsConstants.comeFromList, false)
        if (comeFromList) {
            loadExistingDetails()
        }
        val comeFromDisplayData = intent.getBooleanExtra(PrefsConstants.comeFromDisplayData, false)
        if (comeFromDisplayData) {
            loadExistingDetails()
        }
        binding.tvSave.visibility = View.GONE
        binding.tvDisableSaveDate.visibility = View.VISIBLE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        val latestDataEdit = intent.getStringExtra("latest_data_edit_click")
        // This runs after init(), so the list already holds its entries and selectedIndex is still
        // 0. The first field's addName comes from "latest_data_edit_click" when that extra is
        // non-empty, otherwise from the latestData extra (empty when neither is given).
        addPersonalDetailsList[selectedIndex].addName = if (!latestDataEdit.isNullOrEmpty()) {
            intent.getStringExtra("latest_data_edit_click")
        } else {
            intent.getStringExtra(PrefsConstants.latestData)
        }.orEmpty()
    }
}
