/*
 * Shows transfer categories as a list of image-and-text rows and hands the tapped category to the
 * click callback. onCreateViewHolder inflates a row binding, and onBindViewHolder then sets the
 * image size and source, the title layout, the HTML description and the row visibility.
 * MyViewHolder.setBinding gives the model to data binding. Nothing in this class replaces the list
 * after construction.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.fensanix.sdk.support.ext.getDp

import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.TransferCategoryListItemBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewInvisible
import tj.alif.mobi.utils.viewVisible

class TransferCategoryAdapter(
    private val context: Context,
    private var transferCategoryList: List<UiTransferCategoryModel>,
    private var itemClickListener: (UiTransferCategoryModel) -> Unit
) :
    RecyclerView.Adapter<TransferCategoryAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return transferCategoryList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val items = transferCategoryList[position]

        // The country code is read from default preferences on every bind and compared with the UZ
        // enum name. When they match, the image is set to 56 dp in both width and height.
        if (PreferenceHelper.defaultPreference(context).countryCode == CountryCode.UZ.name) {
            holder.transferCategoryListItem.transferCategoryImg.layoutParams.width = getDp(56)
            holder.transferCategoryListItem.transferCategoryImg.layoutParams.height = getDp(56)
        }

        holder.transferCategoryListItem.transferCategoryImg.loadImage(items.img)

        // An empty description swaps the title and subtitle pair for a single centered title. Both
        // branches set all three views because a recycled holder keeps whatever visibility its
        // previous row left.
        if (items.description.isEmpty()) {
            holder.transferCategoryListItem.itemTransferSubTitleTv.viewGone()
            holder.transferCategoryListItem.itemTransferCategoryTitleTv.viewGone()
            holder.transferCategoryListItem.centeredTitleTv.viewVisible()
        } else {
            holder.transferCategoryListItem.itemTransferSubTitleTv.viewVisible()
            holder.transferCategoryListItem.itemTransferCategoryTitleTv.viewVisible()
            holder.transferCategoryListItem.centeredTitleTv.viewGone()
        }

        // The listener is attached on each bind and captures this position's model, so a reused
        // view reports its current item.
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(items)
        }

        // The subtitle text is assigned after this call, so the HTML text below is the last write
        // to that view in this method.
        holder.setBinding(items)

        // The description is parsed as HTML in compact mode, so markup becomes styled text. For
        // example, "<b>1%</b> fee" shows "1%" in bold.
        holder.transferCategoryListItem.itemTransferSubTitleTv.text =
            HtmlCompat.fromHtml(
                items.description ?: "",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

        // Only the exact action "hide" hides the row. Invisible keeps the row's space in the list,
        // unlike gone. Any other value makes the row visible again, which undoes a hidden state
        // left on a reused holder.
        if (items.action == "hide") {
            holder.itemView.viewInvisible()
        } else {
            holder.itemView.viewVisible()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val binding = TransferCategoryListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    /**
     * The binding is public so the adapter can reach the row's views directly.
     */
    class MyViewHolder(val transferCategoryListItem: TransferCategoryListItemBinding) :
        RecyclerView.ViewHolder(transferCategoryListItem.root) {
        fun setBinding(transferCategory: UiTransferCategoryModel) {
            // data binding variable id of the category model
            transferCategoryListItem.setVariable(28, transferCategory)
            transferCategoryListItem.executePendingBindings()
        }
    }
}
