/*
 * Shows the tariff as plain text lines in a ListAdapter, one platform single-line row per string.
 * Rows are diffed by string equality.
 */
package tj.alif.mobi.cashout.presentation.withdrawalscash.tariff

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The withdrawal tariff's lines (fees and limits by currency), one text row each.
 */
class WithdrawalsTariffAndCommissionAdapter :
    ListAdapter<String, WithdrawalsTariffAndCommissionAdapter.Row>(SameText) {

    /**
     * The TextView is the whole row.
     */
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The platform layout's root is a TextView, which is what makes the cast valid.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = getItem(position)
    }

    /**
     * Identity and content both use equality, so two equal lines count as one item and
     * resubmitting the same list changes no rows.
     */
    private object SameText : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
