/*
 * Runs a deposit-slip screen where the user enters how many of each banknote denomination they
 * hold, then shows the grand total spelled out in Indian or Western number words. The notes list
 * is the shared state. The adapter and both dialogs receive this same list, and callbacks such as
 * onNoteChanged, onAddField and onRemoveNote change it before telling the adapter. Each count edit
 * recomputes that row's totalAmount. convert then sums those totals, spells the sum with
 * toIndianWords or toWesternWords, and passes the words, the total and the speech engine to the
 * result dialog. init runs in onCreate so that listeners, rows and the speech engine exist before
 * any callback uses them.
 */
package com.privitra.numbertoword.activities

import app.adapter.AddNotesAdapter
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.privitra.numbertoword.R
import app.binding.ActivityDepositSlipBinding
import com.privitra.numbertoword.datalayers.model.AddNoteModelDepositSlip
import app.listener.AdConfig
import app.listener.OnAddFieldListener
import app.listener.OnCopyTextListener
import app.listener.OnShareClickListener
import app.listener.OnNoteChangeListener
import app.listener.SpeakViewsListener
import app.dialogs.AdHelper
import app.dialogs.AppUtils
import app.dialogs.PrefsConstants
import app.dialogs.showDepositSlipResultDialog
import app.dialogs.showExtraNotesDialog
import java.util.Locale

class DepositSlipActivity : BaseActivity<ActivityDepositSlipBinding>(ActivityDepositSlipBinding::inflate),
    SpeakViewsListener, OnAddFieldListener,
    TextToSpeech.OnInitListener, OnShareClickListener, OnCopyTextListener, OnNoteChangeListener {

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires. Every result goes to onShareResult, whether or not anything
     * was shared.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onShareResult(result)
        }
    /**
     * Row index of the most recently edited note, which showExtraNotes passes to the extra-notes
     * dialog.
     */
    private var position: Int = 0
    /**
     * Null until setSpeakViews runs. onPause and handleBackPress hide it and show
     * normalSpeakImage, which resets the speaking indicator.
     */
    private var speakLottie: LottieAnimationView? = null
    private var normalSpeakImage: AppCompatImageView? = null
    /**
     * Assigned in initTextToSpeech, so the lifecycle methods check isInitialized before they touch
     * it.
     */
    private lateinit var textToSpeech: TextToSpeech
    private var lastText: String? = null
    private lateinit var addNotesAdapter: AddNotesAdapter
    /**
     * The adapter and the dialogs hold this same list instance. Any change here must be followed
     * by updateList or a notify call, or the rows will not redraw.
     */
    private var notes: ArrayList<AddNoteModelDepositSlip> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    // ================= TEXT TO SPEECH =================

    private fun initTextToSpeech() {
        // The activity is its own OnInitListener, so onInit receives the engine's ready status.
        textToSpeech = TextToSpeech(this, this)
    }

    override fun onInit(status: Int) {
        // The language is set only when the engine reports a status other than ERROR; otherwise
        // the engine is left unchanged.
        if (status != TextToSpeech.ERROR) {
            textToSpeech.language = Locale.UK
        }
    }

    /**
     * Keeps the animation and icon views handed over by a caller, so that pausing or leaving the
     * screen can switch the indicator back to the static icon.
     */
    override fun setSpeakViews(
        speakLottie: LottieAnimationView,
        normalSpeakImage: AppCompatImageView
    ) {
        this.speakLottie = speakLottie
        this.normalSpeakImage = normalSpeakImage
    }

    override fun onPause() {
        super.onPause()
        if (::textToSpeech.isInitialized) {
            // Stops speech when the screen leaves the foreground and swaps the animation back to
            // the icon, so the indicator does not keep showing a playing state.
            textToSpeech.stop()
            speakLottie?.visibility = View.GONE
            normalSpeakImage?.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Releases the speech engine's service connection, which holds this activity.
        if (::textToSpeech.isInitialized) {
            textToSpeech.shutdown()
        }
        super.onDestroy()
    }

    // ================= LISTENERS =================

    private fun setupListeners() {
        binding.depositSlipToolbar.ivDepositSlipBackButton.setOnClickListener { goBack() }
        binding.indian.setOnClickListener { onIndianChecked() }
        binding.western.setOnClickListener { onWesternChecked() }
        binding.depositSlipToolbar.resetButton.setOnClickListener { reset() }
        binding.convert.setOnClickListener { convert() }
        binding.rlExtraField.setOnClickListener { showExtraNotes() }
    }

    // ================= NOTES SETUP =================

    private fun setupNotes() {
        // Seeds six rows from 1000 down to 10. Their text must parse as an Int, because
        // updateTotal and the comparators call Integer.parseInt on it.
        notes.add(AddNoteModelDepositSlip("1000", getString(R.string.blank), getString(R.string.blank)))
        notes.add(AddNoteModelDepositSlip("500", getString(R.string.blank), getString(R.string.blank)))
        notes.add(AddNoteModelDepositSlip("200", getString(R.string.blank), getString(R.string.blank)))
        notes.add(AddNoteModelDepositSlip("100", getString(R.string.blank), getString(R.string.blank)))
        notes.add(AddNoteModelDepositSlip("20", getString(R.string.blank), getString(R.string.blank)))
        notes.add(AddNoteModelDepositSlip("10", getString(R.string.blank), getString(R.string.blank)))

        // The adapter receives this activity both as context and as listener, and it holds the
        // notes list itself.
        addNotesAdapter = AddNotesAdapter(this, notes, this)
        binding.notesList.adapter = addNotesAdapter
        binding.notesList.layoutManager = LinearLayoutManager(this)
    }
    // ================= EVENTS =================

    override fun onRemoveNote(addNoteModelDepositSlip: AddNoteModelDepositSlip) {
        // remove drops the first note equal to the given one. Focus is cleared before the refresh
        // so that no row regains it.
        notes.remove(addNoteModelDepositSlip)
        clearNoteFocus()
        addNotesAdapter.updateList(notes)
        hideKeyboard()
    }

    override fun onCopyText(textForText: String) {
        showToast(textForText, true)
    }

    override fun onCopyClicked() {
        showToast(getString(R.string.copy_text), true)
    }

    override fun onNoteChanged(position: Int, text: String) {
        this.position = position
        this.lastText = text
        // The row total is computed from text directly, so it does not matter that the count is
        // stored only afterwards.
        updateTotal(text, position)
        notes[position].apply {
            notes = text
        }
        // bol is true when the edited count is blank or equals R.string.zero, zero_two, zero_three
        // or zero_four. Because it is combined with isNotesEmpty, convert is greyed out only when
        // no row holds a count.
        val bol = when {
            text == getString(R.string.blank) -> true
            text == getString(R.string.zero) -> true
            text == getString(R.string.zero_two) -> true
            text == getString(R.string.zero_three) -> true
            text == getString(R.string.zero_four) -> true
            else -> false
        }
        setConvertEnabled(bol && isNotesEmpty())
        // Notifying the adapter while the RecyclerView computes its layout throws
        // IllegalStateException, so the row redraw is skipped when this callback fires during
        // layout.
        if (!binding.notesList.isComputingLayout) {
            addNotesAdapter.notifyItemChanged(position)
        }
    }

    override fun getAdConfig(): AdConfig? = null

    override fun onAddField(addNotes: String) {
        // Rejected values only raise a toast here. The check below tests the same strings again,
        // so no row is added for them.
        if (addNotes == getString(R.string.zero) ||
            addNotes == getString(R.string.zero_two) ||
            addNotes == getString(R.string.zero_three) ||
            addNotes == getString(R.string.zero_four) ||
            addNotes == getString(R.string.zero_five) ||
            addNotes == getString(R.string.zero_six) ||
            addNotes == getString(R.string.zero_seven)
        ) {
            val message = getString(R.string.valid_note)
            showToast(message, true)
        }
        if (addNotes.isNotEmpty() && addNotes != getString(R.string.zero)
            && addNotes != getString(R.string.zero_two) &&
            addNotes != getString(R.string.zero_three) &&
            addNotes != getString(R.string.zero_four) &&
            addNotes != getString(R.string.zero_five) &&
            addNotes != getString(R.string.zero_six) &&
            addNotes != getString(R.string.zero_seven)
        ) {
            // Duplicates are ignored without a message: a denomination that is already some row's
            // text is not added again.
            if (notes.none { it.text == addNotes }) {
                val addNoteModelDepositSlip = AddNoteModelDepositSlip(
                    addNotes, getString(R.string.blank), getString(R.string.blank), true, true
                )
                notes.add(addNoteModelDepositSlip)
                if (notes.size > 1) {
                    // Keeps larger denominations first. For example, adding 50 to the six default
                    // rows places it at index 4, after 100, and that index is then scrolled to and
                    // notified. Text that is not an integer makes the comparator throw
                    // NumberFormatException.
                    notes.sortWith(NoteAmountComparatorDesc())
                }
                val index = notes.indexOf(addNoteModelDepositSlip)
                binding.notesList.scrollToPosition(index)
                addNotesAdapter.notifyItemInserted(index)

            }
        }
    }

    /**
     * Resets focus on every row before a list refresh so that no stale row takes focus.
     */
    private fun clearNoteFocus() {
        for (note in notes) {
            note.focus = false
        }
    }

    // ================= WORD CONVERSION =================

    private fun toIndianWords(n: Long): String {
        // Splits n into Indian place groups: two digits each for thousand, lakh, crore and the
        // higher scales, one digit for hundreds, then the last two digits. For 1,234,567 the lakh
        // group is 12, thousand 34, hundred 5 and tail 67; the higher groups are 0 and add only
        // one[0]. n must be non-negative, or a group would index the word arrays with a negative
        // value.
        val separator = getString(R.string.clear)
        if (n == 0L) return getString(R.string.zero2)
        var w = getString(R.string.blank)
        // The top group is not reduced modulo 100. It divides by 10^17, so for any Long it stays
        // at or below 92.
        w += groupWords((n / 100_000_000_000_000_000L).toInt(),
            getString(R.string.clear) + getString(R.string.shankh) + separator)
        w += groupWords(((n / 1_000_000_000_000_000L) % 100).toInt(),
            separator + getString(R.string.padma) + separator)
        w += groupWords(((n / 10_000_000_000_000L) % 100).toInt(),
            separator + getString(R.string.neel) + separator)
        w += groupWords(((n / 100_000_000_000L) % 100).toInt(),
            separator + getString(R.string.kharab) + separator)
        w += groupWords(((n / 1_000_000_000) % 100).toInt(),
            separator + getString(R.string.abaj) + separator)
        w += groupWords(((n / 10_000_000) % 100).toInt(),
            separator + getString(R.string.crore) + separator)
        w += groupWords(((n / 100_000) % 100).toInt(),
            separator + getString(R.string.lakh) + separator)
        w += groupWords(((n / 1_000) % 100).toInt(),
            separator + getString(R.string.thousand) + separator)
        // The hundreds place is a single digit, so only the remainder modulo 10 is taken.
        w += groupWords(((n / 100) % 10).toInt(), separator + getString(R.string.hundred) + separator)
        w += groupWords((n % 100).toInt(), separator)
        return w
    }

    /**
     * Spells a value from 0 to 99 using the one and ten arrays, joining tens and units with
     * R.string.clear; 47 yields ten[4], clear, one[7]. The suffix is added only for a non-zero
     * group, so an empty scale adds no scale word.
     */
    private fun groupWords(number: Int, suffix: String): String {
        val one = resources.getStringArray(R.array.one)
        val ten = resources.getStringArray(R.array.ten)

        var w = getString(R.string.blank)

        w += if (number > 19) {
            ten[number / 10] + getString(R.string.clear) + one[number % 10]
        } else {
            one[number]
        }

        if (number != 0) w += suffix
        return w
    }

    /**
     * Walks n three digits at a time from the lowest group and pairs each non-zero chunk with the
     * scale name at its position. For 1,234,567 the chunks are 567, 234 and 1 at scale indexes 0,
     * 1 and 2, and reversing puts the 1 group first. Zero chunks are skipped entirely, so
     * 1,000,005 gives only two parts.
     */
    private fun toWesternWords(n: Long): String {
        val scaleNames = resources.getStringArray(R.array.units)
        if (n == 0L) return getString(R.string.zero2)
        var num = n
        val result = mutableListOf<String>()
        var scaleIndex = 0
        while (num > 0) {
            val chunk = (num % 1000).toInt()
            if (chunk != 0) {
                val words = westernGroupWords(chunk)
                result.add("$words ${scaleNames[scaleIndex]}".trim())
            }
            num /= 1000
            scaleIndex++
        }
        return result.reversed().joinToString(", ") // Reverse so highest scale is first
    }

    /**
     * Spells 1 to 999. It gives the hundreds digit plus the hundred word, then the last two
     * digits, either as one[remainder] below 20 or as tens plus an optional unit. 340 skips the
     * unit and gives one[3], hundred, tens[4]; 305 gives one[3], hundred, one[5].
     */
    private fun westernGroupWords(number: Int): String {
        val one = resources.getStringArray(R.array.one)
        val tens = resources.getStringArray(R.array.tensForWestern)
        val clear = getString(R.string.clear)
        var w = clear
        if (number >= 100) {
            w += one[number / 100] + getString(R.string.clear) + getString(R.string.hundred) + getString(R.string.clear)
        }
        // Values below 10 return early without the leading clear. The hundreds block above never
        // runs for them, so nothing is lost.
        if (number < 10) {
            return "${one[number]}${getString(R.string.clear)}"
        }
        val remainder = number % 100
        w += if (remainder >= 20) {
            tens[remainder / 10] + getString(R.string.clear) + ((remainder % 10).takeIf { it != 0 }
                ?.let { one[it] + getString(R.string.clear) } ?: "")
        } else one[remainder]
        return w
    }

    private fun updateTotal(text: String, position: Int) {
        // Empty text leaves the previous totalAmount in place. convert skips rows whose count is
        // blank, so that old value is never summed.
        if (text.isNotEmpty()) {
            // The row's denomination text is parsed as the multiplier, so a count of 3 on the 500
            // row stores 1500.
            val total = calculateTotal(text, Integer.parseInt(notes[position].text))
            notes[position].apply {
                totalAmount = total.toString()
            }
        }
    }

    /**
     * Returns Int 0 for blank input, the Long product for a numeric count, and Long 0 when the
     * count is not a valid Long. The caller only uses toString on the result.
     */
    private fun calculateTotal(text: String, value: Int): Any {
        val cleaned = text.trim()
        if (cleaned.isEmpty()) return 0
        return try {
            (cleaned.toLong() * value)
        } catch (e: NumberFormatException) {
            0L
        }
    }


    // ================= FORMAT FOR INDIAN/US =================

    private fun convert() {
        // With no count entered in any row there is nothing to spell, so no dialog opens.
        if (isNotesEmpty()) {
            return
        }
        var total: Long = 0
        // Only rows with a non-blank count contribute; each row's stored totalAmount is parsed
        // back to a Long and added.
        for (x in notes) {
            if (!x.notes.isBlank())
                total += java.lang.Long.parseLong(x.totalAmount)
        }

        // The Indian branch unchecks western first, so the second branch cannot also run and at
        // most one dialog is shown. With neither box checked, nothing is shown.
        if (binding.indian.isChecked) {
            binding.western.isChecked = false
            binding.indian.isChecked = true
            binding.indian.setBackgroundResource(R.drawable.ic_checkbox)
            binding.western.setBackgroundResource(R.drawable.ic_uncheck_checkbox)

            val totalAmountInWords = toIndianWords(total)
            totalAmountInWords.let { showDepositSlipResultDialog(total, it,textToSpeech, this, this, this, notes) }
        }
        if (binding.western.isChecked) {
            binding.western.isChecked = true
            binding.indian.isChecked = false
            binding.western.setBackgroundResource(R.drawable.ic_checkbox)
            binding.indian.setBackgroundResource(R.drawable.ic_uncheck_checkbox)
            val totalAmountInWords = toWesternWords(total)
            totalAmountInWords.let { showDepositSlipResultDialog(total, it,textToSpeech, this, this, this, notes) }
        }
    }
    private fun showExtraNotes() {
        // Hands the shared list and the index of the last edited row to the dialog.
        showExtraNotesDialog(this, notes, position)
    }

    override fun onShareClick(contentToShare: String) {
        // A plain-text send is wrapped in a chooser and launched through shareLauncher, so its
        // return reaches onShareResult.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = PrefsConstants.MIME_TYPE_PLAIN
            putExtra(Intent.EXTRA_TEXT, contentToShare)
        }
        val chooser = Intent.createChooser(shareIntent, getString(R.string.share_title))
        shareLauncher.launch(chooser)
    }

    private fun onIndianChecked() {
        if (binding.indian.isChecked) {
            binding.western.isChecked = false
            binding.indian.isChecked = true
            binding.indian.setBackgroundResource(R.drawable.ic_checkbox)
            binding.western.setBackgroundResource(R.drawable.ic_uncheck_checkbox)
            // Only a 1000 row whose visible flag is false is removed, such as the one
            // onWesternChecked and reset create with false trailing arguments. A 1000 row added
            // through onAddField stays.
            notes.find { it.text == "1000" && !it.visible }?.let {
                notes.remove(it)
                clearNoteFocus()
                addNotesAdapter.updateList(notes)
            }
        }
    }

    private fun onWesternChecked() {
        if (binding.western.isChecked) {
            binding.western.isChecked = true
            binding.indian.isChecked = false
            binding.western.setBackgroundResource(R.drawable.ic_checkbox)
            binding.indian.setBackgroundResource(R.drawable.ic_uncheck_checkbox)
            // A 1000 row is restored only if none exists, and the list is then reordered with
            // larger values first.
            if (notes.none { it.text == "1000" }) {
                notes.add(AddNoteModelDepositSlip("1000", getString(R.string.blank), getString(R.string.blank), false, false))
                if (notes.size > 1) {
                    notes.sortWith(NoteAmountComparatorAsc())
                }
                clearNoteFocus()
                addNotesAdapter.updateList(notes)
            }
        }
    }

    private fun reset() {
        hideKeyboard()
        // Passing true greys out convert and disables reset, to match the counts cleared below.
        setConvertEnabled(true)
        binding.western.isChecked = true
        binding.indian.isChecked = false
        binding.western.setBackgroundResource(R.drawable.ic_checkbox)
        binding.indian.setBackgroundResource(R.drawable.ic_uncheck_checkbox)
        if (notes.none { it.text == "1000" }) {
            notes.add(AddNoteModelDepositSlip("1000", getString(R.string.blank), getString(R.string.blank), false, false))
            if (notes.size > 1) {
                notes.sortWith(NoteAmountComparatorReset())
            }
        }
        clearNoteFocus()
        addNotesAdapter.updateList(notes)
        // Counts and totals are cleared after the set of rows is final, and notifyDataSetChanged
        // then redraws every row with the blank values.
        for (x in notes) {
            x.notes = getString(R.string.blank)
            x.totalAmount = getString(R.string.blank)
        }
        addNotesAdapter.notifyDataSetChanged()
    }

    override fun handleBackPress(): Boolean {
        // Returning true marks the back press as handled. Speech is stopped and the indicator
        // reset as in onPause before the interstitial is requested.
        closeScreen()
        hideKeyboard()
        if (::textToSpeech.isInitialized) {
            textToSpeech.stop()
            speakLottie?.visibility = View.GONE
            normalSpeakImage?.visibility = View.VISIBLE
        }
        AdHelper.showInterstitial(this)
        return true
    }

    // Passing true greys out the convert button and disables the reset button; false restores both
    private fun setConvertEnabled(enabled: Boolean) {
        // resId picks the reset button's text colour for the chosen state and is applied after
        // both branches.
        val resId = if (enabled) {
            binding.convert.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_disable_convert_button))
            binding.depositSlipToolbar.resetButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_disable_reset_depositslip))
            binding.depositSlipToolbar.resetButton.isEnabled = false
            R.color.disable_reset_text_depositslip
        } else {
            binding.convert.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_enable_convert_button))
            binding.depositSlipToolbar.resetButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_reset_depositslip))
            binding.depositSlipToolbar.resetButton.isEnabled = true
            R.color.text_color
        }
        binding.depositSlipToolbar.resetButton.setTextColor(ContextCompat.getColor(this, resId))
    }

    private fun init() {
        // setupNotes creates the adapter that later callbacks depend on, and the speech engine is
        // created here so that convert can pass it to the result dialog.
        AppUtils.setStatusBarColor(this, window, binding.depositSlipToolbar.toolbar)
        AdHelper.initAds(this)
        setupListeners()
        setupNotes()
        setConvertEnabled(true)
        initTextToSpeech()
    }

    private fun isNotesEmpty(): Boolean {
        // all returns true on an empty list, so a screen with every row removed also counts as
        // empty.
        return notes.all {
            it.notes.isBlank() || it.notes == getString(R.string.blank)
        }
    }

    private fun onShareResult(result: ActivityResult) {
        // The share result itself is ignored; the only effect is clearing the flag that marks an
        // external screen as open.
        BaseActivity.setExternalScreenOpen(false)
    }
}
