/*
 * Lists country codes with a flag emoji, a check mark on the entry whose code matches countryName,
 * and a localized name, reporting a tapped entry to listener. In language mode (isLang) the code
 * view is hidden and the Russian name is shown; otherwise the code view is shown and the name
 * follows the context's locale. notifyItemsChanged replaces the list, for example with a filtered
 * one, and redraws every row. After these views are set directly, setBinding also hands the entry
 * to the data-binding layout.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.databinding.CountrycodesViewholderBinding
import tj.alif.mobi.utils.Utils

class CountryCodesRecyclerAdapter(
    private var context: Context,
    private var countryList: List<CountryCodesPayload>,
    private var countryName: String,
    private val isLang: Boolean,
    private var listener: (CountryCodesPayload) -> Unit
) : RecyclerView.Adapter<CountryCodesRecyclerAdapter.CountriesViewHolder>() {

    override fun getItemCount() = countryList.size

    /**
     * The whole list is swapped without diffing, so every row is rebound and no item change
     * animations run.
     */
    fun notifyItemsChanged(list: List<CountryCodesPayload>) {
        countryList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CountriesViewHolder, position: Int) {
        val country = countryList[position]
        // The match ignores case, so a code of "TJ" matches a countryName of "tj".
        if (country.code.lowercase() == countryName.lowercase()) {
            holder.binding.imgCheck.visibility = View.VISIBLE
        } else {
            holder.binding.imgCheck.visibility = View.GONE
        }
        // The "Other" entry gets no flag; INVISIBLE rather than GONE keeps its space so its name
        // lines up with the rows above.
        if (country.code != "Other") {
            val flag = Utils.countryCodeToFlagEmoji(countryList[position].code)
            holder.binding.flag.text = flag
            holder.binding.flag.visibility = View.VISIBLE
        } else holder.binding.flag.visibility = View.INVISIBLE

        holder.itemView.setOnClickListener {
            listener.invoke(country)
        }
        if (isLang) {
            holder.binding.countryCode.visibility = View.GONE
            holder.binding.countryName.text = country.name.ru
        } else {

            holder.binding.countryCode.visibility = View.VISIBLE
                // "gb" and any unlisted language show the English name; there is no "tj" case
                // here, so a "tj" locale also gets English.
                when (context.resources.configuration.locale.language) {

                    "tg" -> holder.binding.countryName.text = country.name.tg
                    "ru" -> holder.binding.countryName.text = country.name.ru
                    "uz" -> holder.binding.countryName.text = country.name.uz
                    "gb" -> holder.binding.countryName.text = country.name.en
                    else -> holder.binding.countryName.text = country.name.en
                }

        }
        holder.setBinding(country)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountriesViewHolder {
        return CountriesViewHolder(
            CountrycodesViewholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class CountriesViewHolder(val binding: CountrycodesViewholderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setBinding(country: CountryCodesPayload) {
            // data binding variable id of the country code item
            binding.setVariable(8, country)
            // Applies the bound variable at once so the row is complete before it is drawn.
            binding.executePendingBindings()
        }
    }
}
