/*
 * Shows a single-choice list of history filter options with a check icon on the selected entry.
 * When type is the destination-account-type or account-id filter, the first row's text is replaced
 * with an "all" label. A tap clears isSelected on every item, marks the tapped one and reports it
 * through itemClick; no notify call is made here.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.BR
import tj.alif.mobi.R
import tj.alif.mobi.core.model.enums.HistoryFilterType
import tj.alif.mobi.databinding.FilterItemListBinding
import tj.alif.mobi.history.ItemsModel

class FilterItemAdapter(private val context: Context, private val list: List<ItemsModel>,
private val type: String,
private val itemClick: ((ItemsModel) -> Unit)): RecyclerView.Adapter<FilterItemAdapter.FilterItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        val layoutBinding = FilterItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterItemViewHolder(layoutBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        val itemsModel = list[position]
        holder.setFilter(itemsModel)
        // setFilter has already run the bindings, so this text written afterwards is what stays on
        // screen; for any other type, row 0 keeps its bound text.
        if (position == 0) {
            if (type == HistoryFilterType.destAccountType.name) {
                holder.filterItemListBinding.filterItem.text = context.getString(R.string.history_all)
            } else if (type == HistoryFilterType.accountId.name) {
                holder.filterItemListBinding.filterItem.text = context.getString(R.string.history_all_methods)
            }
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the row's text does not shift when
        // the selection changes.
        if (itemsModel.isSelected) {
            holder.filterItemListBinding.filterIcon.visibility = View.VISIBLE
        } else {
            holder.filterItemListBinding.filterIcon.visibility = View.INVISIBLE
        }

        holder.itemView.setOnClickListener {
            // Clearing every item first leaves exactly one item selected after the tap.
            for (item in list) {
                item.isSelected = false
            }

            itemsModel.isSelected = true
            itemClick.invoke(itemsModel)
        }

    }

    inner class FilterItemViewHolder(val filterItemListBinding: FilterItemListBinding) : RecyclerView.ViewHolder(
        filterItemListBinding.root
    ) {
        fun setFilter(itemsModel: ItemsModel): Unit {
            filterItemListBinding.setVariable(BR.filter, itemsModel)
            filterItemListBinding.executePendingBindings()
        }
    }
}
