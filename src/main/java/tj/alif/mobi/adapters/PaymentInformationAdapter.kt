/*
 * Lists label and value pairs for a payment confirmation, masking the receiver row's value when it
 * looks like a card number. setItems swaps in the list, and onBindViewHolder rewrites that value
 * when needed before handing the item to InformationHolder.bind.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.context
import tj.alif.mobi.core.common.helpers.constants.cardRegex
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.databinding.PaymentInformationItemBinding
import tj.alif.mobi.utils.Utils

class PaymentInformationAdapter : RecyclerView.Adapter<PaymentInformationAdapter.InformationHolder>() {

    private var items: ArrayList<PaymentConfirmationData> = arrayListOf()

    override fun getItemCount() = items.size

    /**
     * Keeps the given list itself, so the caller's later edits to it show up at the next bind.
     */
    fun setItems(items: ArrayList<PaymentConfirmationData>) {
        this.items = items
    }

    override fun onBindViewHolder(holder: InformationHolder, position: Int) {
        val item = items[position]
        // Only the row whose label equals the localized receiver string is considered, and its
        // value must be non-null or the !! throws. Non-digits are stripped before masking, and the
        // result is written back into the item, so the list keeps the masked text.
        if (holder.context.resources.getString(R.string.receiver) == item.label) {
            if (cardRegex.matches(item.value!!)) {
                item.value?.let {
                    item.value = Utils.maskCardNUmber(it.replace("\\D".toRegex(), ""))
                }
            }
        }
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = InformationHolder(
        PaymentInformationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    class InformationHolder(
        private val binding: PaymentInformationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaymentConfirmationData) {
            binding.tvTitle.text = item.label
            binding.tvValue.text = item.value
        }
    }
}
