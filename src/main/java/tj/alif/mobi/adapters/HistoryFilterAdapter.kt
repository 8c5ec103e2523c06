/*
 * Renders history filter chips and changes their selection flags in place inside each
 * FilterModel's items list. Tapping an income or expense chip switches the selection between
 * items[0] and items[1] and redraws every row. Turning such a chip off calls reset, while turning
 * it on falls through to itemClickListener; every other chip type goes straight to
 * itemClickListener. The clear icon puts any chip back to items[0], and onBindViewHolder derives
 * title, background, colours and icon visibility only from which item is selected.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.core.model.enums.HistoryFilterType
import tj.alif.mobi.databinding.FilterItemBinding
import tj.alif.mobi.history.FilterModel

/**
 * Each FilterModel needs items[0] to be the "nothing selected" entry; income and expense filters
 * also need items[1]. Items are changed in place.
 */
class HistoryFilterAdapter(
    private val context: Context,
    private val list: ArrayList<FilterModel>,
    private val itemClickListener: (FilterModel) -> Unit,
    private val reset: (type: String) -> Unit,
) : RecyclerView.Adapter<HistoryFilterAdapter.HistoryFilterViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HistoryFilterViewHolder, position: Int) {
        val model = list[position]



        // model is captured at bind time; because notifyDataSetChanged rebinds every row, the
        // listeners are replaced together with it.
        holder.itemView.setOnClickListener {
            if (model.type == HistoryFilterType.income.name || model.type == HistoryFilterType.expense.name) {
                if (model.items[1].isSelected) {
                    model.items[1].isSelected = false

                    model.items[0].isSelected = true

                    notifyDataSetChanged()

                    // Turning the chip off returns here, so itemClickListener is not called;
                    // turning it on falls through to the call below.
                    reset.invoke(model.type)

                    return@setOnClickListener
                } else {
                    model.items[0].isSelected = false

                    model.items[1].isSelected = true

                    notifyDataSetChanged()
                }
            }

            itemClickListener.invoke(model)
        }

        // This clears all items and selects only items[0], whatever the chip type; reset is called
        // before the redraw here, which is the opposite order to the toggle above.
        holder.filterItemBinding.filterIcon.setOnClickListener {
            model.items.forEach {
                it.isSelected = false
            }

            model.items[0].isSelected = true

            reset.invoke(model.type)
            notifyDataSetChanged()
        }


        // If several items are selected, the last one's name wins; if none is selected, the title
        // keeps the text from this recycled view's previous bind.
        model.items.forEach { items ->

            if (items.isSelected) {
                holder.filterItemBinding.filterTitle.text = items.name
            }
        }

        // A selected items[0] means the chip is inactive: it gets the plain background and the
        // dropdown arrow instead of the clear icon. Income and expense are on/off toggles, so they
        // hide the arrow as well.
        if (model.items[0].isSelected) {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.filter_item_background)
            holder.filterItemBinding.filterIcon.visibility = View.GONE
            holder.filterItemBinding.filterDown.visibility = View.VISIBLE
            holder.filterItemBinding.filterTitle.setTextColor(ContextCompat.getColor(context,R.color.Basic500))


            if (model.type == HistoryFilterType.income.name || model.type == HistoryFilterType.expense.name) {
                holder.filterItemBinding.filterDown.visibility = View.GONE
            }

        } else {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.filter_item_back)
            holder.filterItemBinding.filterIcon.visibility = View.VISIBLE
            holder.filterItemBinding.filterDown.visibility = View.GONE
            holder.filterItemBinding.filterTitle.setTextColor(ContextCompat.getColor(context, R.color.Surface500))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryFilterViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryFilterViewHolder(binding)
    }

    inner class HistoryFilterViewHolder(val filterItemBinding: FilterItemBinding) :
        RecyclerView.ViewHolder(filterItemBinding.root)
}
