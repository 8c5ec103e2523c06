/*
 * Wraps one inflated deposit row and fills it by assigning an OpenAccount to the binding's
 * opendeposit variable.
 */
package tj.alif.mobi.adapters

import androidx.recyclerview.widget.RecyclerView

import tj.alif.mobi.databinding.OpenDepositLayoutBinding
import tj.alif.mobi.deposit.OpenAccount

class OpenAccountHolder(
    private val binding: OpenDepositLayoutBinding,
    private val listner : OnClickOpenAccount
) : RecyclerView.ViewHolder(
    binding.root
) {

    fun setBinding(openAccount: OpenAccount) {
        binding.opendeposit = openAccount
        // Applies the new values at once, so a reused row does not briefly show its previous item.
        binding.executePendingBindings()

    }
    }
