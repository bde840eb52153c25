/*
 * Shows countries as flag-and-name rows in a RecyclerView and narrows them by search text. The
 * adapter keeps two lists: countries is what is displayed, while filteredList keeps the full
 * starting list, so each new query is matched against every country rather than the last result.
 * The filter computes matches off the main thread and publishes them by swapping countries, then
 * reports the new count and, on tap, the chosen country through DataListInterface.
 */
package com.valleVik

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import java.util.Locale

class CountryCodeArrayAdapter(
    private val context: Context,
    private var countries: ArrayList<Country>
) : RecyclerView.Adapter<CountryCodeArrayAdapter.ViewHolder>(),
    Filterable {

    /**
     * Callbacks to the owner: the row count after each filter pass, and the tapped country.
     */
    interface DataListInterface {
        fun onChangeItems(itemCount: Int)
        fun onItemSelected(country: Country)

    }

    private var countryFilter: CountryFilter? = null
    /**
     * Starts as the same list object as countries; publishResults reassigns countries instead of
     * changing this list, so it stays the full set.
     */
    private var filteredList: ArrayList<Country> = countries
    var dataListInterface: DataListInterface? = null

    /**
     * Creates the filter on first use and returns the same instance on later calls.
     */
    override fun getFilter(): Filter {
        if (countryFilter == null) {
            countryFilter = CountryFilter()
        }
        return countryFilter as CountryFilter
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val country = countries[position]
        country.iso.uppercase(Locale.getDefault())
        val resId: Int = CountryUtils.getFlagDrawableResId(country)

        viewHolder.tvName?.text = context.getString(
            R.string.countryAndCode,
            country.name,
            PersianClass.farsiNumbers(country.phoneCode)
        )
        viewHolder.imvFlag?.setImageResource(resId)



        // Captures this row's country, so the callback gets the item shown at bind time.
        viewHolder.itemView.setOnClickListener { dataListInterface?.onItemSelected(country) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.country_code_picker_item_country, parent, false)
        return ViewHolder(view)
    }


    private inner class CountryFilter : Filter() {
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val results = FilterResults()
            // Null or empty text returns the full list, restoring every country.
            if (sequence != null && sequence.isNotEmpty()) {
                val suggestionsList = ArrayList<Country>()
                for (i in filteredList.indices) {
                    if (filteredList[i].isEligibleForQuery(sequence.toString())) {
                        suggestionsList.add(filteredList[i])
                    }
                }
                results.count = suggestionsList.size
                results.values = suggestionsList
            } else {
                results.count = filteredList.size
                results.values = filteredList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            countries = results.values as ArrayList<Country>
            // The whole list is refreshed, since the new list can differ at any position.
            notifyDataSetChanged()
            if (dataListInterface != null) {
                dataListInterface!!.onChangeItems(itemCount)

            }
        }
    }

    inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(
        convertView) {
        var tvName: TextView? =
            convertView.findViewById(R.id.country_name_tv)
        var imvFlag: ImageView? =
            convertView.findViewById(R.id.flag)


    }
}
