/*
 * Shows one saved personal-details record, parsed from a JSON list passed in the intent, and lets
 * the user copy, share, edit or delete it. init reads the row id and the JSON, and populateDetails
 * then rebuilds the list and the title. The edit launcher reruns populateDetails with the JSON
 * that the edit screen returns. details is the shared list that copy, share and edit all read.
 * Deleting removes the row by id on the lifecycle scope, then leaves either with a hideSearch
 * result or through the back dispatcher.
 */
package com.privitra.numbertoword.activities

import app.adapter.DisplayTitlePersonalDetailsAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.privitra.numbertoword.R
import app.binding.ActivityDisplayPersonalDetailsBinding
import com.privitra.numbertoword.datalayers.database.PersonalDetailsDatabase
import com.privitra.numbertoword.datalayers.model.AddPersonalDetailsModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.listener.AdConfig
import app.dialogs.AdHelper
import app.dialogs.PrefsConstants.comeFromDisplayData
import app.dialogs.PrefsConstants.comeFromFillData
import app.dialogs.PrefsConstants.insertedId
import app.dialogs.PrefsConstants.latestData
import app.dialogs.PrefsConstants.latestName
import app.dialogs.PrefsConstants.mimeTypePlain
import app.dialogs.AppUtils
import app.dialogs.PermissionHelper
import app.dialogs.showPersonalDetailsMenu
import app.dialogs.PrefsConstants.updatedData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DisplayPersonalDetailsActivity :
    BaseActivity<ActivityDisplayPersonalDetailsBinding>(ActivityDisplayPersonalDetailsBinding::inflate) {

    /**
     * Database row id from the insertedId extra; it is -1 when absent, which deleteFromDatabase
     * treats as nothing to delete.
     */
    private var detailId = 0L
    /**
     * JSON array of AddPersonalDetailsModel, taken first from the intent and later from the edit
     * result.
     */
    private var detailsJson: String? = null
    private val details = arrayListOf<AddPersonalDetailsModel>()
    private lateinit var detailsAdapter: DisplayTitlePersonalDetailsAdapter
    /**
     * Stays 0, so the title fallback uses the first parsed entry.
     */
    private var selectedIndex = 0

    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result itself is ignored; the callback only clears the loading state once the
        // chooser returns.
        BaseActivity.setLoading(false)
    }

    // Edit screen launcher
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        BaseActivity.setLoading(false)
        // Only RESULT_OK replaces the JSON, so a cancelled edit leaves the shown details
        // unchanged.
        if (result.resultCode == RESULT_OK) {
            val updatedJson = result.data?.getStringExtra(latestData)
            detailsJson = updatedJson
            populateDetails()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        AppUtils.setStatusBarColor(this, window, binding.toolbar.rootToolbar)
        AdHelper.loadBanner(this, binding.rlAds.rlAds)
        detailId = intent.getLongExtra(insertedId, -1L)
        // The edit button is hidden when the screen is opened from the fill screen and shown
        // otherwise.
        if (intent.getBooleanExtra(comeFromFillData, false)) {
            binding.toolbar.editButton.visibility = View.GONE
        } else {
            binding.toolbar.editButton.visibility = View.VISIBLE
        }

        detailsJson = intent.getStringExtra(latestData)

        populateDetails()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.toolbar.ivPersonalDetailsBackButton.setOnClickListener { navigateBack() }
        binding.rlCopy.setOnClickListener {
            copyDetails()
        }
        binding.rlShare.setOnClickListener {
            shareDetails()
        }
        binding.rlDelete.setOnClickListener {
            showDeleteDialog()
        }
        binding.toolbar.editButton.setOnClickListener {
            openEditScreen()
        }
    }

    private fun populateDetails() {
        // Clearing first keeps a rerun after an edit from appending duplicates. Gson yields null
        // for a null JSON string, which addAll rejects, and an empty list makes the title fallback
        // go out of range, so detailsJson must hold a non-empty array.
        details.clear()
        val type = object : TypeToken<List<AddPersonalDetailsModel>>() {}.type
        val parsedList = Gson().fromJson<List<AddPersonalDetailsModel>>(detailsJson, type)
        details.addAll(parsedList)
        // The latestName extra comes from the launching intent, which an edit does not replace, so
        // a non-empty name here wins even after editing.
        val extraName = intent.getStringExtra(latestName)
        if (!extraName.isNullOrEmpty()) {
            binding.toolbar.titleText.text = extraName
        } else {
            binding.toolbar.titleText.text = details[selectedIndex].addName
        }
        // A new adapter is created on each call instead of updating the old one.
        detailsAdapter = DisplayTitlePersonalDetailsAdapter(this, details)
        binding.rvDisplayPersonalSetails.adapter = detailsAdapter
        binding.rvDisplayPersonalSetails.layoutManager = LinearLayoutManager(this)
    }

    private fun copyDetails() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText(
                getString(R.string.personal_details1),
                details.joinToString("\n") { "${it.title}: ${it.value}" }
            )
        clipboard.setPrimaryClip(clip)
        showToast(getString(R.string.copy_text), true)
    }

    private fun shareDetails() {
        val sb = StringBuilder()
        sb.append(details.joinToString("\n") { "${it.title}: ${it.value}" })
        // The share text appends a blank line, then the link label, a dot and the store link
        // ending with this app's package name.
        sb.append("\n\n").append(getString(R.string.app_link_text)).append(" ").append(getString(R.string.dot))
            .append(" ").append(getString(R.string.app_link)).append(packageName)
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, sb.toString())
            type = mimeTypePlain
        }
        val chooser = Intent.createChooser(intent, getString(R.string.share_title))
        // Launching through shareLauncher lets its callback clear the loading state afterwards.
        shareLauncher.launch(chooser)

    }

    private fun showDeleteDialog() {
        // Any dialog already shown by PermissionHelper is dismissed before the menu opens.
        PermissionHelper.dismissDialog()
        showPersonalDetailsMenu(this)
    }

    /**
     * Public so it can be called from outside the activity. The id is read again from the intent,
     * and an id of 0 or below ends the coroutine before the database is touched.
     */
    fun deleteFromDatabase() {
        detailId = intent.getLongExtra(insertedId, -1L)
        val fromSearch = intent.getBooleanExtra("fromSearch", false)
        lifecycleScope.launch {
            if (detailId <= 0) return@launch
            val db = PersonalDetailsDatabase.getPersonalDetailsDatabase(this@DisplayPersonalDetailsActivity)
            val dao = db.personalDetailsDao()
            dao.deleteById(detailId)
            // UI work returns to the main dispatcher. With fromSearch the caller gets
            // RESULT_CANCELED plus hideSearch; otherwise the back dispatcher runs.
            withContext(Dispatchers.Main) {
                if (fromSearch) {
                    val intent = Intent()
                    intent.apply {
                        putExtra("hideSearch", true)
                    }
                    setResult(RESULT_CANCELED, intent)
                    finish()
                } else {
                    navigateBack()
                }
            }
        }
    }



    private fun openEditScreen() {
        val intent = Intent(this, FillPersonalDetailsActivity::class.java)
        // The edit screen receives the id, a flag marking that it was opened from here, the
        // current title and the list serialized back to JSON.
        intent.putExtra(insertedId, detailId)
        intent.putExtra(comeFromDisplayData, true)
        intent.putExtra("latest_data_edit_click", binding.toolbar.titleText.text)
        intent.putExtra(updatedData, Gson().toJson(details))
        editLauncher.launch(intent)

    }

    private fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun getAdConfig(): AdConfig? {
        return null
    }

    override fun handleBackPress(): Boolean {
        // Every call ends the activity with RESULT_OK and an empty intent, then closes any
        // PermissionHelper dialog, and returns false after finish has already been called.
        val resultIntent = Intent()
        setResult(RESULT_OK, resultIntent)
        finish()
        PermissionHelper.dismissDialog()
        return false
    }
}
