package app.listener

import com.privitra.numbertoword.datalayers.model.AddNoteModelDepositSlip

/** Hears the deposit slip's rows: a count edited at a position, or an added note removed. */
interface OnNoteChangeListener {
    /**
     * The count arrives as a String, so the listener parses it and handles empty input.
     */
    fun onNoteChanged(position: Int, text: String)

    fun onRemoveNote(addNoteModelDepositSlip: AddNoteModelDepositSlip)
}
