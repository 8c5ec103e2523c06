/*
 * Shows credits as cards, fills each card from one Credit, and sends clicks on the card to
 * onItemClick and clicks on the payment view to onPaymentClick. An overdue block with the delay
 * days and the fine appears only when delayAmount is positive. The card also shows a progress bar
 * of the paid share, the joined product names and the next payment. When a credit has no currency,
 * SettingsHelper.walletCurrency is used for every amount on the card.
 */
package tj.alif.mobi.adapters.tranche

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.credit.Credit
import tj.alif.mobi.databinding.TrancheItemBinding
import tj.alif.mobi.utils.viewVisible

class TranchesAdapter(
    private val context: Context,
    private val tranches: List<Credit>,
    private val onItemClick: (Credit) -> Unit,
    private val onPaymentClick: (Credit) -> Unit,
) : RecyclerView.Adapter<TranchesAdapter.TrancheViewHolder>() {

    override fun getItemCount(): Int = tranches.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrancheViewHolder {
        val binding: TrancheItemBinding = TrancheItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TrancheViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrancheViewHolder, position: Int) {
        holder.setTranche(tranches[position])
        // Listeners are set again on every bind, which replaces those from the holder's earlier
        // position. Each lambda looks up tranches[position] when it is clicked.
        holder.itemView.setOnClickListener {
            onItemClick(tranches[position])
        }
        holder.binding.paymentACTV.setOnClickListener {
            onPaymentClick(tranches[position])
        }
    }


    inner class TrancheViewHolder(
        val binding: TrancheItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setTranche(credit: Credit) {
            val currency = credit.currency ?: SettingsHelper.walletCurrency
            // A null delayAmount counts as 0, which hides the overdue block.
            if ((credit.delayAmount ?: 0) > 0) {
                binding.expirationTitle.viewVisible()
                binding.installmentExpiration.viewVisible()
                val fineStr = context.getString(R.string.tranche_fine) + " " +
                        Utils.currencyFormatter(
                            context,
                            (credit.fineAmount?.round()).toString(),
                            currency
                        )
                // The unit word depends on the count: ending in 1 (not 11), ending in 2 to 4 (not
                // 12 to 14), and every other value (0, null, 5 or more) each use a different string.
                val dayCount = credit.delayCreditDay ?: 0
                // Worked cases: 1 and 21 give days_short, 2, 3, 4 and 23 give days_of_short, and
                // 11, 13 and 25 fall to the else branch.
                val days = when {
                    dayCount % 10 == 1 && dayCount % 100 != 11 -> {
                        context.getString(R.string.days_short)
                    }
                    dayCount % 10 in 2..4 && dayCount % 100 !in 12..14 -> {
                        context.getString(R.string.days_of_short)
                    }
                    else -> {
                        context.getString(R.string.salom_conditions_in_days)
                    }
                }
                val expiredStr = "${credit.delayCreditDay} $days / $fineStr"
                binding.installmentExpiration.text = expiredStr
            } else {
                // Both views are hidden explicitly because a recycled holder may still show the
                // previous credit's overdue block.
                binding.expirationTitle.visibility = View.GONE
                binding.installmentExpiration.visibility = View.GONE
            }
            val paidAmount = credit.paidAmount ?: 0L
            val totalAmount = credit.totalAmount ?: 0L
            // This is an integer percentage that rounds down: paid 2500 of 10000 gives 250000 /
            // 10000 = 25. A zero or missing total gives 0 instead of a division by zero.
            val progress = if (totalAmount != 0L) paidAmount.times(100).div(totalAmount) else 0L
            binding.installmentId.text = context.getString(R.string.tranche_installments, credit.number)
            binding.unpaidAmount.text = Utils.currencyFormatter(context, (credit.unpaidAmount?.round()).toString(), currency)
            binding.paidAmount.text = Utils.currencyFormatter(context, paidAmount.toString(), currency)
            val stringBuilder = StringBuilder()
            // The text is cleared first so a credit without goods does not keep the previous
            // card's product names.
            binding.productName.text = ""
            credit.goods?.let { goods ->
                goods.map {
                    stringBuilder.append(it.name).append(", ")
                }
                // dropLast(2) removes the trailing ", ", so the names "Phone" and "Case" become
                // "Phone, Case". An empty list leaves an empty text.
                binding.productName.text = stringBuilder.dropLast(2)
            }
            binding.amountIndicator.progress = progress.toInt()
            // The label is the payment word, then the rounded next amount formatted in the card's
            // currency, then " / " and nextPaymentDay.
            val paymentAmount = context.getString(R.string.payment) + " " +
                    Utils.currencyFormatter(
                        context,
                        (credit.nextPaymentAmount?.round()).toString(),
                        currency
                    ) + " / ${credit.nextPaymentDay}"
            binding.paymentACTV.text = paymentAmount
            // Applies the binding changes at once, so the card is complete before it is drawn.
            binding.executePendingBindings()
        }
    }

}
