/*
 * Binds one cash account row: its name, masked number, balance text and a selected or unselected
 * look. The look comes from a background together with the account's own icon drawables, matching
 * the adapter's payload-only update.
 */
package tj.alif.mobi.cashout.presentation

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.context
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.cashout.CashAccount
import tj.alif.mobi.databinding.ItemCashAccountBinding

class CashAccountViewHolder(val binding: ItemCashAccountBinding) :
    RecyclerView.ViewHolder(binding.root) {



    /**
     * Both branches set the background and the icon, so a recycled holder shows the right look
     * whichever row it showed before.
     */
    fun bind(cashAccount: CashAccount, isSelected: Boolean) {
        binding.tvName.setText(cashAccount.name)
        // A hidden balance shows an empty string. For withdrawalsType "cash_out" the balance is
        // shown as it is, and otherwise it is passed through Utils.currencyFormatter with the
        // account's currency.
        binding.tvBalance.text = if (cashAccount.isBalanceVisible) {
                if (cashAccount.withdrawalsType == "cash_out"){
                    cashAccount.balance
                } else {
                    Utils.currencyFormatter(binding.tvBalance.context, cashAccount.balance, cashAccount.currency)
                }
            }
            else ""
        binding.tvMaskedPan.setText(cashAccount.maskedNumber)
        // The same drawables are used as in the adapter's payload path, so a full bind and a
        // selection-only update look alike.
        if (isSelected) {

            binding.clParent.background =
                ContextCompat.getDrawable(context, R.drawable.bg_cash_accounts)
            binding.ivIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    cashAccount.selected
                )
            )
        } else {
            binding.ivIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    cashAccount.unselected
                )
            )
            binding.clParent.background =
                ColorDrawable(ContextCompat.getColor(context, R.color.Surface500))

        }
    }

    companion object {
        /**
         * The view is inflated with attachToParent false, because RecyclerView attaches item views
         * itself.
         */
        fun newInstance(parent: ViewGroup): CashAccountViewHolder =
            CashAccountViewHolder(
                ItemCashAccountBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
