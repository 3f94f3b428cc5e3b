/*
 * Turns a whole number typed into the input field into words, in either Indian grouping (thousand,
 * lakh, crore and the larger named groups) or Western three-digit grouping, and shows them in the
 * result text view. A TextWatcher recomputes the words on every edit, choosing the converter by
 * whichever checkbox is checked, and the two checkbox handlers recompute them when the grouping
 * changes. The words can then be spoken through a TextToSpeech engine, copied to the clipboard or
 * shared through a chooser. Speaking swaps the speak icon for a Lottie animation until the engine
 * reports the utterance done. Each clear, share, grouping click, edit, back press and pause stops
 * the speech and swaps the two back.
 */
package com.privitra.numbertoword.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.listener.AdConfig
import com.privitra.numbertoword.R
import app.binding.ActivityNumberToWordsBinding
import app.dialogs.AdHelper
import app.dialogs.AppUtils
import app.dialogs.PrefsConstants
import java.util.Locale

/**
 * The binding is inflated by BaseActivity through ActivityNumberToWordsBinding::inflate, and the
 * activity is its own TextToSpeech.OnInitListener, so the engine created in initTts calls back
 * into onInit here.
 */
class NumberToWordsActivity : BaseActivity<ActivityNumberToWordsBinding>(ActivityNumberToWordsBinding::inflate),
    TextToSpeech.OnInitListener {

    /**
     * Null until initTts runs from onCreate, and released in onDestroy, so the null checks around
     * it only matter before onCreate.
     */
    private var tts: TextToSpeech? = null
    /**
     * Registered in a field initializer, during construction, because AndroidX only allows
     * registerForActivityResult before the activity reaches STARTED.
     */
    private val shareLauncher: ActivityResultLauncher<Intent> =

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs when the share chooser returns, whatever result it gives; it hides the keyboard
            // and clears the isResume flag on adState.
            hideKeyboard()
            adState.isResume = false
        }

    @Suppress("Deprecation")
    private fun configureCursor() {
        // On API 28 and below the cursor stays hidden until the field is tapped, when focusInput
        // makes it visible again.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            binding.edtNumberToWordSceen.isCursorVisible = false
        }
    }

    private fun initTts() {
        // The engine binds asynchronously, so onInit is called later, not before this constructor
        // returns.
        tts = TextToSpeech(this, this)
    }

    private fun restoreHint() {
        // Fills in the hint only when the result view holds no text, so text already present is
        // kept.
        if (binding.tvResultOfEditTextNumberToWordScreen.text.isEmpty()
        ) {
            binding.tvResultOfEditTextNumberToWordScreen.text = getString(R.string.number_to_word_hint)
            binding.tvResultOfEditTextNumberToWordScreen.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.blank_textview_wordToNumberscreen
                )
            )
        }
    }

    override fun onInit(status: Int) {
        // Only a successful init sets the UK locale and the progress listener that restores the
        // speak icon.
        if (status != TextToSpeech.ERROR) {
            tts?.language = Locale.UK
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}
                override fun onDone(utteranceId: String?) {
                    // Progress callbacks arrive on an engine thread, so the view changes are
                    // posted to the main looper.
                    Handler(Looper.getMainLooper()).post {
                        binding.lottieSpeak.visibility = View.GONE
                        binding.ivSpeakTextNumberToWordScreen.visibility = View.VISIBLE
                    }
                }
                // A failed utterance ends like a finished one, so speak can be tapped again.
                override fun onError(utteranceId: String?) = onDone(utteranceId)
            })
        }
    }

    /**
     * Gives speak, copy and send the same disabled or enabled drawables and tint that the text
     * watcher uses, so the first screen matches what an edit would produce.
     */
    private fun updateButtonStates() {
        val input = binding.edtNumberToWordSceen.text
        // A null text counts as not empty here and takes the enabled look.
        val isEmpty = input != null && input.isEmpty()

        val bgRes = if (isEmpty) R.drawable.drawable_disable else R.drawable.drawable_cancelvalues
        val colorRes = if (isEmpty) R.color.disable_view_icon else R.color.enable_view_icon

        with(binding) {
            ivSpeakTextNumberToWordScreen.background = ContextCompat.getDrawable(this@NumberToWordsActivity, bgRes)
            ivCopyTextNumberToWordScreen.background = ContextCompat.getDrawable(this@NumberToWordsActivity, bgRes)
            ivSendTextNumberToWordScreen.background = ContextCompat.getDrawable(this@NumberToWordsActivity, bgRes)

            val color = ContextCompat.getColor(this@NumberToWordsActivity, colorRes)
            ivSendTextNumberToWordScreen.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            ivSpeakTextNumberToWordScreen.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            ivCopyTextNumberToWordScreen.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun setupClickListeners() {
        binding.edtNumberToWordSceen.setOnClickListener { focusInput() }
        binding.ivSpeakTextNumberToWordScreen.setOnClickListener { speakResult() }
        binding.ivClearTextNumberToWordScreen.setOnClickListener { clearInput() }
        binding.ivCopyTextNumberToWordScreen.setOnClickListener { copyResult() }
        binding.ivSendTextNumberToWordScreen.setOnClickListener { shareResult() }
        binding.cbIndian.setOnClickListener { onIndianSelected() }
        binding.cbWestern.setOnClickListener { onWesternSelected() }
        binding.tbNumberToWord.ivNumberToWordBackButton.setOnClickListener { goBack() }
    }

    private fun focusInput() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            binding.edtNumberToWordSceen.isCursorVisible = true
        }
        AppUtils.showKeyboard(this@NumberToWordsActivity, binding.edtNumberToWordSceen)
    }

    private fun speakResult() {

        val input = binding.edtNumberToWordSceen.text.toString()

        // Speaking needs input in the field, but the text spoken is the result view's words, not
        // the digits.
        if (input.isNotEmpty()) {
            val text = binding.tvResultOfEditTextNumberToWordScreen.text.toString()
            binding.lottieSpeak.playAnimation()
            binding.lottieSpeak.visibility = View.VISIBLE
            binding.ivSpeakTextNumberToWordScreen.visibility = View.GONE
            // QUEUE_FLUSH drops any utterance already playing or queued, so a second tap restarts
            // the speech; the utterance id is a string resource, and onDone ignores it.
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, getString(R.string.clear))
        }
    }

    private fun clearInput() {
        // Clearing the field fires the text watcher with empty text, which disables the icons and
        // stops speech before the lines below run.
        binding.edtNumberToWordSceen.text?.clear()
        binding.tvResultOfEditTextNumberToWordScreen.text = getString(R.string.clear)
        binding.ivClearTextNumberToWordScreen.visibility = View.INVISIBLE
        // The result ends on the number_to_word text in the blank color, matching the watcher's
        // empty branch.
        binding.tvResultOfEditTextNumberToWordScreen.text = getString(R.string.number_to_word)
        binding.tvResultOfEditTextNumberToWordScreen.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.blank_textview_wordToNumberscreen
            )
        )
        // Stops the speech and brings back the speak icon, the same reset used in the other
        // handlers.
        if (tts != null) {
            tts?.stop()
            binding.lottieSpeak.cancelAnimation()
            binding.lottieSpeak.visibility = View.GONE
            binding.ivSpeakTextNumberToWordScreen.visibility = View.VISIBLE
        }
    }

    private fun copyResult() {
        // Copies only when the field has input and the result view has text.
        val numberLength = binding.edtNumberToWordSceen.text.toString().length
        if (numberLength > 0) {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val inputText = binding.tvResultOfEditTextNumberToWordScreen.text.toString()

            if (inputText.isNotEmpty()) {
                // The copied_text string is the clip's label; the clip content is the words.
                val clip = ClipData.newPlainText(getString(R.string.copied_text), inputText)
                clipboard.setPrimaryClip(clip)
                showToast(getString(R.string.copy_text), true)
            }
        }
    }

    private fun shareResult() {
        if (binding.edtNumberToWordSceen.text.toString().isNotEmpty()) {
            val resultText = binding.tvResultOfEditTextNumberToWordScreen.text.toString()
            val number = binding.edtNumberToWordSceen.text.toString()

            // The message is a number line, a result line, an empty line, then the link text, the
            // dot and the app link with packageName appended directly with no space.
            val shareMessage = buildString {
                append("${getString(R.string.number)} $number\n")
                append("${getString(R.string.result)} $resultText\n\n")
                append("${getString(R.string.app_link_text)} ")
                append("${getString(R.string.dot)} ")
                append("${getString(R.string.app_link)}$packageName")
            }

            val intent = Intent(Intent.ACTION_SEND).apply {
                type = PrefsConstants.MIME_TYPE_PLAIN
                putExtra(Intent.EXTRA_TEXT, shareMessage)
            }

            val chooser = Intent.createChooser(intent, getString(R.string.share_title))
            // Launched through shareLauncher, so its callback runs when the chooser closes.
            shareLauncher.launch(chooser)
        }

        // Runs even when the field is empty and nothing is shared.
        if (tts != null) {
            tts?.stop()
            binding.lottieSpeak.cancelAnimation()
            binding.lottieSpeak.visibility = View.GONE
            binding.ivSpeakTextNumberToWordScreen.visibility = View.VISIBLE
        }
    }

    /**
     * Runs after the click has toggled the box, so isChecked is the new state; a click that
     * unchecks Indian skips the block and leaves the result as it was.
     */
    private fun onIndianSelected() {
        tts?.stop()
        if (binding.cbIndian.isChecked) {
            binding.cbWestern.isChecked = false
            binding.cbIndian.isChecked = true

            binding.cbIndian.setBackgroundResource(R.drawable.ic_checkbox)
            binding.cbWestern.setBackgroundResource(R.drawable.ic_uncheck_checkbox)
            val input = binding.edtNumberToWordSceen.text.toString()
            if (input.isNotEmpty()) {
                // toLong needs the field to hold only digits within Long range.
                val indian = input.toLong()
                // replaceFirstChar capitalises just the first character of the generated words.
                val words = wordsIndian(indian).replaceFirstChar { it.uppercase() }
                binding.tvResultOfEditTextNumberToWordScreen.text = words
            }
        }

        if (tts != null) {
            tts?.stop()
            binding.lottieSpeak.cancelAnimation()
            binding.lottieSpeak.visibility = View.GONE
            binding.ivSpeakTextNumberToWordScreen.visibility = View.VISIBLE
        }
    }

    private fun onWesternSelected() {
        tts?.stop()
        if (binding.cbWestern.isChecked) {
            binding.cbWestern.isChecked = true
            binding.cbIndian.isChecked = false

            binding.cbWestern.setBackgroundResource(R.drawable.ic_checkbox)
            binding.cbIndian.setBackgroundResource(R.drawable.ic_uncheck_checkbox)
            val input = binding.edtNumberToWordSceen.text.toString()
            if (input.isNotEmpty()) {
                val western = input.toLong()
                val words = wordsWestern(western).replaceFirstChar { it.uppercase() }
                binding.tvResultOfEditTextNumberToWordScreen.text = words
                // Western output can run long, so the result view is made scrollable; the movement
                // method stays set afterwards.
                binding.tvResultOfEditTextNumberToWordScreen.movementMethod = ScrollingMovementMethod.getInstance()
            }
        }

        if (tts != null) {
            tts?.stop()
            binding.lottieSpeak.cancelAnimation()
            binding.lottieSpeak.visibility = View.GONE
            binding.ivSpeakTextNumberToWordScreen.visibility = View.VISIBLE
        }
    }

    /**
     * Splits the value into Indian place groups by dividing by a power of ten and keeping two
     * digits, e.g. 123456789 gives crore 12, lakh 34, thousand 56, hundred 7 and a last group of
     * 89.
     */
    private fun wordsIndian(value: Long): String {
        val blank = getString(R.string.blank)

        // Zero is handled up front because every group would be zero and no suffix would be
        // written.
        if (value == 0L) return getString(R.string.zero2)

        return buildString {
            append(blank)
            // The top group keeps the whole quotient without % 100, so every digit above 10^17
            // lands here; Long.MAX_VALUE / 10^17 is 92, which stays under the 100 that formatGroup
            // can spell.
            append(
                formatGroup(
                    value / 100000000000000000,
                    "${getString(R.string.clear)}${getString(R.string.shankh)}${getString(R.string.clear)}"
                )
            )
            append(
                formatGroup(
                    (value / 1000000000000000) % 100,
                    "${getString(R.string.clear)}${getString(R.string.padma)}${getString(R.string.clear)}"
                )
            )
            append(
                formatGroup(
                    (value / 10000000000000) % 100,
                    "${getString(R.string.clear)}${getString(R.string.neel)}${getString(R.string.clear)}"
                )
            )
            append(
                formatGroup(
                    (value / 100000000000) % 100,
                    "${getString(R.string.clear)}${getString(R.string.kharab)}${getString(R.string.clear)}"
                )
            )
            append(
                formatGroup(
                    (value / 1000000000) % 100,
                    "${getString(R.string.clear)}${getString(R.string.abaj)}${getString(R.string.clear)}"
                )
            )
            append(
                formatGroup(
                    (value / 10000000) % 100,
                    "${getString(R.string.clear)}${getString(R.string.crore)}${getString(R.string.clear)}"
                )
            )
            append(
                formatGroup(
                    (value / 100000) % 100,
                    "${getString(R.string.clear)}${getString(R.string.lakh)}${getString(R.string.clear)}"
                )
            )
            append(
                formatGroup(
                    (value / 1000) % 100,
                    "${getString(R.string.clear)}${getString(R.string.thousand)}${getString(R.string.clear)}"
                )
            )
            // The hundred place is a single digit (% 10) because the last two digits are spelled
            // by the final group.
            append(
                formatGroup(
                    (value / 100) % 10,
                    "${getString(R.string.clear)}${getString(R.string.hundred)}${getString(R.string.clear)}"
                )
            )
            // The last two digits get only the clear string as suffix, with no place name.
            append(formatGroup(value % 100, getString(R.string.clear)))
        }
    }

    /**
     * Spells a group of 0 to 99 from the string arrays, so the ones array must hold at least 20
     * entries and the ten array at least 10.
     */
    private fun formatGroup(group: Long, suffix: String): String {
        val onesArray = resources.getStringArray(R.array.one)
        val tensArray = resources.getStringArray(R.array.ten)
        val blank = getString(R.string.blank)

        // Above 19 the group splits into a tens word and a ones word, e.g. 45 gives ten[4] + clear
        // + one[5]; 0 to 19 is looked up directly, e.g. 13 gives one[13].
        val formattedNumber = if (group > 19) {
            blank + tensArray[(group / 10).toInt()] +
                    getString(R.string.clear) +
                    onesArray[(group % 10).toInt()]
        } else {
            blank + onesArray[group.toInt()]
        }

        // A zero group gets no suffix, so 10005000 spells one crore and five thousand with no
        // lakh, since its lakh group (10005000 / 100000 % 100) is 0.
        return if (group != 0L) formattedNumber + suffix else formattedNumber
    }

    /**
     * Breaks the value into three-digit chunks from the right; units[index] names each chunk's
     * scale, and a Long has up to 7 chunks, so units needs that many entries.
     */
    private fun wordsWestern(value: Long): String {
        val units = resources.getStringArray(R.array.units)
        if (value == 0L) return getString(R.string.zero2)

        val parts = mutableListOf<String>()
        var number = value
        var index = 0

        // For 1002003 the chunks are 3 at index 0, 2 at index 1 and 1 at index 2; zero chunks such
        // as those in 5000000 are skipped with their scale name.
        while (number > 0) {
            val chunk = (number % 1000).toInt()
            if (chunk != 0) {
                val chunkWords = formatUnderThousand(chunk)
                // trim removes leading and trailing whitespace that the chunk words or the scale
                // name bring.
                parts.add("$chunkWords ${units[index]}".trim())
            }
            number /= 1000
            index++
        }

        // Reversing puts the highest chunk first, and the parts are joined with commas.
        return parts.reversed().joinToString(", ")
    }

    /**
     * n comes from a nonzero chunk, so it lies in 1 to 999.
     */
    private fun formatUnderThousand(n: Int): String {
        val onesArray = resources.getStringArray(R.array.one)
        val tensArray = resources.getStringArray(R.array.tensForWestern)

        var result = getString(R.string.clear)

        // For n of 100 or more the hundreds word is added first, e.g. 342 starts with one[3] and
        // the hundred string.
        if (n >= 100) {
            result += onesArray[n / 100] +
                    getString(R.string.clear) +
                    getString(R.string.hundred) +
                    getString(R.string.clear)
        }

        // The else branch covers 10 to 19 and hundreds whose last two digits are under 20, e.g.
        // 115 gives the prefix plus one[15], and 305 gives the prefix plus one[5].
        return when {
            // n under 10 has no hundreds, so the prefix is not used.
            n < 10 -> onesArray[n] + getString(R.string.clear)
            // For 342 this adds tensForWestern[4] then one[2]; a last digit of 0, as in 340, adds
            // no ones word.
            n % 100 >= 20 -> {
                val tens = tensArray[(n % 100) / 10]
                var chunkWords = result + tens + getString(R.string.clear)
                val units = n % 10
                if (units != 0) {
                    chunkWords += onesArray[units] + getString(R.string.clear)
                }
                chunkWords
            }

            else -> result + onesArray[n % 100]
        }
    }

    /**
     * Recomputes the whole screen state on every change to the field, so typing, deleting and
     * clearing all pass through here.
     */
    private fun setupTextWatcher() {
        binding.edtNumberToWordSceen.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Non-empty text stops speech, enables the icons, shows the clear button and
                // rewrites the words.
                if (s.toString().isNotEmpty()) {
                    if (tts != null) {
                        tts?.stop()
                        binding.lottieSpeak.cancelAnimation()
                        binding.lottieSpeak.visibility = View.GONE
                        binding.ivSpeakTextNumberToWordScreen.visibility = View.VISIBLE
                    }

                    binding.tvResultOfEditTextNumberToWordScreen.setTextColor(
                        ContextCompat.getColor(
                            this@NumberToWordsActivity,
                            R.color.text_color
                        )
                    )
                    binding.ivClearTextNumberToWordScreen.visibility = View.VISIBLE

                    binding.ivSpeakTextNumberToWordScreen.background = ContextCompat.getDrawable(
                        this@NumberToWordsActivity,
                        R.drawable.drawable_cancelvalues
                    )
                    binding.ivCopyTextNumberToWordScreen.background = ContextCompat.getDrawable(
                        this@NumberToWordsActivity,
                        R.drawable.drawable_cancelvalues
                    )
                    binding.ivSendTextNumberToWordScreen.background = ContextCompat.getDrawable(
                        this@NumberToWordsActivity,
                        R.drawable.drawable_cancelvalues
                    )

                    val enableColor =
                        ContextCompat.getColor(this@NumberToWordsActivity, R.color.enable_view_icon)
                    binding.ivSendTextNumberToWordScreen.setColorFilter(enableColor, PorterDuff.Mode.SRC_IN)
                    binding.ivSpeakTextNumberToWordScreen.setColorFilter(enableColor, PorterDuff.Mode.SRC_IN)
                    binding.ivCopyTextNumberToWordScreen.setColorFilter(enableColor, PorterDuff.Mode.SRC_IN)

                    // Both checks run in turn; when neither box is checked the result keeps its
                    // old text but takes the normal text color.
                    if (binding.cbIndian.isChecked) {
                        // toLong needs the text to be only digits within Long range.
                        val number = s.toString().toLong()
                        var words = wordsIndian(number)
                        words = words.replaceFirstChar { c -> c.uppercase() }
                        binding.tvResultOfEditTextNumberToWordScreen.text = words
                        binding.cbIndian.isChecked = true
                        binding.cbWestern.isChecked = false
                    }

                    if (binding.cbWestern.isChecked) {
                        val number = s.toString().toLong()
                        var words = wordsWestern(number)
                        words = words.replaceFirstChar { c -> c.uppercase() }
                        binding.tvResultOfEditTextNumberToWordScreen.text = words
                        binding.tvResultOfEditTextNumberToWordScreen.movementMethod = ScrollingMovementMethod.getInstance()
                        binding.cbIndian.isChecked = false
                        binding.cbWestern.isChecked = true
                    }

                } else {
                    // Empty text disables the icons, stops speech and restores the placeholder,
                    // the same end state clearInput reaches.
                    with(binding) {
                        ivSpeakTextNumberToWordScreen.background =
                            ContextCompat.getDrawable(this@NumberToWordsActivity, R.drawable.drawable_disable)
                        ivCopyTextNumberToWordScreen.background =
                            ContextCompat.getDrawable(this@NumberToWordsActivity, R.drawable.drawable_disable)
                        ivSendTextNumberToWordScreen.background =
                            ContextCompat.getDrawable(this@NumberToWordsActivity, R.drawable.drawable_disable)

                        if (tts != null) {
                            tts?.stop()
                            lottieSpeak.cancelAnimation()
                            lottieSpeak.visibility = View.GONE
                            ivSpeakTextNumberToWordScreen.visibility = View.VISIBLE
                        }

                        val disableColor =
                            ContextCompat.getColor(this@NumberToWordsActivity, R.color.disable_view_icon)
                        ivSendTextNumberToWordScreen.setColorFilter(disableColor, PorterDuff.Mode.SRC_IN)
                        ivSpeakTextNumberToWordScreen.setColorFilter(disableColor, PorterDuff.Mode.SRC_IN)
                        ivCopyTextNumberToWordScreen.setColorFilter(disableColor, PorterDuff.Mode.SRC_IN)

                        tvResultOfEditTextNumberToWordScreen.text = getString(R.string.clear)
                        ivClearTextNumberToWordScreen.visibility = View.INVISIBLE

                        tvResultOfEditTextNumberToWordScreen.text = getString(R.string.number_to_word)
                        val blankColor = ContextCompat.getColor(
                            this@NumberToWordsActivity, R.color.blank_textview_wordToNumberscreen
                        )
                        tvResultOfEditTextNumberToWordScreen.setTextColor(blankColor)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Only the Done action is checked, and only to warn when the field is empty.
     */
    private fun setupEditorAction() {
        binding.edtNumberToWordSceen.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.edtNumberToWordSceen.text.toString().isEmpty()) {
                    showToast(getString(R.string.enter_number), true)
                }
            }
            // Returning false leaves the action unconsumed, so the framework's default Done
            // handling still runs.
            false
        }
    }

    @Suppress("Deprecation")
    private fun goBack() {
        // Sends the back press through the dispatcher, so the same handleBackPress path runs as for
        // the system back button.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Supplies no AdConfig for this screen.
     */
    override fun getAdConfig(): AdConfig? {
        return null
    }

    /**
     * Hides the keyboard, stops speech, asks AdHelper to show an interstitial and returns true in
     * every case.
     */
    override fun handleBackPress(): Boolean {
        hideKeyboard()
        AppUtils.hideKeyboard(this, binding.edtNumberToWordSceen)
        if (tts != null) {
            tts?.stop()
            binding.lottieSpeak.cancelAnimation()
            binding.lottieSpeak.visibility = View.GONE
            binding.ivSpeakTextNumberToWordScreen.visibility = View.VISIBLE
        }
        AdHelper.showInterstitial(this)
        return true
    }

    /**
     * Sets up system bars, ads, listeners and the speech engine, then the hint and icon state,
     * with the text watcher and editor action attached last.
     */
    private fun init() {
        configureCursor()
        AppUtils.setStatusBarColor(this, window, binding.tbNumberToWord.toolbar)
        AdHelper.initAds(this)
        AdHelper.loadBanner(this, binding.rlAds.rlAds)
        setupClickListeners()
        initTts()
        restoreHint()
        updateButtonStates()
        // The watcher is attached in onCreate, so text the framework restores into the field
        // afterwards also passes through it.
        setupTextWatcher()
        setupEditorAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Stops any speech when the screen leaves the foreground, so it does not keep talking over
     * other apps.
     */
    override fun onPause() {
        super.onPause()
        if (tts != null) {
            tts?.stop()
            binding.lottieSpeak.cancelAnimation()
            binding.lottieSpeak.visibility = View.GONE
            binding.ivSpeakTextNumberToWordScreen.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Releases the speech engine's service connection, which holds this activity.
        tts?.shutdown()
        super.onDestroy()
    }
}
