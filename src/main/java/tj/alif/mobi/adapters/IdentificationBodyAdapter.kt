/*
 * Lists identification body entries in two layouts: entries whose type is text use TextVH, all
 * others use IdentificationBodyVH. addData swaps in a whole new list and redraws it, and both
 * holders report taps by passing their bound entry to itemClickListener.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.appdata.UiBodyModel
import tj.alif.mobi.databinding.IdentificationBodyItemBinding
import tj.alif.mobi.databinding.IdentificationTextViewHolderBinding

class IdentificationBodyAdapter(
    var itemClickListener: (UiBodyModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lets onBindViewHolder bind any holder without knowing its class; a holder that does not
     * implement it is left unbound.
     */
    interface BindableViewHolder {
        fun bindData(uiData: UiBodyModel)
    }

    private val bodies = arrayListOf<UiBodyModel>()
    private val TypeButton: Int = 1
    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; they must differ, or every
     * entry would get the text layout.
     */
    private var TypeText: Int = 0

    fun addData(data: List<UiBodyModel>) {
        bodies.clear()
        bodies.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return bodies.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null or unknown type falls to TypeButton, so it renders as a body item.
        return if (bodies[position].type == "text") TypeText else TypeButton
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BindableViewHolder) holder.bindData(bodies[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TypeText)
            TextVH(
                IdentificationTextViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        else
            IdentificationBodyVH(
                IdentificationBodyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    inner class IdentificationBodyVH(
        private val view: IdentificationBodyItemBinding
    ) : RecyclerView.ViewHolder(view.root), BindableViewHolder {
        override fun bindData(uiData: UiBodyModel) {
            view.text.text = uiData.text
            view.description.text = uiData.description
            // The listener is reset on every bind so a recycled holder reports its current entry,
            // and itemClickListener is read at tap time, so reassigning it takes effect without
            // rebinding.
            view.parent.setOnClickListener {
                itemClickListener(uiData)
            }
        }
    }
    inner class TextVH(
        private val view: IdentificationTextViewHolderBinding
    ) : RecyclerView.ViewHolder(view.root), BindableViewHolder {
        override fun bindData(uiData: UiBodyModel) {
            view.textView.text = uiData.text
            view.textView.setOnClickListener {
                itemClickListener(uiData)
            }
        }
    }
}
