/*
 * Shows cash accounts in a RecyclerView and tracks one selected position, starting at 0. The
 * currency, wallet and selection listeners are called with the current item's values as soon as
 * they are assigned. A tapped row calls setSelected, which updates the listeners and then posts
 * payload notifications for the old and new rows, so only their background and icon are redrawn.
 */
package tj.alif.mobi.cashout.presentation

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.context
import tj.alif.mobi.core.model.cashout.CashAccount

class CashAccountAdapter : RecyclerView.Adapter<CashAccountViewHolder>() {

    var currencyListener: ((String) -> Unit)? = null
        set(value) {
            field = value
            // This fires at once, so items must already hold an entry at selectedItem when a
            // listener is assigned.
            value?.invoke(items[selectedItem].currency)
        }
    var isWalletSelected: ((Boolean) -> Unit)? = null
        set(value) {
            field = value

            // This is true only for the exact string "wallet"; any other value gives false.
            value?.invoke(items[selectedItem].sourceAccountType == "wallet")
        }

    var selectedItem = 0
        private set
    var selectedItemListener: ((Int) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(items[selectedItem].selected)
        }
    /**
     * Replacing the list leaves selectedItem as it was and redraws every row.
     */
    var items = emptyList<CashAccount>()
        set(value) {
            field = value

            notifyDataSetChanged()
        }
    override fun getItemCount() = items.size
    fun selectedAccount() = items[selectedItem]

    fun setSelected(position: Int) {
        isWalletSelected?.invoke(items[position].sourceAccountType == "wallet")
        currencyListener?.invoke(items[position].currency)
        // The old index is kept so that row can be redrawn as unselected; tapping the same row
        // twice sends both notifications to that row.
        val old = selectedItem
        selectedItem = position
        selectedItemListener?.invoke(position)
        // Payload-based updates only refresh the selection visuals of both items
        notifyItemChanged(old, "")
        notifyItemChanged(position, "")
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CashAccountViewHolder.newInstance(parent)

    override fun onBindViewHolder(holder: CashAccountViewHolder, position: Int) {
        holder.bind(items[position], selectedItem == position)
        holder.itemView.setOnClickListener {
            setSelected(position)
        }
    }

    override fun onBindViewHolder(
        holder: CashAccountViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload list, such as the one setSelected posts, changes only the background
        // and icon and leaves the bound text as it was.
        if (payloads.isNotEmpty()) {
            if (selectedItem == position) {
                holder.binding.clParent.background =
                    ContextCompat.getDrawable(holder.context, R.drawable.bg_cash_accounts)
                holder.binding.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.context,
                        items[position].selected
                    )
                )
            } else {
                holder.binding.clParent.background =
                    ColorDrawable(ContextCompat.getColor(holder.context, R.color.Surface500))
                holder.binding.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.context,
                        items[position].unselected
                    )
                )
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

}
