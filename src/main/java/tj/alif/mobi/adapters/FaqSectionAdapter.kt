/*
 * Shows a list of FAQ sections, one row per payload, and reports which section was tapped. Each
 * bind pushes the payload into the row's data binding and hands that same payload to
 * itemClickListener on click.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.config.FaqPayload
import tj.alif.mobi.databinding.FaqSecitonListItemBinding

class FaqSectionAdapter(
    private var context: Context,
    private var faqList: List<FaqPayload>,
    private var itemClickListener: (faqPayload: FaqPayload) -> Unit,
) : RecyclerView.Adapter<FaqSectionAdapter.HelpHolder>() {

    override fun getItemCount(): Int {
        return faqList.size
    }

    override fun onBindViewHolder(holder: FaqSectionAdapter.HelpHolder, position: Int) {
        val faqModel = faqList[position]
        holder.setBinding(faqModel)
        // The lambda captures faqModel at bind time, and a rebind replaces the listener, so a
        // recycled row reports its current item.
        holder.itemView.setOnClickListener { itemClickListener.invoke(faqModel) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpHolder {
        val faqListItemBinding: FaqSecitonListItemBinding =
            FaqSecitonListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        return HelpHolder(faqListItemBinding)
    }

    class HelpHolder(private var faqListItemBinding: FaqSecitonListItemBinding) :
        RecyclerView.ViewHolder(faqListItemBinding.root) {

        fun setBinding(faqModel: FaqPayload) {
            // Applies the pending binding at once, so the row shows the section before layout.
            faqListItemBinding.setVariable(12, faqModel)
            faqListItemBinding.executePendingBindings()
        }
    }
}
