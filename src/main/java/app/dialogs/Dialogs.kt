/*
 * Builds and shows the app's modal dialogs. Each one inflates a view-binding layout into a plain
 * Dialog, resizes the window to a share of SCREEN_WIDTH, and wires buttons to listener interfaces
 * or activity methods. Three text-entry dialogs follow the same pattern: a TextWatcher shows a dot
 * warning while typing, and Save checks for empty or dotted input before calling back. The
 * deposit-slip result dialog shares one binding with stopSpeechAndDismiss, copyTextToClipboard,
 * shareDepositSlipText and speakText. That binding links the text-to-speech engine, a Lottie
 * speaking animation and a speaker icon, and each path resets the three together.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.view.isVisible

import com.privitra.numbertoword.activities.DisplayListPersonalDetailsActivity
import com.privitra.numbertoword.activities.DisplayPersonalDetailsActivity
import com.privitra.numbertoword.datalayers.model.AddNoteModelDepositSlip
import com.common.module.utils.SCREEN_WIDTH

import app.binding.DialogAddFieldBinding
import app.binding.DialogAppUpdateCheckBinding
import app.binding.DialogBuyAdfreePendingBinding
import app.binding.DialogDeleteSelecteddataBinding
import app.binding.DialogDiscardDialogBinding
import app.binding.DialogEnterNoteDepositslipBinding
import app.binding.DialogInternetConnectionBinding
import app.binding.DialogLoadingCurrencyexchangeBinding
import app.binding.DialogRenameListBinding
import app.binding.ResultDepositSlipBinding
import app.binding.SavePersonalDetailsBinding

import app.listener.OnAddFieldListener
import app.listener.OnAddPersonalListener
import app.listener.OnCopyTextListener
import app.listener.OnUpdateNameListener
import app.listener.OnSavePersonalListener
import app.listener.OnShareClickListener
import app.listener.SpeakViewsListener

import java.util.ArrayList

/**
 * Shows a dialog for entering a personal-details field name and passes the trimmed name to
 * onFieldAdded only when it is non-empty and has no dot; the dialog stays open otherwise.
 */
fun Context.showAddFieldPersonalDetailsDialog(onClickAddFieldPersonalDetails: OnAddPersonalListener) {
    val dialog = Dialog(this@showAddFieldPersonalDetailsDialog)
    val binding = DialogAddFieldBinding.inflate(LayoutInflater.from(this@showAddFieldPersonalDetailsDialog))
    dialog.setContentView(binding.root)

    // copyFrom keeps the window's existing attributes before the size is changed, and the
    // transparent background lets the layout draw its own shape. The MATCH_PARENT width is then
    // replaced by SCREEN_WIDTH minus a tenth, using integer division: 1080 gives 1080 - 108 = 972.
    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        attributes = params
    }

    binding.tvCancel.setOnClickListener { dialog.dismiss() }

    // Touches outside the dialog are ignored, but the back key still closes it because the dialog
    // stays cancelable.
    dialog.setCanceledOnTouchOutside(false)

    // The keyboard request is posted with a delay instead of being made directly, so it runs after
    // dialog.show() at the end of this method has put the field on screen.
    binding.inputField.requestFocus()
    binding.inputField.postDelayed({
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.inputField, InputMethodManager.SHOW_IMPLICIT)
    }, 250)

    binding.tvSave.setOnClickListener {
        // While the dot warning is showing, Save only hides the empty-field warning so that the
        // two messages never show together; nothing is saved.
        if (binding.dotText.isVisible) {
            binding.emptyFieldText.isVisible = false

        } else {
            val text = binding.inputField.text.toString().trim()
            // The input is trimmed before the checks. For example, "  Phone  " is sent as "Phone",
            // while "" or "a.b" shows the empty-field warning.
            if (text.isNotEmpty() && !text.contains(".")) {
                onClickAddFieldPersonalDetails.onFieldAdded(text)
                dialog.dismiss()
            } else {
                binding.emptyFieldText.isVisible = true
            }
        }
    }

    binding.inputField.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val text = p0.toString().trim()
            // Only the dot warning may show while typing
            if (text.isNotEmpty()) {
                if (text.contains(".")) {
                    binding.dotText.isVisible = true
                    binding.emptyFieldText.visibility = View.GONE
                } else {
                    binding.emptyFieldText.isVisible = false
                    binding.dotText.visibility = View.GONE
                }
            } else {
                binding.dotText.visibility = View.GONE
            }
        }

        override fun afterTextChanged(p0: Editable?) {}
    })
    dialog.show()
}

/**
 * Shows a non-cancelable notice about a pending purchase; the back key and outside touches are
 * ignored, so tvBuy is the only way to close it.
 */
fun Context.showPurchasePendingDialog() {
    val dialog = Dialog(this)
    val binding = DialogBuyAdfreePendingBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        attributes = params
    }

    dialog.setCancelable(false)

    binding.tvBuy.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Shows a discard confirmation. Discard forwards the tapped view to the caller's listener and then
 * dismisses; Cancel, the back key or an outside touch only dismiss.
 */
fun Context.showConfirmDialog(onClickListener: View.OnClickListener) {
    val applicationContext = this

    val dialog = Dialog(applicationContext)
    val binding =
        DialogDiscardDialogBinding.inflate(LayoutInflater.from(applicationContext))
    dialog.setContentView(binding.root)

    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        attributes = params
    }

    binding.tvCancel.setOnClickListener {
        dialog.dismiss()
    }

    binding.tvDiscard.setOnClickListener {
        onClickListener.onClick(it)
        dialog.dismiss()
    }
    dialog.dismiss()
    dialog.setCancelable(true)
    dialog.show()
}

/**
 * Shows an update prompt. Update-now hands this context to AppUtils.openAppStore and then cancels
 * the dialog; the close icon only cancels.
 */
fun Context.showCheckUpdateDialog() {
    val dialog = Dialog(this)
    val binding =
        DialogAppUpdateCheckBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        WindowManager.LayoutParams().width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        attributes = params
    }

    // cancel() is used here rather than dismiss(); on a Dialog it also fires any cancel listener
    // before dismissing.
    binding.tvUpdateNow.setOnClickListener {
        AppUtils.openAppStore(this)
        dialog.cancel()
    }

    binding.ivClose.setOnClickListener { dialog.cancel() }

    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}

/**
 * Shows a dialog for adding a note amount to the deposit slip. The trimmed amount goes to
 * onAddField only if it is non-empty and not already in lstAddNotes.
 */
fun Context.showExtraNotesDialog(
    onClickAddField: OnAddFieldListener,
    lstAddNotes: ArrayList<AddNoteModelDepositSlip>,
    position: Int
) {
    val dialog = Dialog(this)
    val binding =
        DialogEnterNoteDepositslipBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        attributes = params
    }

    binding.edtAddAmountAddNotes.requestFocus()
    binding.edtAddAmountAddNotes.postDelayed({
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.edtAddAmountAddNotes, InputMethodManager.SHOW_IMPLICIT)
    }, 200)

    binding.tvCancelAddNotesDepositSlip.setOnClickListener { dialog.dismiss() }
    dialog.setCanceledOnTouchOutside(false)
    binding.tvSaveNoteDepositSlip.setOnClickListener {
        val text = binding.edtAddAmountAddNotes.text.toString().trim()
        // Both failure cases reuse the single tvEmptyField view and only swap its message, so the
        // last failed check is the one displayed.
        if (text.isEmpty()) {
            binding.tvEmptyField.text = "Please enter amount"
            binding.tvEmptyField.visibility = View.VISIBLE
        } else {
            // The duplicate check compares the trimmed input with each note's text as an exact
            // string. For example, "500" matches an existing "500", but "0500" does not.
            val exists = lstAddNotes.any { it.text == text }
            if (!exists) {
                onClickAddField.onAddField(text)
                dialog.dismiss()
            } else {
                binding.tvEmptyField.text = "Note already exist"
                binding.tvEmptyField.visibility = View.VISIBLE
            }
        }
    }
    dialog.show()
}

/**
 * Builds a loading dialog and returns it without showing it, so the caller decides when to show it
 * and must dismiss it from code.
 */
fun Context.createNonCancelableDialog(): Dialog {
    val applicationContext = this

    val dialog = Dialog(applicationContext)
    val binding =
        DialogLoadingCurrencyexchangeBinding.inflate(LayoutInflater.from(applicationContext))
    dialog.setContentView(binding.root)

    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        WindowManager.LayoutParams().width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        attributes = params
    }

    // With cancelable false, both the back key and outside touches are ignored, so only a
    // dismiss() or cancel() call from code closes the dialog.
    dialog.setCancelable(false)

    return dialog
}

/**
 * Shows the deposit-slip result with the numeric total and its wording, and wires speak, copy,
 * share and close. The shown dialog is returned so the caller can dismiss it later.
 */
fun Activity.showDepositSlipResultDialog(
    total: Long,
    words: String,
    textToSpeech: TextToSpeech,
    onEndOfLottie: SpeakViewsListener,
    clickOfShare: OnShareClickListener,
    showCopyText: OnCopyTextListener,
    lstAddNotes: ArrayList<AddNoteModelDepositSlip>
): Dialog {
    val dialog = Dialog(this)
    val binding = ResultDepositSlipBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    // This window is a little wider than the others, at SCREEN_WIDTH minus a thirteenth: 1080
    // gives 1080 - 83 = 997.
    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 13)
        attributes = params
    }

    binding.totalResultText.text = total.toString()
    binding.wordsOfTotalText.text = words

    // The listener is given the animation and the speaker icon, so that code outside this dialog
    // can swap them back when speech ends.
    onEndOfLottie.setSpeakViews(
        binding.lottieSpeak,
        binding.speakTextImage
    )

    binding.speakTextImage.setOnClickListener {
        speakText(textToSpeech, binding)
    }
    binding.ivCopyTextDepositSlip.setOnClickListener {
        copyTextToClipboard(binding, showCopyText)
    }
    binding.ivSendTextDepositSlip.setOnClickListener {
        shareDepositSlipText(binding, textToSpeech, dialog, clickOfShare, lstAddNotes)
    }

    dialog.setCancelable(true)
    // Any dismissal, including the back key or an outside touch, stops speech and puts the icon
    // back, so audio never continues after the dialog is gone.
    dialog.setOnDismissListener {
        textToSpeech.stop()
        binding.lottieSpeak.cancelAnimation()
        binding.speakTextImage.visibility = View.VISIBLE
    }

    binding.ivCancelResultDepositSlip.setOnClickListener {
        stopSpeechAndDismiss(dialog, binding, textToSpeech)
    }
    dialog.show()
    return dialog
}

/**
 * Shows a dialog for naming a personal-details record and passes the trimmed name to
 * saveToDatabase under the same empty and dot rules as the field dialog.
 */
fun Context.showSavePersonalDetailsDialog(onClickDataSaveDatabase: OnSavePersonalListener) {
    val dialog = Dialog(this)
    val binding =
        SavePersonalDetailsBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        attributes = params
    }

    binding.saveNameEditText.requestFocus()
    binding.saveNameEditText.postDelayed({
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.saveNameEditText, InputMethodManager.SHOW_IMPLICIT)
    }, 250)

    binding.tvCancel.setOnClickListener { dialog.dismiss() }
    dialog.setCanceledOnTouchOutside(false)

    binding.tvSave.setOnClickListener {
        // A visible dot warning blocks saving and keeps the empty-field warning hidden, as in the
        // field dialog.
        if (binding.dotFieldText.isVisible) {
            binding.emptyFieldText.isVisible = false
        } else {
            val text = binding.saveNameEditText.text.toString().trim()
            if (text.isNotEmpty() && !text.contains(".")) {
                onClickDataSaveDatabase.saveToDatabase(text)
                dialog.dismiss()
            } else {
                binding.emptyFieldText.isVisible = true
            }
        }
    }

    // The watcher only switches warnings; the name is not saved until Save is tapped.
    binding.saveNameEditText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val text = p0.toString().trim()
            // Only the dot warning may show while typing
            if (text.isNotEmpty()) {
                if (text.contains(".")) {
                    binding.dotFieldText.isVisible = true
                    binding.emptyFieldText.visibility = View.GONE
                } else {
                    binding.emptyFieldText.isVisible = false
                    binding.dotFieldText.visibility = View.GONE
                }
            } else {
                binding.dotFieldText.visibility = View.GONE
            }
        }

        override fun afterTextChanged(p0: Editable?) {}
    })
    dialog.show()
}

/**
 * Shows a notice with a close icon. The dialog stays cancelable, so the back key and outside
 * touches also close it.
 */
fun Context.showOkDialog() {
    val dialog = Dialog(this)
    val binding =
        DialogInternetConnectionBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        attributes = params
    }


    binding.ivClose.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * Shows a rename dialog pre-filled with the current name and passes itemId with the trimmed new
 * name to updateName when the name is non-empty and has no dot.
 */
fun Context.showRenameDialog(
    clickOfUpdateName: OnUpdateNameListener,
    itemId: Long,
    name: String
) {
    val dialog = Dialog(this)
    val binding =
        DialogRenameListBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        attributes = params
    }
    binding.tvCancel.setOnClickListener { dialog.dismiss() }
    // The Update button follows the same rules as Save in the other text dialogs: the dot warning
    // blocks it, and an empty or dotted name shows the empty-field warning.
    binding.tvUpdate.setOnClickListener {
        if (binding.tvDotField.isVisible) {
            binding.tvEmptyField.isVisible = false
        } else {
            val newName = binding.edtSaveNameOfPersonalDetails.text.toString().trim()
            if (newName.isNotEmpty() && !newName.contains(".")) {
                clickOfUpdateName.updateName(itemId, newName)
                dialog.dismiss()
            } else {
                binding.tvEmptyField.isVisible = true
            }
        }
    }
    dialog.dismiss()
    dialog.setCancelable(true)
    // The name is filled in before the TextWatcher is attached, so pre-filling does not run the
    // watcher. A name that already holds a dot shows no dot warning until it is edited, but Update
    // still refuses it.
    binding.edtSaveNameOfPersonalDetails.setText(name)
    binding.edtSaveNameOfPersonalDetails.requestFocus()
    // As in the other text dialogs, the keyboard request is delayed so that it runs after the
    // dialog is shown.
    binding.edtSaveNameOfPersonalDetails.postDelayed({
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.edtSaveNameOfPersonalDetails, InputMethodManager.SHOW_IMPLICIT)
    }, 200)

    binding.edtSaveNameOfPersonalDetails.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val text = p0.toString().trim()
            // Only the dot warning may show while typing
            if (text.isNotEmpty()) {
                if (text.contains(".")) {
                    binding.tvDotField.isVisible = true
                    binding.tvEmptyField.visibility = View.GONE
                } else {
                    binding.tvEmptyField.isVisible = false
                    binding.tvDotField.visibility = View.GONE
                }
            } else {
                binding.tvDotField.visibility = View.GONE
            }
        }

        override fun afterTextChanged(p0: Editable?) {}
    })
    dialog.show()
}

/**
 * Asks to confirm deleting the selected records in the list screen. Yes calls deleteSelected and
 * then dismisses; No, the back key or an outside touch only close.
 */
fun Context.showPersonalDetailsListMenu(displayListPersonalDetailsActivity: DisplayListPersonalDetailsActivity) {
    val dialog = Dialog(this)
    val binding =
        DialogDeleteSelecteddataBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        attributes = params
    }
    binding.tvNo.setOnClickListener { dialog.dismiss() }
    binding.tvYes.setOnClickListener {
        displayListPersonalDetailsActivity.deleteSelected()
        dialog.dismiss()
    }
    dialog.setCancelable(true)
    dialog.show()
}

/**
 * Uses the same confirmation layout as the list menu, but Yes calls deleteFromDatabase on the
 * details screen before dismissing.
 */
fun Context.showPersonalDetailsMenu(displayPersonalDetailsActivity: DisplayPersonalDetailsActivity) {
    val dialog = Dialog(this)
    val binding =
        DialogDeleteSelecteddataBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        attributes = params
    }
    binding.tvNo.setOnClickListener { dialog.dismiss() }
    binding.tvYes.setOnClickListener {
        displayPersonalDetailsActivity.deleteFromDatabase()
        dialog.dismiss()
    }
    dialog.setCancelable(true)
    dialog.show()
}

/**
 * Confirms deleting one list entry. itemId and position are passed unchanged to deleteItem, so
 * they must refer to the same entry in the activity's list.
 */
fun Context.showListItemMenu(
    displayListPersonalDetailsActivity: DisplayListPersonalDetailsActivity,
    itemId: Long,
    position: Int
) {
    val dialog = Dialog(this)
    val binding =
        DialogDeleteSelecteddataBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    dialog.window?.apply {
        val params = WindowManager.LayoutParams()
        params.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        attributes = params
    }
    binding.tvNo.setOnClickListener { dialog.dismiss() }
    binding.tvYes.setOnClickListener {
        displayListPersonalDetailsActivity.deleteItem(itemId, position)
        dialog.dismiss()
    }
    dialog.setCancelable(true)
    dialog.show()
}

/**
 * Resets the speech state before dismissing: stops the engine, cancels the animation and shows the
 * speaker icon. The dismiss listener then repeats the same reset, which changes nothing.
 */
fun Context.stopSpeechAndDismiss(
    dialog: Dialog,
    binding: ResultDepositSlipBinding,
    textToSpeech: TextToSpeech
) {
    textToSpeech.stop()
    binding.lottieSpeak.cancelAnimation()
    binding.speakTextImage.visibility = View.VISIBLE
    dialog.dismiss()
}

/**
 * Copies the wording of the total to the clipboard under the label "Copied Text" and then notifies
 * the listener.
 */
fun Context.copyTextToClipboard(
    binding: ResultDepositSlipBinding,
    showCopyText: OnCopyTextListener
) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val textToCopy = binding.wordsOfTotalText.text.toString()
    // When the wording is empty, nothing is copied and the listener is not called, so no copy
    // confirmation appears.
    if (textToCopy.isNotEmpty()) {
        val clip = ClipData.newPlainText("Copied Text", textToCopy)
        clipboard.setPrimaryClip(clip)
        showCopyText.onCopyClicked()
    }
}

/**
 * Builds a plain-text summary from the text shown in the dialog and hands it to the share
 * listener. The summary holds the total, its wording, one line for each counted note and a store
 * link built from packageName.
 */
fun Context.shareDepositSlipText(
    binding: ResultDepositSlipBinding,
    textToSpeech: TextToSpeech,
    dialog: Dialog,
    clickOfShare: OnShareClickListener,
    lstAddNotes: ArrayList<AddNoteModelDepositSlip>
) {
    // The values are read back from the dialog's text views instead of being passed in, so the
    // summary matches exactly what is displayed.
    val wordsOfTotal = binding.wordsOfTotalText.text.toString()
    val total = binding.totalResultText.text.toString()
    val shareText = buildString {
        appendLine("Total: $total\nWords: $wordsOfTotal\n")
        lstAddNotes.forEach { note ->
            if (note.notes.isNotEmpty() && note.notes != "0" && note.notes != "00" && note.notes != "000" && note.notes != "0000") {
                val noteCount = note.notes.toInt()
                val value = note.text.toInt()
                // Widening to Long before multiplying keeps large products correct. For example,
                // 5000 notes of 2000000 gives 10000000000, which is more than an Int can hold.
                // This local total hides the outer one only inside the loop.
                val total = noteCount.toLong() * value
                appendLine(" ${note.text} × $noteCount = $total")
            }
        }
        append(
            "\nApp Link: https://play.google.com/store/apps/details?id=$packageName"
        )
    }

    // After the text is handed off, speech and the animation are reset, but the dialog stays open.
    clickOfShare.onShareClick(shareText)
    textToSpeech.stop()
    binding.lottieSpeak.cancelAnimation()
    binding.speakTextImage.visibility = View.VISIBLE
}

/**
 * Speaks the wording of the total and plays the Lottie animation in place of the speaker icon for
 * an estimated time, then puts the icon back.
 */
fun speakText(
    textToSpeech: TextToSpeech,
    binding: ResultDepositSlipBinding
) {
    // Every tap first returns to the idle state, so tapping again during speech restarts it from
    // the beginning.
    textToSpeech.stop()
    binding.lottieSpeak.cancelAnimation()
    binding.lottieSpeak.isVisible = false
    binding.speakTextImage.visibility = View.VISIBLE
    // The previous tap's reset is dropped, so it cannot end the speech started below.
    binding.lottieSpeak.removeCallbacks(binding.lottieSpeak.tag as? Runnable)

    val textToSpeak = binding.wordsOfTotalText.text.toString()
    // When the wording is empty, the idle state set above is left as it is and nothing is spoken.
    if (textToSpeak.isNotEmpty()) {
        binding.lottieSpeak.playAnimation()
        binding.lottieSpeak.isVisible = true
        binding.speakTextImage.visibility = View.GONE

        // Estimated speaking time: 400 ms per word
        val wordCount = textToSpeak.split(" ").size
        // The text is split on single spaces. For example, "one thousand five hundred" gives 4
        // pieces, so the animation runs for 4 × 400 = 1600 ms.
        val speechDuration = wordCount * 400L
        // QUEUE_FLUSH drops anything the engine still had queued, so only this text is spoken.
        textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null)
        // The reset runs on the main looper because it touches views. It is kept in the tag so
        // that a restart can cancel it.
        val reset = Runnable {
            binding.lottieSpeak.cancelAnimation()
            binding.lottieSpeak.isVisible = false
            binding.speakTextImage.visibility = View.VISIBLE
        }
        binding.lottieSpeak.tag = reset
        binding.lottieSpeak.postDelayed(reset, speechDuration)
    }
}
