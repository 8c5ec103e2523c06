/*
 * Lists payment tranches, showing each one's goods and a formatted tranche number, and passes the
 * tapped tranche to the callback. Rows are created as TrancheHolder with the adapter's context,
 * and each bind writes the texts, calls the holder's setBinding and attaches the click listener.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tj.alif.mobi.core.model.payment.Tranche
import tj.alif.mobi.databinding.TranshViewHolderBinding

class TranshRecycleAdapter(
    private var context: Context,
    private var tranches: List<Tranche>,
    private var itemClickListener: (Tranche) -> Unit
) : RecyclerView.Adapter<TrancheHolder>() {
    override fun getItemCount(): Int = tranches.size

    override fun onBindViewHolder(holder: TrancheHolder, position: Int) {
        val items = tranches[position]

        if (holder.trancheListItemBinding.goods.text != null) {
            // If goods is null, the safe call yields null and the text is cleared. Otherwise,
            // ["TV", "Phone"] becomes "TV \n Phone", with each item on its own line.
            holder.trancheListItemBinding.goods.text = items.goods?.joinToString(" \n ")
        }

        // The number is split at its first dot, so "2.3" shows as "2 Транш 3" and "1.2.3" shows as
        // "1 Транш 2.3". A number with no dot is shown unchanged.
        if (items.trancheNumber.contains(".")) {
            holder.trancheListItemBinding.transhNumber.text =
                items.trancheNumber.substringBefore('.') + " Транш " + items.trancheNumber.substringAfter(
                    '.'
                )
        } else {
            holder.trancheListItemBinding.transhNumber.text = items.trancheNumber
        }

        holder.setBinding(items)

        // The listener captures this position's tranche, so a recycled row reports its current
        // item.
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(items)

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrancheHolder {
        val binding = TranshViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TrancheHolder(binding, context)
    }
}
