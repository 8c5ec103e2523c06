/*
 * Fills one tranche row by setting the Tranche and its display currency label as generic data
 * binding variables, then running the bindings at once.
 */
package tj.alif.mobi.adapters

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import tj.alif.mobi.databinding.TranshViewHolderBinding
import tj.alif.mobi.repositories.payment.Tranche
import tj.alif.mobi.utils.Utils

class TranshHolder(
    private val transhListItemBinding: TranshViewHolderBinding,
    private val context: Context,
) : RecyclerView.ViewHolder(transhListItemBinding.root) {

    fun setBinding(tranche : Tranche) {
        // data binding variable ids: 33 = tranche, 12 = currency label
        transhListItemBinding.setVariable(33, tranche)
        // The label comes from the tranche's currencyCode through Utils.currencyLabel.
        transhListItemBinding.setVariable(12, Utils.currencyLabel(tranche.currencyCode))
        // Runs the bindings now rather than on the next frame, so the row is complete before the
        // list measures it.
        transhListItemBinding.executePendingBindings()
    }
}
