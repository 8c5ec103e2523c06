/*
 * Feeds a RecyclerView either with FAQ entries that open and close on tap, or with a single
 * empty-state row when the list is null or empty. getItemViewType and onCreateViewHolder share a
 * code: 0 yields FaqEmptyHolder and any other value yields FaqHolder. Holders are reused, so each
 * bind first resets the row to its collapsed look. It then opens the row if expandQuestion is set
 * and the entry's sectionOrder equals expandItemId.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.core.model.config.FaqPayload
import tj.alif.mobi.databinding.FaqEmptyListItemBinding
import tj.alif.mobi.databinding.FaqListItemBinding
import tj.alif.mobi.utils.Utils

/**
 * expandItemId is compared with each entry's sectionOrder. With the default of -1, only an entry
 * whose sectionOrder is -1 can open on bind.
 */
class FaqExpandableListAdapter(
    private var context: Context,
    private var faqList: List<FaqPayload>?,
    private var expandQuestion: Boolean,
    private val expandItemId: Int = -1,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null or empty list still reports one item, so that the empty-state row is shown.
        return if (faqList.isNullOrEmpty()) {
            1
        } else {
            faqList!!.size
        }
    }

    /**
     * @param position item index in current view
     * @return 0 in case of the list is empty (emptyHolder Type),
     *          otherwise 1
     */
    override fun getItemViewType(position: Int): Int {
        // Worked example: an empty list gives 1 xor 1 = 0 and a filled one gives 0 xor 1 = 1.
        // onCreateViewHolder maps these codes to the two holders.
        return (if (faqList.isNullOrEmpty()) 1 else 0) xor 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is FaqHolder -> {

                // A FaqHolder is only created for view type 1, which needs a non-empty list, so
                // the lookup here has an entry.
                holder.setBinding(faqList?.get(position))
                val expandLayout = holder.faqListItemBinding.expandedListItem
                val expandIcon = holder.faqListItemBinding.sectionIcon

                // The listener reads the answer layout's current visibility rather than stored
                // state, so each tap flips the row. A new listener replaces the old one on every
                // bind.
                holder.itemView.setOnClickListener {
                    // Open row: restore the normal colour, background and weight, turn the icon
                    // back from 180 to 0 degrees and hide the answer.
                    if (expandLayout.visibility == View.VISIBLE) {
                        holder.faqListItemBinding.listTitle.setTextColor(
                            ContextCompat.getColor(
                                getRecyclerContext(holder),
                                R.color.Basic500
                            )
                        )
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                getRecyclerContext(holder),
                                R.color.Background
                            )
                        )
                        holder.faqListItemBinding.listTitle.typeface = Typeface.create(
                            holder.faqListItemBinding.listTitle.typeface,
                            Typeface.NORMAL
                        )

                        Utils.rotateAnimation(expandIcon, 180F, 0F)
                        expandLayout.visibility = View.GONE
                    } else {
                        // Closed row: highlight the title and background, bold the title, turn the
                        // icon to 180 degrees and show the answer.
                        holder.faqListItemBinding.listTitle.setTextColor(
                            ContextCompat.getColor(
                                getRecyclerContext(holder),
                                R.color.Primary500
                            )
                        )
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                getRecyclerContext(holder),
                                R.color.Surface400
                            )
                        )
                        holder.faqListItemBinding.listTitle.setTypeface(
                            holder.faqListItemBinding.listTitle.typeface,
                            Typeface.BOLD
                        )

                        Utils.rotateAnimation(expandIcon, 0F, 180F)
                        expandLayout.visibility = View.VISIBLE
                    }
                }

                // Reset to the collapsed look on every bind, because a recycled holder may still
                // show a previous item's expanded colours, rotation or answer.
                holder.faqListItemBinding.listTitle.setTextColor(
                    ContextCompat.getColor(getRecyclerContext(holder), R.color.Basic500)
                )
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(getRecyclerContext(holder), R.color.Background)
                )
                holder.faqListItemBinding.listTitle.typeface = Typeface.create(
                    holder.faqListItemBinding.listTitle.typeface,
                    Typeface.NORMAL
                )
                // Clear any animation left on the icon before zeroing its rotation.
                expandIcon.clearAnimation()
                expandIcon.rotation = 0F
                expandLayout.visibility = View.GONE

                if (expandQuestion) {
                    // Example: with expandItemId 3, only an entry whose sectionOrder is 3 opens.
                    // Its title and icon keep the collapsed look set above, and the first tap
                    // collapses it because the answer is already visible.
                    val itemIsToExpand = (faqList?.get(position))?.sectionOrder == expandItemId
                    if (itemIsToExpand) {
                        expandLayout.visibility = View.VISIBLE
                    }
                }
            }

            is FaqEmptyHolder -> {
                // For the single empty row, getOrNull at position 0 on a null or empty list gives
                // null instead of throwing.
                holder.setBinding(faqList?.getOrNull(position))
            }
        }
    }

    /**
     * Both bindings are inflated on each call, but only the one matching viewType is wrapped and
     * returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val faqEmptyListItemBinding: FaqEmptyListItemBinding =
            FaqEmptyListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        val faqListItemBinding: FaqListItemBinding =
            FaqListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        return when (viewType) {
            0 -> FaqEmptyHolder(faqEmptyListItemBinding)
            else -> FaqHolder(faqListItemBinding)
        }
    }

    /**
     * Colours are resolved from the row's own view context rather than from the stored context.
     */
    private fun getRecyclerContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

    class FaqHolder(faqListItemBinding: FaqListItemBinding) :
        RecyclerView.ViewHolder(faqListItemBinding.root) {

        var faqListItemBinding = faqListItemBinding
            private set

        fun setBinding(faqModel: FaqPayload?) {
            // executePendingBindings applies the new payload right away, so the row has its
            // content before it is laid out.
            faqListItemBinding.setVariable(11, faqModel)
            faqListItemBinding.executePendingBindings()
        }
    }

    class FaqEmptyHolder(faqEmptyListItemBinding: FaqEmptyListItemBinding) :
        RecyclerView.ViewHolder(faqEmptyListItemBinding.root) {

        private val faqEmptyListItemBinding = faqEmptyListItemBinding

        fun setBinding(faqModel: FaqPayload?) {
            // Passes the payload, null when the list is empty, to the empty layout's binding and
            // applies it at once.
            faqEmptyListItemBinding.setVariable(11, faqModel)
            faqEmptyListItemBinding.executePendingBindings()
        }
    }
}
