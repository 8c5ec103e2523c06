/*
 * Lists city names, and on a tap hands the row's position together with the whole city list to the
 * listener, which looks up the chosen city itself.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.config.CityModel
import tj.alif.mobi.databinding.CountryViewholderBinding

class CitiesAdapter(
    private val countryList: ArrayList<CityModel.City>,
    private val listener: (Int, ArrayList<CityModel.City>) -> Unit
) : RecyclerView.Adapter<CitiesAdapter.CityViewHolder>() {

    override fun getItemCount(): Int {
        return countryList.size
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val country = countryList[position]
        // position is captured when the row is bound, so the listener gets the index the row had
        // at that bind.
        holder.itemView.setOnClickListener {
            listener.invoke(position, countryList)
        }
        holder.bind(country)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = CountryViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityViewHolder(binding)
    }

    /**
     * Reuses the country row layout and sets only the name text.
     */
    class CityViewHolder(private val binding: CountryViewholderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(city: CityModel.City) {
            binding.countryName.text = city.cityName
        }
    }
}
