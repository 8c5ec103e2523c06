/*
 * Lists cities with a check mark on each selected one. Selection lives in each CitiesPayload's
 * selected flag, so it is shared with whoever owns the list. A click leaves exactly one city
 * selected, reports it through selectClicked and redraws every row.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.praytime.CitiesPayload
import tj.alif.mobi.databinding.PrayTimeCityListBinding
import tj.alif.mobi.utils.viewInvisible
import tj.alif.mobi.utils.viewVisible

class PrayTimeCityAdapter(
    private val cities: List<CitiesPayload>,
    private val selectClicked: (CitiesPayload) -> Unit
) : RecyclerView.Adapter<PrayTimeCityAdapter.PrayTimeCityViewHolder>() {

    override fun getItemCount(): Int {
        return cities.size
    }

    override fun onBindViewHolder(holder: PrayTimeCityViewHolder, position: Int) {
        val city = cities[position]
        holder.binding.cityName.text = city.cityName
        // Clears every flag before setting the tapped city, so only that city stays selected.
        // After selectClicked, a full rebind removes the old check mark.
        holder.itemView.setOnClickListener {
            for (i in cities) {
                i.selected = false
            }
            city.selected = true
            selectClicked(city)
            notifyDataSetChanged()
        }
        // Both branches are needed because recycled holders keep their last visibility.
        if (city.selected)
            holder.binding.check.viewVisible()
        else holder.binding.check.viewInvisible()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrayTimeCityViewHolder {
        val binding = PrayTimeCityListBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return PrayTimeCityViewHolder(binding)
    }

    class PrayTimeCityViewHolder(val binding: PrayTimeCityListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
