/*
 * Lists countries, marks with a check the one whose iso2 equals countryName, and reports a tapped
 * country to listener. In language mode (isLang) the code view is hidden and the Russian name is
 * shown; otherwise the name follows the language of the given context's locale. After these views
 * are set directly, setBinding also hands the country to the data-binding layout.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tj.alif.mobi.core.model.config.CountryPayload
import tj.alif.mobi.databinding.CountryViewholderBinding

class CountriesRecyclerAdapter(
    private var context: Context,
    private var countryList: List<CountryPayload>,
    private var countryName: String,
    private val isLang: Boolean,
    private var listener: (CountryPayload) -> Unit
) :
    RecyclerView.Adapter<CountriesRecyclerAdapter.CountriesViewHolder>() {

    override fun getItemCount() = countryList.size

    override fun onBindViewHolder(holder: CountriesViewHolder, position: Int) {
        val country = countryList[position]
        // The match is exact and case-sensitive; both branches set visibility because a recycled
        // holder keeps the state from its last country.
        if (country.iso2 == countryName) {
            holder.binding.imgCheck.visibility = View.VISIBLE
        } else {
            holder.binding.imgCheck.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            listener.invoke(country)
        }
        if (isLang) {
            holder.binding.countryCode.visibility = View.GONE
            holder.binding.countryName.text = country.name.ru
        } else {
            // "tg" and "tj" both show the Tajik name; any other language, such as "de", falls back
            // to English.
            when (context.resources.configuration.locale.language) {
                "en" -> holder.binding.countryName.text = country.name.en
                "tg" -> holder.binding.countryName.text = country.name.tg
                "tj" -> holder.binding.countryName.text = country.name.tg
                "ru" -> holder.binding.countryName.text = country.name.ru
                "uz" -> holder.binding.countryName.text = country.name.uz
                else -> holder.binding.countryName.text = country.name.en
            }
        }
        // Runs last, after the text and visibility set above.
        holder.setBinding(country)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountriesViewHolder {
        return CountriesViewHolder(
            CountryViewholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class CountriesViewHolder(val binding: CountryViewholderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setBinding(country: CountryPayload) {
            // data binding variable id of the country item
            binding.setVariable(9, country)
            // Applies the bound variable at once rather than on the next frame, so the row is
            // complete before it is drawn.
            binding.executePendingBindings()
        }
    }
}
