/*
 * Binds each AddPersonalDetailsModel in details to one row, showing its title and value in two
 * text views; the adapter keeps no state beyond the list it was given.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PersonalDetailsItemBinding
import com.privitra.numbertoword.datalayers.model.AddPersonalDetailsModel

/** The title and value rows of one stored personal-details record. */
class DisplayTitlePersonalDetailsAdapter(
    private val context: Context,
    private val details: ArrayList<AddPersonalDetailsModel>
) : RecyclerView.Adapter<DisplayTitlePersonalDetailsAdapter.TitleHolder>() {

    class TitleHolder(val binding: PersonalDetailsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleHolder =
        TitleHolder(PersonalDetailsItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = details.size

    /**
     * The list is read at bind time, so changes to it appear only after a notify call on this
     * adapter.
     */
    override fun onBindViewHolder(holder: TitleHolder, position: Int) {
        holder.binding.titleText.text = details[position].title
        holder.binding.resultText.text = details[position].value
    }
}
