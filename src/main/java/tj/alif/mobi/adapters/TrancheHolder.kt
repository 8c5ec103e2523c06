/*
 * Holds a data-binding row for one tranche. setBinding assigns the tranche and a currency label
 * derived from its currency code, then applies the bindings straight away.
 */
package tj.alif.mobi.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.payment.Tranche
import tj.alif.mobi.databinding.TranshViewHolderBinding
import tj.alif.mobi.utils.Utils

class TrancheHolder(trancheListItemBinding: TranshViewHolderBinding, private val context: Context) : RecyclerView.ViewHolder(trancheListItemBinding.root) {
    var trancheListItemBinding: TranshViewHolderBinding
        private set

    init {
        this.trancheListItemBinding = trancheListItemBinding
    }

    fun setBinding(tranche: Tranche) {
        // Data binding variable ids: 29 for the tranche, 10 for its currency label
        trancheListItemBinding.setVariable(29, tranche)
        // The label comes from Utils.currencyLabel applied to the tranche's currencyCode.
        trancheListItemBinding.setVariable(10, Utils.currencyLabel(tranche.currencyCode))
        // Pending bindings are applied at once instead of on the next frame, so the row has its
        // values before RecyclerView measures it.
        trancheListItemBinding.executePendingBindings()
    }
}
