package app.listener

import com.privitra.numbertoword.datalayers.model.AddPersonalDetailsModel

/** The remove icon of an added field of the personal-details form. */
interface OnFieldActionListener {
    /**
     * Both index and model are passed, so the listener can remove the field by either one.
     */
    fun onFieldRemoved(index: Int, addPersonalDetailsModel: AddPersonalDetailsModel)
}
