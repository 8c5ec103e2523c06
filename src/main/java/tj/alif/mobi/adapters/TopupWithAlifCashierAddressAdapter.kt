/*
 * Displays the address of each item in a fixed list passed to the constructor. It has no update
 * method, so new data means a new adapter, which is what TopupWithAlifCashierAdapter does on each
 * bind.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.transfer.TopUpSectionItems
import tj.alif.mobi.databinding.AlifAddressItemBinding

class TopupWithAlifCashierAddressAdapter(private val addressItems: List<TopUpSectionItems>) :
    RecyclerView.Adapter<TopupWithAlifCashierAddressAdapter.TopupWithAlifCashierAddressVH>() {
    override fun getItemCount(): Int {
        return addressItems.size
    }

    override fun onBindViewHolder(holder: TopupWithAlifCashierAddressVH, position: Int) {
        // Only the address field of each item is shown.
        holder.view.text.text = addressItems[position].address
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopupWithAlifCashierAddressVH {
        val itemBinding = AlifAddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopupWithAlifCashierAddressVH(itemBinding)
    }

    inner class TopupWithAlifCashierAddressVH(val view: AlifAddressItemBinding) : RecyclerView.ViewHolder(view.root)
}
