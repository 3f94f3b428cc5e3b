/*
 * Mutable holder for note text, notes and total amount, plus visible and focus flags.
 */
package com.privitra.numbertoword.datalayers.model

data class AddNoteModelDepositSlip(
    var text: String = "",
    var notes: String = "",
    var totalAmount: String = "",
    var visible: Boolean = false,
    var focus: Boolean = false
)
