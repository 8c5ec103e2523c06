/*
 * Adapter that shows a list of tax records, one TaxesHolder row each, and reports the tapped
 * record to itemClickListener. Nothing in the class replaces or changes the list.
 */
package tj.alif.mobi.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.payment.ProviderObjectInfo
import tj.alif.mobi.databinding.ItemsTaxesInfoBinding

class TaxesRecycleAdapter(
    private var taxes: List<ProviderObjectInfo>,
    private var itemClickListener: (ProviderObjectInfo) -> Unit
) :
    RecyclerView.Adapter<TaxesHolder>() {
    override fun getItemCount(): Int {
        return taxes.size
    }

    override fun onBindViewHolder(holder: TaxesHolder, position: Int) {
        holder.setBinding(taxes[position])
        // The handler captures the position from bind time. It still indexes the same record
        // because the list is never modified.
        holder.itemView.setOnClickListener {
            itemClickListener(taxes[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxesHolder {
        return TaxesHolder(
            ItemsTaxesInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
