/*
 * Holds one account row's generated binding. setBinding puts the payload into the layout's
 * accountItem variable and flushes pending bindings, so the row updates right away.
 */
package tj.alif.mobi.adapters

import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.databinding.AccountViewHolderBinding
import tj.alif.mobi.deposit.Deposit
import tj.alif.mobi.deposit.EditClickHandler

class AccountHolder(
    private val binding: AccountViewHolderBinding,
    private val  listner: EditClickHandler
) : RecyclerView.ViewHolder(binding.root) {
    fun setBinding(account: Deposit.Payload){
        binding.accountItem = account
        binding.executePendingBindings()
    }
}
