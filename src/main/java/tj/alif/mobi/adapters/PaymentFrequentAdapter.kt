/*
 * Shows frequent payments as a row of cards, each labelled with either a destination account or a
 * formatted amount, and reports taps through itemHandler. onCreateViewHolder inflates a card, and
 * onBindViewHolder fills it through the holder's setFrequent and then sets its left margin by
 * position. The list is taken at construction and is only read here.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.common.extensions.context
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.enums.FrequentPaymentType
import tj.alif.mobi.databinding.TopPaymentItemBinding

class PaymentFrequentAdapter(
    private var items: List<FrequentTransfersPayload>,
    val itemHandler: (FrequentTransfersPayload) -> Unit
) :
    RecyclerView.Adapter<PaymentFrequentAdapter.PaymentFrequentViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PaymentFrequentViewHolder, position: Int) {
        holder.setFrequent(items[position])
        // Holders are recycled, so both branches must set the margin. Without the else branch, a
        // holder first bound at position 0 would keep its zero margin when reused at position 3.
        // MarginLayoutParams values are in pixels, so 8 means 8 px.
        if (position == 0) {
            val layoutParams: ViewGroup.MarginLayoutParams =
                holder.binding.cardView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = 0
            holder.binding.cardView.layoutParams = layoutParams
        } else {
            val layoutParams: ViewGroup.MarginLayoutParams =
                holder.binding.cardView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = 8
            holder.binding.cardView.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentFrequentViewHolder {
        val binding = TopPaymentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return PaymentFrequentViewHolder(binding)
    }

    inner class PaymentFrequentViewHolder(val binding: TopPaymentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setFrequent(frequentPayment: FrequentTransfersPayload) {
            // type is compared as a string with the enum's name. ACCOUNT rows show destAccount,
            // and every other type shows the amount formatted in the wallet currency.
            binding.account.text = if (frequentPayment.type == FrequentPaymentType.ACCOUNT.name)
                frequentPayment.destAccount
            else Utils.currencyFormatter(
                context,
                frequentPayment.amount.toLong().round(),
                SettingsHelper.getWalletCurrency()
            )
            // Set again on each bind, so a recycled card reports the item it now shows.
            binding.root.setOnClickListener {
                itemHandler(frequentPayment)
            }
        }
    }
}
