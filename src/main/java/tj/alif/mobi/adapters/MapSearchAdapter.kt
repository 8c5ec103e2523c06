/*
 * Lists merchant locations and passes the tapped merchant to the callback. Because rows are
 * reused, one view inside the row is forced visible at the first position. For every other
 * position it is set back to the visibility each holder recorded when it was created. dataChanged
 * swaps in the caller's list by reference and redraws every row.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.config.MerchantLocationPayload
import tj.alif.mobi.databinding.MapSearchItemBinding

class MapSearchAdapter(
    private var merchantList : List<MerchantLocationPayload>,
    private val itemListener: (MerchantLocationPayload) -> Unit,
    ) : RecyclerView.Adapter<MapSearchAdapter.SearchViewHolder>() {

    inner class SearchViewHolder(
        val mapSearchItemBinding: MapSearchItemBinding
        ) : RecyclerView.ViewHolder(mapSearchItemBinding.root) {
        /**
         * This is read in the constructor, right after inflation and before any bind touches the
         * view, so it holds the visibility declared in the layout file.
         */
        val inflatedViewVisibility = mapSearchItemBinding.view.visibility
        fun bind(merchantLocationPayload: MerchantLocationPayload) {
            // The merchant variable is assigned and then applied at once by
            // executePendingBindings, so a reused holder shows no stale merchant.
            mapSearchItemBinding.merchant = merchantLocationPayload
            mapSearchItemBinding.executePendingBindings()
        }
    }

    fun dataChanged(newList : List<MerchantLocationPayload>){
        // The list is not copied, so later edits the caller makes to newList change what
        // getItemCount and binds see, even without a notify.
        merchantList = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return merchantList.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val merchant = merchantList[position]
        holder.itemView.setOnClickListener {
            itemListener(merchant)
        }
        // Only the first row sets view visible. Other rows restore the view visibility
        // from the inflated layout.
        if (position == 0){
            holder.mapSearchItemBinding.view.visibility = View.VISIBLE
        } else {
            holder.mapSearchItemBinding.view.visibility = holder.inflatedViewVisibility
        }
        holder.bind(merchant)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val binding = MapSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchViewHolder(binding)
    }
}
