package app.listener

/** Text typed or picked in a field of the personal-details form. */
interface OnEnterPersonalListener {
    /**
     * index selects the form field. Keep it aligned with the form's field order.
     */
    fun onDetailsChanged(index: Int, text: String)
}
