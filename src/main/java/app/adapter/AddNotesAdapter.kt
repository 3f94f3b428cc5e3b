/*
 * Shows the deposit slip's note rows from lstNotes and sends each typed count out as a position
 * and text through OnNoteChangeListener. Each view holder owns one TextWatcher. onBindViewHolder
 * detaches that watcher while it writes the stored count and attaches it again after, so only the
 * user's typing reaches onNoteChanged. New data arrives through updateList, which swaps the list
 * and rebinds every row.
 */
package app.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.DepositSlipNotesItemBinding
import app.listener.OnNoteChangeListener
import com.privitra.numbertoword.datalayers.model.AddNoteModelDepositSlip

/**
 * The deposit slip's rows: denomination, count field and row total; rows added by the user
 * (visible) also get a delete icon. Count edits and removals go to the listener.
 */
class AddNotesAdapter(
    private val context: Context,
    private var lstNotes: ArrayList<AddNoteModelDepositSlip>,
    private val onNoteChangeListener: OnNoteChangeListener
) : RecyclerView.Adapter<AddNotesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: DepositSlipNotesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused on every bind, so onBindViewHolder can detach this
         * same instance.
         */
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Read when the edit happens rather than captured at bind, so a moved row reports
                // its current index; edits made while the holder has no position are dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onNoteChangeListener.onNoteChanged(position, s.toString())
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The screen redraws a row on each typed count: the row keeps its view (and the focus).
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DepositSlipNotesItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = lstNotes[position]
        val binding = holder.binding
        binding.knowNotesText.text = item.text
        binding.numberOfNotesEditText.removeTextChangedListener(holder.watcher)
        // Writing only on a difference leaves the text and cursor alone when the row being typed
        // in is rebound with the count it already shows.
        if (binding.numberOfNotesEditText.text.toString() != item.notes) {
            binding.numberOfNotesEditText.setText(item.notes)
        }
        binding.numberOfNotesEditText.addTextChangedListener(holder.watcher)
        binding.totalAmountText.text = item.totalAmount
        binding.deleteImage.visibility = if (item.visible) View.VISIBLE else View.INVISIBLE
        // The click hands over the bound item itself, not its index.
        binding.deleteImage.setOnClickListener { onNoteChangeListener.onRemoveNote(item) }
        if (item.focus) {
            binding.numberOfNotesEditText.requestFocus()
        }
    }

    override fun getItemCount(): Int = lstNotes.size

    fun updateList(lstNotes: ArrayList<AddNoteModelDepositSlip>) {
        // Keeps the caller's list, not a copy, and rebinds all rows.
        this.lstNotes = lstNotes
        notifyDataSetChanged()
    }
}
