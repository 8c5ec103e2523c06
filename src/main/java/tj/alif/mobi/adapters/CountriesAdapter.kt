/*
 * Lists country codes as rows showing a flag emoji and a localized country name, and reports a
 * tapped entry to listener. onCreateViewHolder inflates one layout for every row, and
 * onBindViewHolder sets both the click handler and the row text for the country at that position.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.core.model.config.getByFiltered
import tj.alif.mobi.core.ui.helpers.LocaleHelper
import tj.alif.mobi.databinding.CountryViewholderBinding
import tj.alif.mobi.utils.Utils

class CountriesAdapter(
    private var countryList: List<CountryCodesPayload>,
    private val listener: (CountryCodesPayload) -> Unit
) : RecyclerView.Adapter<CountriesAdapter.CountryViewHolder>() {

    override fun getItemCount() = countryList.size

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countryList[position]
        // The click handler is set on each bind, so a recycled row always reports the country it
        // currently shows.
        holder.itemView.setOnClickListener {
            listener.invoke(country)
        }
        holder.bind(country)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(CountryViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


    class CountryViewHolder(private val binding: CountryViewholderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(country: CountryCodesPayload) {
            // The flag emoji is built from the country's code.
            binding.flag.text = Utils.countryCodeToFlagEmoji(country.code)
            // getByFiltered picks the name variant for the language LocaleHelper reports.
            binding.countryName.text = country.name.getByFiltered(LocaleHelper.getLanguage(recyclerContext))
        }
    }
}
