/*
 * Compares deposit-slip notes by integer value of their text, larger first; null notes or
 * unparseable text cause an exception.
 */
package com.privitra.numbertoword.activities

import com.privitra.numbertoword.datalayers.model.AddNoteModelDepositSlip

class NoteAmountComparatorReset: Comparator<AddNoteModelDepositSlip> {
    override fun compare(o1: AddNoteModelDepositSlip?, o2: AddNoteModelDepositSlip?): Int {
        requireNotNull(o1)
        requireNotNull(o2)
        return compareValues(Integer.parseInt(o2.text), Integer.parseInt(o1.text))
    }
}
