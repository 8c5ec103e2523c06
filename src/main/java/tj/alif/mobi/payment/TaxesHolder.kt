/*
 * Row holder for one tax record, created by TaxesRecycleAdapter. setBinding fills the address line
 * and the balance line.
 */
package tj.alif.mobi.payment

import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.core.model.payment.ProviderObjectInfo
import tj.alif.mobi.databinding.ItemsTaxesInfoBinding

class TaxesHolder(
    private var binding: ItemsTaxesInfoBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each line reads "<localized label>: <value>", and the label is fetched from the item view's
     * context on every bind.
     */
    fun setBinding(providerObjectInfo: ProviderObjectInfo) {
        binding.taxAddress.setText("${itemView.context.getString(R.string.order_cour_address)}: ${providerObjectInfo.AddressKPP}")
        binding.taxBalance.setText("${itemView.context.getString(R.string.balance)}: ${providerObjectInfo.amount}")

    }
}
