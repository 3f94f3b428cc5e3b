/*
 * Shows a searchable list of currencies built from parallel string-array resources and hands the
 * chosen one back to the caller. onCreate runs init, which loads a banner, wires the clicks, fills
 * the list, shows the current choice from the intent and then attaches the search watcher. The
 * watcher uses the lateinit adapter, so setupAdapter must run before any text can change.
 * isSearching is shared by the search-open click and handleBackPress, so a back press closes
 * search before it exits. A chosen row arrives through onCountrySelected, which packs its four
 * values into a RESULT_OK intent and finishes.
 */
package com.privitra.numbertoword.activities

import app.adapter.CurrencyListAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.privitra.numbertoword.R
import app.binding.ActivityCurrencyListBinding
import com.privitra.numbertoword.datalayers.model.CurrencyListModel
import app.listener.AdConfig
import app.listener.CountrySelectListener
import app.dialogs.AdHelper
import app.dialogs.PrefsConstants.currencyType
import app.dialogs.PrefsConstants.fromCountryName
import app.dialogs.PrefsConstants.fromCurrencyCode
import app.dialogs.PrefsConstants.fromCurrencySymbol
import app.dialogs.getFlagName
import app.dialogs.AppUtils.hideKeyboard
import app.dialogs.PrefsConstants.selectedCountryFlag
import app.dialogs.PrefsConstants.selectedCountryName
import app.dialogs.PrefsConstants.selectedCurrencyCode
import app.dialogs.PrefsConstants.selectedCurrencySymbol
import app.dialogs.AppUtils.setStatusBarColor
import app.dialogs.AppUtils.showKeyboard
import app.dialogs.PrefsConstants.toCountryName
import app.dialogs.PrefsConstants.toCurrencyCode
import app.dialogs.PrefsConstants.toCurrencySymbol

class CurrencyListActivity :
    BaseActivity<ActivityCurrencyListBinding>(ActivityCurrencyListBinding::inflate),
    CountrySelectListener {

    /**
     * Set when the search bar opens and cleared by handleBackPress; it decides whether back closes
     * search or leaves the screen.
     */
    private var isSearching = false
    /**
     * Holds the currency-type extra, not the typed query; bindIntentExtras compares it with the
     * R.string.from and R.string.to texts.
     */
    private var searchText = ""
    /**
     * Filled once in setupAdapter and passed to the adapter as its data.
     */
    private val currencyModels = ArrayList<CurrencyListModel>()

    private lateinit var currencyListAdapter: CurrencyListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun getAdConfig(): AdConfig? {
        return null
    }

    override fun handleBackPress(): Boolean {
        if (isSearching) {
            isSearching = false
            binding.searchText.visibility = View.VISIBLE
            binding.cancelImage.visibility = View.GONE
            binding.searchEditText.visibility = View.GONE
            // Clearing the text fires the watcher, so the adapter is filtered with an empty string
            // and the cancel icon is hidden.
            binding.searchEditText.setText("")
            // Returns true only after closing the search UI. Otherwise it returns false, so one
            // back press closes search and a second one leaves.
            hideKeyboard(this, binding.searchEditText)
            return true
        } else {
            return false
        }
    }

    /**
     * Builds one model per index of currency_code, reading country_name, currency_symbol and
     * currency_code_of_two_digit at the same index. All four arrays must be at least as long as
     * currency_code, or an index error is thrown. For example, index 0 pairs the first entry of
     * each array.
     */
    private fun setupAdapter() {

        val currencyCodes = resources.getStringArray(R.array.currency_code)
        val countryName = resources.getStringArray(R.array.country_name)
        val currencySymbols = resources.getStringArray(R.array.currency_symbol)

        for (i in currencyCodes.indices) {
            // The two-letter array is fetched again on every pass, and its entry gives the flag
            // name through getFlagName.
            val currencyCodeOfTwoDigit = resources.getStringArray(R.array.currency_code_of_two_digit)[i]
            val flag = getFlagName(currencyCodeOfTwoDigit)
            val currencyCode = currencyCodes[i]
            val country = countryName[i]
            val symbol = currencySymbols[i]
            val model = CurrencyListModel(currencyCode, country, flag, symbol)
            currencyModels.add(model)
        }

        // The activity is passed both as the context and as the CountrySelectListener that
        // receives row taps.
        currencyListAdapter = CurrencyListAdapter(this, currencyModels, this)
        binding.countryDetailsList.adapter = currencyListAdapter
        binding.countryDetailsList.layoutManager = LinearLayoutManager(this)
    }

    private fun init() {
        setStatusBarColor(this, window, binding.toolbarBinding.toolbar)
        AdHelper.loadBanner(this, binding.adsBinding.rlAds)
        setupClickListeners()
        setupAdapter()
        // Runs after setupAdapter and before setupSearchListener; only the header views depend on
        // it.
        bindIntentExtras()
        setupSearchListener()
    }

    private fun bindIntentExtras() {
        // A missing extra gives null, and toString turns that into the text "null". That matches
        // neither branch, so the header keeps its layout values.
        searchText = intent.getStringExtra(currencyType).toString()
        // The from and to branches read separate extra keys but fill the same three header views.
        if (searchText == getString(R.string.from)) {
            val currencySymbol = intent.getStringExtra(fromCurrencySymbol)
            val countryName = intent.getStringExtra(fromCountryName)
            val currencyCode = intent.getStringExtra(fromCurrencyCode)

            binding.displaySelectedCountryText.text = countryName
            binding.displaySelectedCountryCurrencyText.text = currencySymbol
            binding.displaySelectedCountryCodeText.text = currencyCode
        }
        if (searchText == getString(R.string.to)) {
            val currencySymbol = intent.getStringExtra(toCurrencySymbol)
            val countryName = intent.getStringExtra(toCountryName)
            val currencyCode = intent.getStringExtra(toCurrencyCode)

            binding.displaySelectedCountryText.text = countryName
            binding.displaySelectedCountryCurrencyText.text = currencySymbol
            binding.displaySelectedCountryCodeText.text = currencyCode
        }
    }
    private fun setupClickListeners() {
        binding.toolbarBinding.ivCurrencyListBackButton.setOnClickListener { navigateBack() }
        // Opening search swaps the static label for the edit text, focuses it and raises the
        // keyboard.
        binding.searchLayout.setOnClickListener {
            isSearching = true
            binding.searchText.visibility = View.GONE
            binding.searchEditText.visibility = View.VISIBLE
            binding.searchEditText.requestFocus()
            binding.searchEditText.isCursorVisible = true
            showKeyboard(this, binding.searchLayout)

            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        // Clearing here also fires the watcher. isSearching and the edit text's visibility are
        // left unchanged, so back still closes search.
        binding.cancelImage.setOnClickListener {
            binding.cancelImage.visibility = View.GONE
            binding.searchEditText.setText("")
        }
    }

    private fun setupSearchListener() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each change reruns the adapter filter and only then reads itemCount, so the
            // no-result label reflects the filtered list. The cancel icon shows only while the
            // text is non-empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                currencyListAdapter.filter(s.toString())
                if (currencyListAdapter.itemCount==0){
                    binding.noResultText.visibility = View.VISIBLE
                }else{
                    binding.noResultText.visibility = View.GONE
                }
                if (s.isNotEmpty()) {
                    binding.cancelImage.visibility = View.VISIBLE
                } else {
                    binding.cancelImage.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun navigateBack() {
        // Routes the toolbar back button through the back dispatcher, the same path a system back
        // press takes.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCountrySelected(
        countryName: String,
        currencyCode: String,
        countryFlag: String,
        currencySymbol: String
    ) {
        // The four values go back under the selected* keys with RESULT_OK, and finish closes the
        // list.
        val resultIntent = Intent()
        resultIntent.putExtra(selectedCountryName, countryName)
        resultIntent.putExtra(selectedCurrencyCode, currencyCode)
        resultIntent.putExtra(selectedCountryFlag, countryFlag)
        resultIntent.putExtra(selectedCurrencySymbol, currencySymbol)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

}
