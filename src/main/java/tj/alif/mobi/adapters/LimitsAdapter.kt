/*
 * Shows transaction limits, one row per TransactionLimits. onBindViewHolder chooses between two
 * displays. One is a single formatted maxAmount. The other shows the monthly amount, spent and
 * left values with a progress bar. Both paths end in setBinding, which also hands the model to the
 * generated binding.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.databinding.LimitsListItemBinding
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.repositories.config.TransactionLimits
import tj.alif.mobi.utils.Utils

class LimitsAdapter(private val limitsList: List<TransactionLimits>): RecyclerView.Adapter<LimitsAdapter.LimitsHolder>() {

    override fun getItemCount(): Int = limitsList.size

    override fun onBindViewHolder(holder: LimitsHolder, position: Int) {
        val limits = limitsList[position]

        // The progress display is skipped when the country code is UZ or monthlySpent is exactly
        // -1.0. In that case only maxAmount is shown, in the row's currency.
        if (SettingsHelper.getCountryCode() == "UZ" || limits.monthlySpent == -1.0) {
            // Visibility is set in both branches because a recycled row may still be in the other
            // state.
            holder.limitsListItemBinding.progressLayout.visibility = View.GONE
            holder.limitsListItemBinding.amount.text =
                Utils.currencyFormatter(limits.maxAmount.toString(), limits.currency)
        } else {
            holder.limitsListItemBinding.progressLayout.visibility = View.VISIBLE
            holder.limitsListItemBinding.amount.text =
                Utils.currencyFormatter(limits.monthlyAmount.toString(), limits.currency)
            holder.limitsListItemBinding.amountSpent.text =
                Utils.currencyFormatter(limits.monthlySpent.toString(), limits.currency)
            holder.limitsListItemBinding.amountLeft.text =
                Utils.currencyFormatter(limits.monthlyLeft.toString(), limits.currency)

            // ProgressBar takes Ints, so both values are truncated. For example, a monthlyAmount
            // of 1500.75 with 300.9 spent gives max 1500 and progress 300.
            holder.limitsListItemBinding.progressBarLimit.max = limits.monthlyAmount.toInt()
            holder.limitsListItemBinding.progressBarLimit.progress = limits.monthlySpent.toInt()
        }

        holder.setBinding(limits)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LimitsHolder {
        return LimitsHolder(LimitsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class LimitsHolder(val limitsListItemBinding: LimitsListItemBinding): RecyclerView.ViewHolder(limitsListItemBinding.root) {
        fun setBinding(limitsModel: TransactionLimits) {
            // 22 is the generated binding variable id for the limits model
            limitsListItemBinding.setVariable(22, limitsModel)
            limitsListItemBinding.executePendingBindings()
        }
    }
}
