/*
 * Lists contact options as cards and keeps a single selection by changing the selected flag on the
 * models themselves. Binding colours the icon, name and card background from that flag. A tap
 * clears every flag, sets the tapped one, reports the item's type string and redraws all rows.
 */
package tj.alif.mobi.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.getContext
import tj.alif.mobi.core.model.transfer.CardsContactsModel
import tj.alif.mobi.databinding.CardsContactsListBinding

class CardsContactsAdapter(
    private val list: List<CardsContactsModel>,
    private val itemClickListener: (item: String) -> Unit
) : RecyclerView.Adapter<CardsContactsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.name.text = item.name
        holder.binding.icon.setImageResource(item.icon)

        // A selected row has its icon and text in Surface500 on a Basic500 card; an unselected row
        // uses Icon and Basic500 on Surface400.
        if (item.selected) {
            holder.binding.icon.setColorFilter(
                ContextCompat.getColor(
                    holder.getContext(),
                    R.color.Surface500
                ), PorterDuff.Mode.SRC_IN
            )
            holder.binding.name.setTextColor(
                ContextCompat.getColor(
                    holder.getContext(),
                    R.color.Surface500
                )
            )
            holder.binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.getContext(), R.color.Basic500
                )
            )
        } else {
            // This uses the single-argument setColorFilter, which applies SRC_ATOP rather than the
            // SRC_IN used above.
            holder.binding.icon.setColorFilter(
                ContextCompat.getColor(
                    holder.getContext(),
                    R.color.Icon
                )
            )
            holder.binding.name.setTextColor(
                ContextCompat.getColor(
                    holder.getContext(),
                    R.color.Basic500
                )
            )
            holder.binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.getContext(), R.color.Surface400
                )
            )
        }

        holder.itemView.setOnClickListener {
            (list as ArrayList<CardsContactsModel>).forEach {
                it.selected = false
            }
            item.selected = true
            itemClickListener.invoke(item.type)
            // A full redraw is needed because the previously selected row also changes, and its
            // position is not tracked.
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: CardsContactsListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            CardsContactsListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
