/*
 * Binds a mixed list of payment cards and card orders in a RecyclerView, choosing one of two row
 * layouts by element type. getItemViewType marks VisaOrder elements as type 1, which become
 * order-status rows; every other element is treated as a CardPayload and bound to a card row with
 * balance, blocked state and artwork set by setCardImage. Balances are not fetched here: a stale
 * card's id is handed to balanceListener, and a row shows only the balance its CardPayload holds
 * when it is bound. A long press sets canSave and redraws every row to show drag handles, and
 * onRowMoved applies drag moves to the list.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.databinding.CardHolderBinding
import tj.alif.mobi.databinding.OrderedCardItemBinding
import tj.alif.mobi.favorite.OnStartDragListener
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.navigation.OrderNavigation
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * The adapter keeps the list it is given by reference, and onRowMoved reorders that same list in
 * place, so the caller sees the new order. Elements must be CardPayload or VisaOrder, because
 * onBindViewHolder casts every non-VisaOrder element to CardPayload.
 */
class CardAdapter(
    val context: Context,
    val cardList: List<Any>,
    private val balanceListener: (String) -> Unit,
    private val itemClickListener: (CardPayload) -> Unit,
    private val startDragListener: OnStartDragListener,
    private val longClicked: () -> Unit
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only in onCreateViewHolder when a card row is created. Binding reads it only for card
     * rows, and a card row must be created before it can be bound, so it is always set by then.
     */
    private lateinit var defaultPrefs: SharedPreferences
    /**
     * When true, every card row shows its drag handle. A long press on any card sets it, and it is
     * public so the owner can change it.
     */
    var canSave = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType: 1 for VisaOrder rows and 0 for everything else.
        return if (viewType == 1) {
            val binding = OrderedCardItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            CardStatusViewHolder(binding)
        } else {
            val binding = CardHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            defaultPrefs = PreferenceHelper.defaultPreference(context)
            CardHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardHolder) {
            // The cast throws ClassCastException if the list holds an element that is neither a
            // VisaOrder nor a CardPayload.
            val card = cardList[position]
            card as CardPayload
            holder.setBinding(card)
            holder.apply {
                cardListItemBinding.apply {
                    // The balance views are handled only when the isShowCardsBalance flag is
                    // false, the card says its balance can be queried and its status is exactly
                    // "active". Otherwise the else branch below hides both the shimmer and the
                    // balance text.
                    if (defaultPrefs.isShowCardsBalance.not() &&
                        card.isBalanceQueryable == true && card.status == "active" &&
                        card.status.isNotNullOrEmpty()
                    ) {
                        // A cash card here is one that is local and explicitly not linked; a null
                        // in either field makes it a non-cash card.
                        val isCashCard = card.local == true && card.linked == false
                        // A missing or expired balance is requested through balanceListener with
                        // the card id. Cash cards keep the shimmer running while no balance is
                        // known. Other cards hide it at once and show whatever balance is already
                        // held.
                        if (card.balanceNullOrExpired) {
                            balanceListener(card.id)
                            if (isCashCard.not()) {
                                balanceShimmer.isGone = true
                                balanceShimmer.stopShimmer()
                            } else {
                                // shimmer stays visible while the balance is still empty
                                balanceShimmer.isVisible = card.balance.isNullOrEmpty()
                                balanceShimmer.startShimmer()
                            }
                        } else {
                            balanceShimmer.stopShimmer()
                            balanceShimmer.isGone = true
                        }
                        // Example: a balance of "150.00" gives "150.00 " followed by the sign from
                        // getCurrencySign. A balance of only spaces counts as empty and clears the
                        // text, so a recycled row does not show the previous card's amount.
                        if (card.balance?.trim().isNotNullOrEmpty()) {
                            txtCardBalance.text = "${card.balance} ${
                                tj.alif.mobi.core.common.utils.Utils.getCurrencySign(context, card.currency)
                            }"
                        } else {
                            txtCardBalance.text = ""
                        }
                        // For the "solar" gate only cash cards show the balance text; hiding the
                        // view leaves its text in place.
                        txtCardBalance.isGone = card.gate == "solar" && isCashCard.not()
                    } else {
                        balanceShimmer.stopShimmer()
                        balanceShimmer.viewGone()
                        txtCardBalance.viewGone()
                    }
                    // The block overlay shows for any non-empty status other than "active"; a null
                    // or empty status leaves it hidden.
                    blockView.isGone = card.status == "active" || !card.status.isNotNullOrEmpty()
                    moveIcon.isVisible = canSave
                    // The handle consumes every touch. Only ACTION_DOWN starts the drag through
                    // startDragListener, so touches that begin on the handle never reach the row.
                    moveIcon.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            startDragListener.onStartDrag(holder)
                        }
                        return@setOnTouchListener true
                    }
                    setCardImage(cardListItemBinding, card)
                    cardHolder.setOnClickListener {
                        itemClickListener(card)
                    }

                    // notifyDataSetChanged rebinds every row, so all drag handles appear together
                    // rather than only on the pressed row. Returning true consumes the long press
                    // so no click follows.
                    cardHolder.setOnLongClickListener {
                        canSave = true
                        longClicked()
                        notifyDataSetChanged()
                        true
                    }

                    holder.apply {
                        txtCardType.text = card.maskedNumber
                        txtMaskedNumber.text = card.cardName
                        // This check is separate from status above. Any cardStatus other than
                        // "active", including null, shows the blocked background and replaces the
                        // name text with a reason string. A null cardStatus reaches
                        // getBlockedReason as the text "null".
                        if (card.cardStatus != "active") {
                            blockedCardBack.viewVisible()
                            txtMaskedNumber.text = context.getString(
                                UiUtils.getBlockedReason(card.cardStatus.toString())
                            )
                        } else {
                            blockedCardBack.viewGone()
                        }
                    }
                }
            }
        } else {
            if (holder is CardStatusViewHolder) {
                // Inside this branch the local name cardList hides the adapter property; the click
                // handler below reaches the property through this@CardAdapter.
                val cardList = cardList[position]
                val visaOrder = cardList as VisaOrder
                holder.onBind(visaOrder)
                // The order is read again at click time through adapterPosition instead of the
                // bound position, so after rows have moved the click opens the order now at this
                // row.
                holder.itemView.setOnClickListener {
                    holder.itemView.findNavController()
                        .navigateSafe(
                            R.id.action_global_to_visaOrderInfoFragment,
                            bundleOf(
                                "startDestination" to OrderNavigation.visaStatusDetails.name,
                                "orderInfo" to this@CardAdapter.cardList[holder.adapterPosition] as VisaOrder
                            )
                        )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only VisaOrder gets type 1; every other element type maps to 0 and is bound as a card.
        return if (cardList[position] is VisaOrder) 1 else 0
    }

    private fun setCardImage(
        itemBinding: CardHolderBinding,
        card: CardPayload
    ) {
        itemBinding.apply {
            // The pending remote-image key is cleared first, so a Glide load started for a card
            // this view showed earlier cannot overwrite the background chosen below.
            constraintLayout4.setTag(R.id.constraintLayout4, null)
            // Artwork is chosen by card.system first and then by card.cardType. A master_card
            // whose type is not one of the three listed sets neither background nor logo here.
            if (card.system == "master_card") {
                when (card.cardType) {
                    "World Elite" -> {
                        idImageLogo.visibility = GONE
                        constraintLayout4.setBackgroundResource(R.drawable.master_card_small_world_elite)
                    }

                    "Gold" -> {
                        idImageLogo.visibility = GONE
                        constraintLayout4.setBackgroundResource(R.drawable.master_card_small_gold)
                    }

                    "Platinum" -> {
                        idImageLogo.visibility = GONE
                        constraintLayout4.setBackgroundResource(R.drawable.master_card_small_platinum)
                    }
                }
            } else {
                if (card.system == "visa") {
                    when (card.cardType) {
                        "visa" -> {
                            // With the UZ country code, every listed Visa type uses the same
                            // Uzbekistan background; elsewhere each type has its own drawable.
                            if (SettingsHelper.countryCode == CountryCode.UZ.name) {
                                constraintLayout4.setBackgroundResource(R.drawable.credit_card_uzbekistan_background)
                            } else {
                                constraintLayout4.setBackgroundResource(R.drawable.credit_card_background)
                                idImageLogo.visibility = VISIBLE
                                idImageLogo.setImageResource(R.drawable.card_visa)
                            }

                        }
                        "Gold" -> {
                            idImageLogo.visibility = GONE
                            if (SettingsHelper.countryCode == CountryCode.UZ.name) {
                                constraintLayout4.setBackgroundResource(R.drawable.credit_card_uzbekistan_background)
                            } else {
                                constraintLayout4.setBackgroundResource(R.drawable.ic_visa_gold)
                            }
                        }
                        "Platinum" -> {
                            idImageLogo.visibility = GONE
                            if (SettingsHelper.countryCode == CountryCode.UZ.name) {
                                constraintLayout4.setBackgroundResource(R.drawable.credit_card_uzbekistan_background)
                            } else {
                                constraintLayout4.setBackgroundResource(R.drawable.ic_visa_platinum)
                            }
                        }
                        "Infinite" -> {
                            idImageLogo.visibility = GONE
                            if (SettingsHelper.countryCode == CountryCode.UZ.name) {
                                constraintLayout4.setBackgroundResource(R.drawable.credit_card_uzbekistan_background)
                            } else {
                                constraintLayout4.setBackgroundResource(R.drawable.ic_visa_infinite)
                            }
                        }
                        "Classic" -> {
                            idImageLogo.visibility = GONE
                            if (SettingsHelper.countryCode == CountryCode.UZ.name) {
                                constraintLayout4.setBackgroundResource(R.drawable.credit_card_uzbekistan_background)
                            } else {
                                constraintLayout4.setBackgroundResource(R.drawable.ic_visa_digital)
                            }
                        }
                    }
                } else {
                    // Cards whose system is neither master_card nor visa are matched on cardType
                    // alone.
                    when (card.cardType) {
                        "masterCard" -> {
                            if (SettingsHelper.countryCode == CountryCode.UZ.name) {
                                constraintLayout4.setBackgroundResource(R.drawable.credit_card_uzbekistan_background)
                            } else {
                                constraintLayout4.setBackgroundResource(R.drawable.credit_card_background)
                                idImageLogo.visibility = VISIBLE
                                idImageLogo.setImageResource(R.drawable.card_mastercard)
                            }

                        }

                        "humouz" -> {
                            constraintLayout4.setBackgroundColor(Color.parseColor("#E0B152"))
                            idImageLogo.visibility = VISIBLE
                            idImageLogo.setImageResource(R.drawable.ic_humo_card_logo)
                        }

                        "uzcard" -> {
                            constraintLayout4.setBackgroundColor(Color.parseColor("#2F80ED"))
                            idImageLogo.visibility = VISIBLE
                            idImageLogo.setImageResource(R.drawable.uzcard_cards)
                        }

                        "kortiMilli" -> {
                            // Only isAlifCard == true gets the branded Korti Milli background.
                            // False or null fall back to the generic background with the Korti
                            // Milli logo.
                            if (card.isAlifCard == true) {
                                constraintLayout4.setBackgroundResource(R.drawable.rectangle_alif_card_korti_milli)
                                idImageLogo.visibility = GONE
                            } else {
                                constraintLayout4.setBackgroundResource(R.drawable.credit_card_background)
                                idImageLogo.visibility = VISIBLE
                                idImageLogo.setImageResource(R.drawable.korti_milli_cards)
                            }
                        }

                        "mir" -> {
                            idImageLogo.visibility = GONE
                            if (SettingsHelper.countryCode == CountryCode.UZ.name) {
                                constraintLayout4.setBackgroundResource(R.drawable.credit_card_uzbekistan_background)
                            } else {
                                constraintLayout4.setBackgroundResource(R.drawable.ic_mir)
                            }
                        }

                        else -> {
                            // Unknown types are judged by the masked number: a leading "4", as in
                            // "4111 **** 1111", gets the generic Visa look. A null or any other
                            // masked number loads the background remotely.
                            val str = card.maskedNumber
                            if (str?.take(1) == "4") {
                                constraintLayout4.setBackgroundResource(R.drawable.credit_card_background)
                                idImageLogo.visibility = VISIBLE
                                idImageLogo.setImageResource(R.drawable.card_visa)
                            } else {
                                // The URL is cardsBaseUrl followed by mainScreenCardBackgroundImg.
                                // It is stored as a tag on the view so the asynchronous result can
                                // be matched to the card that asked for it.
                                val url = "${defaultPrefs.cardsBaseUrl}${card.mainScreenCardBackgroundImg}"
                                constraintLayout4.setTag(R.id.constraintLayout4, url)
                                Utils.setBackgroundGlide(
                                    context,
                                    url,
                                    {}) {
                                    // The row may be recycled for another card before the image
                                    // arrives. The drawable is applied only if the tag still holds
                                    // this URL, so a late load for an earlier card is dropped.
                                    if (itemBinding.constraintLayout4.getTag(R.id.constraintLayout4) == url) {
                                        itemBinding.constraintLayout4.background = it
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    override fun getItemCount() = cardList.size

    inner class CardHolder(val cardListItemBinding: CardHolderBinding) :
        RecyclerView.ViewHolder(cardListItemBinding.root) {

        /**
         * Runs pending data-binding work at once, so the generated bindings finish before
         * onBindViewHolder writes to the views directly.
         */
        fun setBinding(cardModel: CardPayload) {
            cardListItemBinding.executePendingBindings()
        }
    }

    fun onRowClear(itemViewHolder: FavoriteAdapter.FavoriteHolder) {
    }

    /**
     * Moves one element by swapping neighbours step by step, which shifts the elements in between
     * by one. Example: moving from 1 to 3 swaps (1,2) and then (2,3), so the item lands at 3 and
     * the former items 2 and 3 move to 1 and 2. The list must be mutable at runtime, or
     * Collections.swap throws UnsupportedOperationException.
     */
    fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(cardList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(cardList, i, i - 1)
            }

        }
        // A single move notice matches the shifted list, which keeps RecyclerView's positions in
        // step with cardList.
        notifyItemMoved(fromPosition, toPosition)
    }

    fun onRowSelected(itemViewHolder: FavoriteAdapter.FavoriteHolder) {
    }

    inner class CardStatusViewHolder(private val binding: OrderedCardItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * Shows the card type and the application status. The status text is coloured Error when
         * isStopped is true, and Basic500 when it is false or null.
         */
        fun onBind(visaStatus: VisaOrder) {
            binding.apply {
                tvCardName.text = visaStatus.visaCardType
                tvStatus.apply {
                    text = visaStatus.applicationStatus
                    setTextColor(
                        ContextCompat.getColor(
                            this@CardAdapter.context,
                            if (visaStatus.isStopped == true) R.color.Error else R.color.Basic500
                        )
                    )
                }
            }
        }

    }

    companion object
}
