/*
 * Shows a mixed list of linked cards (CardPayload) and card orders (VisaOrder) in one
 * RecyclerView, picking the row layout from each item's runtime type. getItemViewType chooses the
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the item to
 * the class that type implies. Each holder reads the adapter's context and isShowCardsBalance.
 * When a card's balance must be fetched, the holder calls cardBalanceListener. A later partial
 * rebind carrying the "update_balance" payload rewrites that row's balance text.
 */
package tj.alif.mobi.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.card.background
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.databinding.HomeLinkedCardListItemBinding
import tj.alif.mobi.databinding.HomeOrderedCardListItemBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

class HomeLinkedCardItemRecyclerViewAdapter(
    context: Context,
    val arrayList: ArrayList<Any>,
    val cardBalanceListener: (cardId: String)->Unit,
    private val cardItemClicked: (item: Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Readable from outside but only reassignable inside the adapter.
     */
    var context: Context = context
        private set
    /**
     * Read once at construction and kept until update() reads it again, so preference changes do
     * not show until then.
     */
    private var isShowCardsBalance = PreferenceHelper.defaultPreference(context).isShowCardsBalance

    // Ordered cards use view type 1, linked cards use view type 0
    override fun getItemViewType(position: Int): Int {
        // Every non-VisaOrder item gets type 0 and is later cast to CardPayload, so the list must
        // hold only these two classes or binding throws ClassCastException.
        return if (arrayList[position] is VisaOrder) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding =
                HomeOrderedCardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            OrderedCardViewHolder(binding)
        } else {
            val binding =
                HomeLinkedCardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        }
    }

    /**
     * The flag changes how every card row renders, so all rows are redrawn rather than just the
     * changed ones.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update() {
        isShowCardsBalance = PreferenceHelper.defaultPreference(context).isShowCardsBalance
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            cardItemClicked(arrayList[position])
        }

        if (holder is ItemViewHolder)
            holder.onBind(arrayList[position] as CardPayload)
        else if (holder is OrderedCardViewHolder)
            holder.onBind(arrayList[position] as VisaOrder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // For each "update_balance" payload, only the balance text of a card row is written. The
        // super call then runs in both branches, and RecyclerView's default delegates it to the
        // two-argument bind, so the full bind still follows.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload == "update_balance") {
                    val item = arrayList[position]
                    if (item is CardPayload && holder is ItemViewHolder)
                        // For example, balance "120.50" becomes "120.50" plus a space and the sign
                        // returned for the card's currency.
                        holder.binding.balance.text = "${item.balance} ${Utils.getCurrencySign(context, item.currency)}"
                }
            }
            super.onBindViewHolder(holder, position, payloads)
        } else
            super.onBindViewHolder(holder, position, payloads)
    }

    inner class ItemViewHolder(val binding: HomeLinkedCardListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun onBind(card: CardPayload){
            // A balance of "addNew" marks the add-card tile: its background view is shown, the
            // card layout is hidden and the addCard view appears instead.
            binding.backgroundView.visibility = if (card.balance == "addNew")
                View.VISIBLE
            else
                View.GONE
            binding.balance.setTextColor(ContextCompat.getColor(recyclerContext, R.color.Surface500))
            binding.name.apply {
                alpha = card.alpha
                try {
                    // A null anywhere in the color chain, or a string parseColor rejects, throws
                    // and falls back to Surface300.
                    setTextColor(Color.parseColor(card.colors!!.mainScreenCardDesignColor!!.name!!))
                }
                catch (e: Exception){
                    setTextColor(ContextCompat.getColor(context, R.color.Surface300))
                }
                text = card.name
            }
            if (card.balance == "addNew"){
                binding.layout.viewGone()
                binding.addCard.viewVisible()
                binding.layout.background = ContextCompat.getDrawable(context, R.drawable.ic_unknown_home)
            }
            else {
                binding.layout.viewVisible()
                binding.addCard.viewGone()
                binding.layout.background = ContextCompat.getDrawable(context, card.background)
            }
            // The block overlay shows only for a non-empty status other than "active". For
            // example, "blocked" shows it, while null, "" or "active" hide it.
            binding.blockView.visibility =
                if (card.status == "active" || !card.status.isNotNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE
            // The balance is handled only for active cards whose isBalanceQueryable is exactly
            // true (null counts as false) while the flag is false. In every other case the text is
            // cleared.
            if (!isShowCardsBalance && card.isBalanceQueryable == true
                && card.status == "active" && card.status.isNotNullOrEmpty()) {
                // The holder requests a fetch when the balance is missing or expired, or when the
                // cache has no true entry for this id. The shimmer stays visible only while the
                // balance is empty, so an old value remains readable during a refresh.
                if (card.balanceNullOrExpired || Utils.cardBalancesCache.get(card.id) != true) {
                    cardBalanceListener.invoke(card.id)
                    binding.balanceShimmer.apply {
                        startShimmer()
                        visibility = if (card.balance.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                } else
                    binding.balanceShimmer.apply {
                        stopShimmer()
                        viewGone()
                    }
                // A null or whitespace-only balance yields empty text instead of a bare currency
                // sign.
                binding.balance.text =
                    if (card.balance?.trim().isNotNullOrEmpty()) "${card.balance} ${
                        Utils.getCurrencySign(
                            context,
                            card.currency
                        )
                    }" else ""

                try {
                    binding.balance.setTextColor(
                        Color.parseColor(card.colors!!.mainScreenCardDesignColor!!.balance!!)
                    )
                }
                catch (e: Exception){
                    binding.balance.setTextColor(ContextCompat.getColor(context, R.color.Surface300))
                }
            } else
                binding.balance.text = ""

        }
    }

    inner class OrderedCardViewHolder(private val binding: HomeOrderedCardListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The status uses the Error color only when isStopped is true. Null or false both use
         * Basic300.
         */
        fun onBind(visaStatus: VisaOrder) {
            binding.tvCardName.text = visaStatus.visaCardType
            binding.tvStatus.text = visaStatus.applicationStatus
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, if (visaStatus.isStopped == true) R.color.Error else R.color.Basic300))
        }
    }

    override fun getItemCount(): Int = arrayList.size

    companion object

}
