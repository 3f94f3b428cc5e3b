/*
 * Binds a list of AddPersonalDetailsModel entries to form rows: position 2 becomes a date row with
 * a picker, and every other position becomes an editable text row. On each bind, the watcher kept
 * in the view's tag is removed before any text is written. The row's value, error and icons are
 * then restored from the model, and a fresh watcher is attached that reports later edits through
 * onEnterPersonalDetails.onDetailsChanged. The bind step, the date picker and the watchers all
 * mutate the same model objects held in the list. updateList swaps that list and rebinds every
 * row.
 */
package app.adapter

import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddDateItemBinding
import app.binding.AddDetailsItemBinding
import app.listener.ErrorHandler
import app.listener.OnFieldActionListener
import app.listener.OnEnterPersonalListener
import com.privitra.numbertoword.R
import com.privitra.numbertoword.datalayers.model.AddPersonalDetailsModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Automatic focus and the keyboard on bind happen only when both focusDisabled and
 * autoFocusDisabled are false; context is used for inflation, string lookups and the input method
 * service.
 */
class AddPersonalDetailsAdapter(
    private val context: Context,
    private var lstAddPersonalDetails: ArrayList<AddPersonalDetailsModel>,
    val onEnterPersonalDetails: OnEnterPersonalListener,
    private val onClickAddFieldPersonalDetails: OnFieldActionListener,
    private val errorWhenBlankText: ErrorHandler,
    private val focusDisabled: Boolean,
    private val autoFocusDisabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns these two values, and onCreateViewHolder uses them to pick the row
     * layout.
     */
    private val defaultViewType = 0
    private val calendarViewType = 1

    /**
     * Closes the soft keyboard for the window this view is attached to, so it does not stay over
     * the date picker dialog.
     */
    private fun View.hideKeyboard() {
        val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Titles are compared with localized resource text, so a row matches a case only when its
     * title equals that string exactly. Account number, holder name, purpose and bank name are
     * limited to 40 characters, amount to 34 and branch code to 20.
     */
    private fun configureEditText(model: AddPersonalDetailsModel, viewHolder: EditTextViewHolder) {
        when (model.title) {
            context.getString(R.string.account_number) -> {
                viewHolder.editText.filters = arrayOf<InputFilter>(LengthFilter(40))
            }
            context.getString(R.string.holder_name) -> {
                viewHolder.editText.filters = arrayOf<InputFilter>(LengthFilter(40))
            }
            context.getString(R.string.amount) -> {
                viewHolder.editText.filters = arrayOf<InputFilter>(LengthFilter(34))
            }
            context.getString(R.string.purpose) -> {
                viewHolder.editText.filters = arrayOf<InputFilter>(LengthFilter(40))
            }
            context.getString(R.string.bank_name) -> {
                viewHolder.editText.filters = arrayOf<InputFilter>(LengthFilter(40))
            }
            context.getString(R.string.branch_Code) -> {
                viewHolder.editText.filters = arrayOf<InputFilter>(LengthFilter(20))
            }
            else -> {
                // Assigning an empty array removes any limit left by a different row previously
                // bound to this recycled holder.
                viewHolder.editText.filters = arrayOf<InputFilter>()
            }
        }
        // The plain number class has no decimal or sign flag, so amount and account number get a
        // digits-only keyboard; other rows get text with sentence capitalization.
        viewHolder.editText.inputType =
            if (model.title == context.getString(R.string.amount) || model.title == context.getString(
                    R.string.account_number
                )
            )
                InputType.TYPE_CLASS_NUMBER
            else
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }

    /**
     * Opens a dialog at today's date. When a date is picked, the formatted text is written to
     * dateView, and that text change runs the row's ValueWatcher, which stores the value in the
     * model and reports it.
     */
    private fun showDatePicker(calendarHolder: CalendarViewHolder, model: AddPersonalDetailsModel) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = android.app.DatePickerDialog(
            context, { _, selectedYear, selectedMonth, selectedDay ->
                val formattedDay =
                    String.format(Locale.getDefault(), context.getString(R.string.two_d), selectedDay)

                // SimpleDateFormat needs a Date, so a new Calendar is set to the picked day; the
                // month index comes from the picker zero-based, which is what Calendar.set
                // expects.
                val monthName =
                    SimpleDateFormat(
                        context.getString(R.string.month), Locale.getDefault()
                    ).format(
                        Calendar.getInstance()
                            .apply { set(selectedYear, selectedMonth, selectedDay) }.time
                    )

                val formattedDate = "$formattedDay $monthName $selectedYear"

                calendarHolder.dateView.text = formattedDate

                // Clearing the flag means the next bind of this row shows no error text.
                model.isError = false

            }, year, month, day
        )
        // Re-setting today's fields keeps the current time of day, so maxDate is the present
        // moment and later days are disabled; if today is the 10th, the 11th cannot be picked.
        calendar.set(year, month, day)
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    override fun getItemCount(): Int {
        return lstAddPersonalDetails.size
    }

    // The item at position 2 is the date field
    override fun getItemViewType(position: Int): Int {
        // The type depends only on the index, not on the model, so the date entry must stay at
        // index 2; a list with fewer than three items has no date row.
        return when (position) {
            2 -> calendarViewType
            else -> defaultViewType
        }
    }

    /**
     * Writing text while an old watcher is still attached would report the previous row's data, so
     * each branch removes that watcher first and adds the new one only after the row's values are
     * set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val model = lstAddPersonalDetails[position]

        when (getItemViewType(position)) {
            calendarViewType -> {
                val calendarHolder = holder as CalendarViewHolder


                // On a holder's first bind the tag is empty, so the safe cast gives null.
                val textWatcher = calendarHolder.dateView.tag as? TextWatcher
                calendarHolder.dateView.removeTextChangedListener(textWatcher)
                // takeIf yields null when isError is false, which clears any error left by the
                // holder's previous row.
                calendarHolder.dateView.error =
                    view.context.getString(com.module.R.string.enter_field).takeIf {
                        lstAddPersonalDetails[position].isError
                    }

                calendarHolder.dateView.text = lstAddPersonalDetails[position].value

                //set current date

                if (model.value.isEmpty()) {
                    val calendar = Calendar.getInstance()
                    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                    calendar.get(Calendar.MONTH)
                    val year = calendar.get(Calendar.YEAR)

                    val formattedDay = String.format(
                        Locale.US,
                        view.context.getString(R.string.two_d),
                        dayOfMonth
                    )
                    val monthName = SimpleDateFormat(
                        view.context.getString(R.string.month),
                        Locale.US
                    ).format(
                        calendar.time
                    )

                    val formattedDate = "$formattedDay $monthName $year"
                    model.value=formattedDate
                    calendarHolder.dateView.text = formattedDate
                }

                calendarHolder.titleView.text = lstAddPersonalDetails[position].title
                calendarHolder.dateView.setHint(lstAddPersonalDetails[position].valueForHint)
                // Both the title and the icon open the picker; only the icon path hides the
                // keyboard first.
                calendarHolder.titleView.setOnClickListener { showDatePicker(calendarHolder, model) }
                calendarHolder.calendarIcon.setOnClickListener {
                    calendarHolder.itemView.hideKeyboard()
                    showDatePicker(calendarHolder, model)
                }

                val valueWatcher = ValueWatcher(
                    model,
                    this,
                    holder
                )
                calendarHolder.dateView.addTextChangedListener(valueWatcher)
                // Kept in the tag so the next bind can remove it
                calendarHolder.dateView.tag = valueWatcher
            }

            else -> {
                val viewHolder = holder as EditTextViewHolder

                val textWatcher = viewHolder.editText.tag as? TextWatcher
                viewHolder.editText.removeTextChangedListener(textWatcher)
                // Every bind of an editable row requests focus, so a later bind takes focus from
                // an earlier one. The keyboard is shown 200 ms after focus is requested.
                if (!focusDisabled && !autoFocusDisabled) {
                    if (lstAddPersonalDetails[position].isEditable) {
                        viewHolder.editText.requestFocus()
                        viewHolder.editText.postDelayed({
                            val imm =
                                view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(viewHolder.editText, InputMethodManager.SHOW_IMPLICIT)
                        }, 200)
                    }
                }


                // The error message is chosen by comparing the title with the same resource
                // strings used in configureEditText.
                if (lstAddPersonalDetails[position].isError) {
                    viewHolder.errorView.visibility = View.VISIBLE

                    when (model.title) {
                        view.context.getString(R.string.account_number) -> {
                            viewHolder.errorView.text = view.context.getString(R.string.please_enter_account_number)
                        }

                        view.context.getString(R.string.holder_name) -> {
                            viewHolder.errorView.text = view.context.getString(R.string.enter_account_holders_name)
                        }

                        view.context.getString(R.string.amount) -> {
                            viewHolder.errorView.text = view.context.getString(R.string.please_enter_amount)
                        }

                        view.context.getString(R.string.purpose) -> {
                            viewHolder.errorView.text = view.context.getString(R.string.enter_purpose1)
                        }

                        view.context.getString(R.string.bank_name) -> {
                            viewHolder.errorView.text = view.context.getString(R.string.enter_bank_name1)
                        }

                        view.context.getString(R.string.branch_Code) -> {
                            viewHolder.errorView.text = view.context.getString(R.string.branch_code1)
                        }
                    }

                } else {
                    viewHolder.errorView.visibility = View.GONE
                }
                // A dot warning left by the holder's previous row is cleared; typing shows it again.
                viewHolder.dotView.visibility = View.GONE


                // This row's length limit is set before its value, so a limit left by the holder's
                // previous row cannot cut the value short.
                configureEditText(model, viewHolder)
                // The value is set after the length limit and before ErrorWatcher is attached, so
                // this write is neither cut short nor reported. The cursor is then moved to the
                // end.
                viewHolder.editText.setText(lstAddPersonalDetails[position].value)
                viewHolder.editText.text?.let { viewHolder.editText.setSelection(it.length) }

                // On Done with an empty field, the handler receives the please_enter_valid text
                // followed by the lowercased title. Returning false leaves the action unconsumed,
                // so the system's default Done handling still runs.
                viewHolder.editText.setOnEditorActionListener { textView, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (viewHolder.editText.text.toString().isEmpty()) {
                            errorWhenBlankText.showError(
                               view.context.getString(
                                   com.module.R.string.please_enter_valid) + " " +
                                       viewHolder.titleView.text.toString().lowercase()
                            )
                        }
                    }

                    false
                }

                // The clear icon reflects the stored model value; ErrorWatcher updates it as the
                // user types.
                val circleIcon = if (model.value.isNotEmpty()) View.VISIBLE else View.GONE
                viewHolder.clearIcon.visibility = circleIcon


                // Removable rows show a delete icon, which calls onFieldRemoved when tapped.
                if (!lstAddPersonalDetails[position].isRemovable)
                    viewHolder.deleteIcon.visibility = View.GONE
                else
                    viewHolder.deleteIcon.visibility = View.VISIBLE

                viewHolder.titleView.text = lstAddPersonalDetails[position].title
                viewHolder.editText.setHint(lstAddPersonalDetails[position].valueForHint)
                val errorWatcher = ErrorWatcher(
                    viewHolder,
                    view,
                    this,
                    holder
                )
                viewHolder.editText.addTextChangedListener(errorWatcher)
                // Kept in the tag so the next bind can remove it
                viewHolder.editText.tag = errorWatcher


                // setText runs ErrorWatcher, which reports the new value to the listener. The
                // model, the clear icon and the empty-field error are then updated directly.
                viewHolder.clearIcon.setOnClickListener {
                    viewHolder.editText.setText(view.context.getString(R.string.blank))
                    model.value = view.context.getString(R.string.blank)
                    viewHolder.clearIcon.visibility = View.INVISIBLE
                    viewHolder.errorView.visibility = View.GONE
                }

                // The position is the one captured at bind time and is passed with the model to
                // the listener.
                viewHolder.deleteIcon.setOnClickListener { onClickAddFieldPersonalDetails.onFieldRemoved(position, model) }
            }
        }
    }

    /**
     * Each view type gets its own binding; the row is inflated without attaching it, since the
     * RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == calendarViewType) {
            val binding = AddDateItemBinding.inflate(LayoutInflater.from(context), parent, false)
            CalendarViewHolder(binding)
        } else {
            val binding = AddDetailsItemBinding.inflate(LayoutInflater.from(context), parent, false)
            EditTextViewHolder(binding)
        }

        return view
    }

    /**
     * Holds the date row's views so binds do not look them up again.
     */
    class CalendarViewHolder(binding: AddDateItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: AppCompatTextView = binding.tvAddDateText
        val dateView: AppCompatTextView = binding.tvAddDate
        val calendarIcon: AppCompatImageView = binding.ivCalender
    }

    /**
     * Holds the text row's views. errorView shows the empty-field message and dotView shows the
     * warning for text containing a dot.
     */
    class EditTextViewHolder(binding: AddDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: AppCompatTextView = binding.tvAddPersonalDetails
        val editText: AppCompatEditText = binding.edtAddPersonalDetails
        val deleteIcon: AppCompatImageView = binding.ivDeleteLayout
        val clearIcon: AppCompatImageView = binding.ivClearText
        val errorView: AppCompatTextView = binding.tvEmptyField
        val dotView: AppCompatTextView = binding.tvDotField
    }

    /**
     * The given list is assigned, not copied, so the caller and the adapter share the same models.
     * notifyDataSetChanged rebinds every row.
     */
    fun updateList(lstDetails: ArrayList<AddPersonalDetailsModel>) {
        lstAddPersonalDetails = lstDetails
        notifyDataSetChanged()
    }

    /**
     * Attached to a date row's text. Non-empty text is stored in the model, but empty text leaves
     * the old value in place. The listener is always called with the holder's current
     * adapterPosition, not the position from bind time.
     */
    class ValueWatcher(
        private val model: AddPersonalDetailsModel,
        private val adapter: AddPersonalDetailsAdapter,
        private val holder: RecyclerView.ViewHolder
    ) : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            if (sequence != null && sequence.isNotEmpty()) {
                model.value = sequence.toString()
            }

            adapter.onEnterPersonalDetails.onDetailsChanged(
                (holder as CalendarViewHolder).adapterPosition,
                sequence.toString()
            )
        }

        override fun afterTextChanged(p0: Editable?) {}
    }

    /**
     * Attached to a text row. It updates the clear icon and the dot warning as the user types and
     * reports the trimmed text. It does not write model.value itself, so the value seen on the
     * next bind comes from whatever the listener stores.
     */
    class ErrorWatcher(
        private val viewHolder: EditTextViewHolder,
        private val itemView: View,
        private val adapter: AddPersonalDetailsAdapter,
        private val holder: RecyclerView.ViewHolder
    ) : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(cs: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Trimming means spaces alone count as empty, and the reported value has no outer
            // spaces; typing " 12 " reports "12".
            val value = cs.toString().trim()
            if (value.isNotEmpty()) {
                viewHolder.clearIcon.visibility = View.VISIBLE
                // Any dot triggers the warning. For example, "12.5" in the amount row shows the
                // please_enter_valid text followed by "amount" in lowercase and hides the
                // empty-field error.
                if (value.contains(".")) {
                    viewHolder.dotView.setText(itemView.context.getString(com.module.R.string.please_enter_valid) + " " +
                            viewHolder.titleView.text.toString().lowercase())
                    viewHolder.dotView.visibility = View.VISIBLE
                    viewHolder.errorView.visibility = View.GONE
                } else {
                    viewHolder.errorView.visibility = View.GONE
                    viewHolder.dotView.visibility = View.GONE
                }
            } else {
                viewHolder.clearIcon.visibility = View.GONE
                viewHolder.dotView.visibility = View.GONE
            }


            adapter.onEnterPersonalDetails.onDetailsChanged(
                (holder as EditTextViewHolder).adapterPosition,
                value
            )
        }

        override fun afterTextChanged(p0: Editable?) = Unit
    }
}
