/*
 * Shows countries with their currency code, symbol and flag in a RecyclerView and narrows that
 * list as the user types. The list passed in is never changed. filter rebuilds filteredCountries
 * from it, sorts the matches and rebinds everything. getItemCount and onBindViewHolder read only
 * filteredCountries. Tapping a row hands that row's four values to the CountrySelectListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CurrencyItemBinding
import com.privitra.numbertoword.activities.CurrencyListActivity
import com.privitra.numbertoword.datalayers.model.CurrencyListModel
import app.listener.CountrySelectListener
import java.util.Locale

class CurrencyListAdapter(
    private val activity: CurrencyListActivity,
    private val countries: ArrayList<CurrencyListModel>,
    private val clickListener: CountrySelectListener
) : RecyclerView.Adapter<CurrencyListAdapter.CurrencyItemHolder>() {
    /**
     * This starts as a copy of countries, so every country shows before any filter call, and
     * clearing it in filter leaves countries intact.
     */
    private val filteredCountries: MutableList<CurrencyListModel> = ArrayList(countries)

    fun filter(query: String) {
        filteredCountries.clear()
        if (query.isEmpty()) {
            filteredCountries.addAll(countries)
        } else {
            // Only the query's first character steers the sort, while the match itself tests the
            // whole query in lower case anywhere in the name. For the query "in", "Argentina"
            // matches.
            val firstChar = query[0].toString().lowercase(Locale.ROOT)

            val matchingHotels = countries.filter {
                it.countryName.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
            }

            filteredCountries.addAll(matchingHotels)

            filteredCountries.sortWith(Comparator { a, b ->
                compareModels(firstChar, a, b)
            })
        }
        // Both the contents and the order may have changed, so the whole list is rebound.
        notifyDataSetChanged()
    }

    // Names starting with the query's first letter come first, upper-case starts before lower-case ones.
    private fun compareModels(firstChar: String, a: CurrencyListModel, b: CurrencyListModel): Int {
        // Every tier check compares letters ignoring case, so a name wins a tier only when the
        // other name doesn't start with the letter at all. Two names that both start with it fall
        // through to the final alphabetical compareTo. With the query "in", "India" against
        // "Bhutan" returns -1, while "India" and "indonesia" are ordered alphabetically.
        val hotelNameAFirstLetter = a.countryName.first()
        val hotelNameBFirstLetter = b.countryName.first()

        if (hotelNameAFirstLetter.toString().equals(firstChar.uppercase(Locale.ROOT), ignoreCase = true)
            && hotelNameAFirstLetter.isUpperCase()
            && !hotelNameBFirstLetter.toString().equals(firstChar.uppercase(Locale.ROOT), ignoreCase = true)
        ) {
            return -1
        } else if (hotelNameBFirstLetter.toString().equals(firstChar.uppercase(Locale.ROOT), ignoreCase = true)
            && hotelNameBFirstLetter.isUpperCase()
            && !hotelNameAFirstLetter.toString().equals(firstChar.uppercase(Locale.ROOT), ignoreCase = true)
        ) {
            return 1
        }

        if (hotelNameAFirstLetter.toString().equals(firstChar, ignoreCase = true)
            && hotelNameAFirstLetter.isLowerCase()
            && !hotelNameBFirstLetter.toString().equals(firstChar, ignoreCase = true)
        ) {
            return -1
        } else if (hotelNameBFirstLetter.toString().equals(firstChar, ignoreCase = true)
            && hotelNameBFirstLetter.isLowerCase()
            && !hotelNameAFirstLetter.toString().equals(firstChar, ignoreCase = true)
        ) {
            return 1
        }


        return a.countryName.compareTo(b.countryName, ignoreCase = true)
    }

    class CurrencyItemHolder(val binding: CurrencyItemBinding):RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CurrencyItemHolder, position: Int) {
        val filterList= filteredCountries[position]
        with(holder){
            holder.binding.tvCurrencyCode.text = filterList.currencyCode
            holder.binding.tvCountryName.text = filterList.countryName
            holder.binding.tvCurrencySymbol.text = filterList.currencySymbol
            holder.binding.tvCountryFlag.text = filterList.flag
        }

        /**
         * Inside this lambda, this is the adapter, and filterList is the model bound now rather
         * than one looked up by position at tap time.
         */
        holder.itemView.setOnClickListener { onItemClick(this,filterList,it)}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyItemHolder {
        val binding = CurrencyItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        return CurrencyItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return filteredCountries.size
    }
    private fun onItemClick(holder: CurrencyListAdapter,filterList: CurrencyListModel,it: View?) {
        holder.clickListener.onCountrySelected(
            filterList.countryName, filterList.currencyCode,
            filterList.flag, filterList.currencySymbol
        )
    }


}
