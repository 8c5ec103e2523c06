/*
 * RecyclerView list adapter that shows PaymentConfirmData rows as a title taken from a string
 * resource next to a value text. onCreateViewHolder inflates a row binding. onBindViewHolder then
 * has the holder bind itself. The holder reads its item from the adapter's current list, and
 * PaymentItemCallBack lets submitList diff old and new lists.
 */
package tj.alif.mobi.requisite.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.requisite.common.PaymentConfirmData
import tj.alif.mobi.databinding.ItemPaymentConfirmBinding

class PaymentConfirmAdapter :
    ListAdapter<PaymentConfirmData, PaymentConfirmAdapter.Holder>(PaymentItemCallBack) {

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemPaymentConfirmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    inner class Holder(private val itemViewBinding: ItemPaymentConfirmBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        fun bind() {
            // Uses the holder's own bindingAdapterPosition instead of the position given to
            // onBindViewHolder, so it needs the holder to be bound to this adapter.
            val data = getItem(bindingAdapterPosition)
            itemViewBinding.run {
                txtTitle.text = itemView.context.getString(data.titleId)
                txtValue.text = data.value
            }
        }
    }

    object PaymentItemCallBack : DiffUtil.ItemCallback<PaymentConfirmData>() {
        override fun areItemsTheSame(
            oldItem: PaymentConfirmData,
            newItem: PaymentConfirmData
        ): Boolean {
            // Rows are matched by titleId alone, so two entries that share a title resource count
            // as the same row.
            return oldItem.titleId == newItem.titleId
        }

        override fun areContentsTheSame(
            oldItem: PaymentConfirmData,
            newItem: PaymentConfirmData
        ): Boolean {
            // Relies on equals of PaymentConfirmData, so any field change triggers a rebind.
            return oldItem == newItem
        }
    }
}
