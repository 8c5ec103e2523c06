/*
 * Lists transfer countries with a flag image and a name, and passes the tapped country to the
 * listener. notifyItemsChanged swaps in a new list and redraws every row. On each bind,
 * CountryViewHolder.bind fills in the flag and name, and the adapter then forces a fixed
 * visibility and padding on the row views.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tj.alif.mobi.core.model.transfer.TransferCountry
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.CountryViewholderBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

class TransferCountriesAdapter(
    private var countryList: List<TransferCountry>,
    private val listener: (TransferCountry) -> Unit
) :
    RecyclerView.Adapter<TransferCountriesAdapter.CountryViewHolder>() {

    override fun getItemCount(): Int = countryList.size

    /**
     * Only the reference is replaced, and notifyDataSetChanged rebinds all rows. No per-item
     * change is computed.
     */
    fun notifyItemsChanged(list: List<TransferCountry>) {
        countryList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = countryList[position]

        holder.itemView.setOnClickListener {
            listener.invoke(item)
        }

        holder.bind(
            item
        )
        // The row always gets the same look: the gray line and flag view are hidden, while flagImg
        // and countryNameVisa are shown. setPadding takes pixels, so this adds 20 px at the bottom
        // and also sets the left, top and right padding to zero.
        holder.binding.grayLine.viewGone()
        holder.binding.flag.viewGone()
        holder.binding.flagImg.viewVisible()
        holder.binding.countryNameVisa.viewVisible()
        holder.binding.root.setPadding(0, 0, 0, 20)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CountryViewHolder {
        val binding = CountryViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CountryViewHolder(binding)
    }

    class CountryViewHolder(val binding: CountryViewholderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The flag is loaded from the country's flag value and the name goes into the visa-style
         * name view.
         */
        fun bind(country: TransferCountry) {
            binding.flagImg.loadImage(country.flag)
            binding.countryNameVisa.text = country.name
        }
    }
}
