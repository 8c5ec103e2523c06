/*
 * Shows one section per city, each with a title, an action button and a nested address list.
 * addData replaces all sections and refreshes the list. onBindViewHolder builds a new
 * TopupWithAlifCashierAddressAdapter and LinearLayoutManager for every bind. The button reports
 * its section through the constructor callback.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.transfer.UiTopUpSections
import tj.alif.mobi.databinding.TopUpWithAlifCashierCitySectionBinding

class TopupWithAlifCashierAdapter(private val clickListener: (item: UiTopUpSections) -> Unit) : RecyclerView.Adapter<TopupWithAlifCashierAdapter.TopupWithAlifCashierVH>() {
    private var sections = mutableListOf<UiTopUpSections>()
    /**
     * The parameter shadows the property, so this.sections refers to the adapter's list.
     */
    fun addData(sections: List<UiTopUpSections>) {
        this.sections.clear()
        this.sections.addAll(sections)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: TopupWithAlifCashierVH, position: Int) {
        holder.view.city.text = sections[position].title
        holder.view.btn.text = sections[position].actionLbl
        // The click reads sections[position] using the position captured at bind time. addData
        // notifies, so rows are rebound after a replace.
        holder.view.btn.setOnClickListener {
            clickListener(sections[position])
        }
        // The nested adapter is created fresh on each bind because the address adapter takes its
        // items only through its constructor.
        val cashierAdapter = TopupWithAlifCashierAddressAdapter(sections[position].items)
        holder.view.addressItem.layoutManager = LinearLayoutManager(holder.view.root.context)
        holder.view.addressItem.adapter = cashierAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopupWithAlifCashierVH {
        val itemBinding = TopUpWithAlifCashierCitySectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopupWithAlifCashierVH(itemBinding)
    }

    inner class TopupWithAlifCashierVH(val view: TopUpWithAlifCashierCitySectionBinding) : RecyclerView.ViewHolder(view.root)
}
