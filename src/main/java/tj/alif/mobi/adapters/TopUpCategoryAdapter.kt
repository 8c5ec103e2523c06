/*
 * Lists top-up categories, showing each one's text as the title, its description in the commission
 * field and its image. addData replaces the whole backing list. The click listener is optional and
 * stored on the adapter, and it is read only when a row is tapped.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.transfer.UiTopUpBody
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.TopupCategoryItemBinding

class TopUpCategoryAdapter : RecyclerView.Adapter<TopUpCategoryAdapter.TopUpCategoryVH>() {
    private val uiTopUpBodyItems = mutableListOf<UiTopUpBody>()
    /**
     * This does not notify the adapter, so rows already on screen keep their old data until a
     * notify call or a fresh attach.
     */
    fun addData(items: List<UiTopUpBody>) {
        uiTopUpBodyItems.clear()
        uiTopUpBodyItems.addAll(items)
    }

    /**
     * This stays null until setOnItemClickListener is called, and taps do nothing while it is
     * null.
     */
    private var itemClickListener: ((UiTopUpBody) -> Unit)? = null

    override fun getItemCount() = uiTopUpBodyItems.size
    fun setOnItemClickListener(block: (UiTopUpBody) -> Unit) {
        itemClickListener = block
    }

    override fun onBindViewHolder(holder: TopUpCategoryVH, position: Int) {
        holder.bindData(uiTopUpBodyItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopUpCategoryVH {
        val itemBinding = TopupCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopUpCategoryVH(itemBinding)
    }

    /**
     * The holder is inner so it can reach the adapter's itemClickListener.
     */
    inner class TopUpCategoryVH(private val topupCategoryItemBinding: TopupCategoryItemBinding) : RecyclerView.ViewHolder(topupCategoryItemBinding.root) {
        fun bindData(data: UiTopUpBody) {
            // The listener is looked up at tap time, so a listener set after binding still
            // receives the click.
            itemView.setOnClickListener {
                itemClickListener?.invoke(data)
            }
            topupCategoryItemBinding.title.text = data.text
            topupCategoryItemBinding.commission.text = data.description
            topupCategoryItemBinding.icon.loadImage(data.img)
        }
    }
}
