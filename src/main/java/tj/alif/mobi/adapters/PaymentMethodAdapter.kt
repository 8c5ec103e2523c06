/*
 * Feeds a RecyclerView with payment methods and picks one of several row layouts for each item.
 * The choice depends on whether the item is the add-card entry, whether the extended style was
 * requested, and the country code stored in the default preferences. onCreateViewHolder loads
 * those preferences and the cards base URL into adapter fields that onBindViewHolder later reads,
 * so binding relies on a holder having been created first. The highlighted row is tracked by its
 * index in selectedItem; clicks and changeDefaultSelectMethod move it, report the chosen item
 * through itemClickListener and trigger a redraw. The update methods change the balance or status
 * of a matching item in place and refresh only that row.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import tj.alif.mobi.BR
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.Balance
import tj.alif.mobi.core.model.card.CardsStatus
import tj.alif.mobi.core.model.enums.CardAction
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.databinding.BalanceItemBinding
import tj.alif.mobi.databinding.ItemPaymentMethodUzBinding
import tj.alif.mobi.databinding.PaymentMethodListAddItemBinding
import tj.alif.mobi.databinding.PaymentMethodListAddItemUzBinding
import tj.alif.mobi.databinding.PaymentMethodListItemBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible
import tj.alif.mobi.utils.visibleOrGone
import tj.alif.mobi.utils.visibleOrInvisible

/**
 * paymentMethodList is held by reference, so the in-place edits made by the update methods are
 * also visible to whoever owns the list.
 */
@Suppress("USELESS_ELVIS")
class PaymentMethodAdapter(
    val context: Context,
    private val isExtendStyle: Boolean,
    val paymentMethodList: MutableList<PaymentMethodProps>,
    val itemClickListener: (PaymentMethodProps) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index into paymentMethodList of the highlighted row; it starts at 0, so the first item is
     * selected until a click or changeDefaultSelectMethod moves it.
     */
    var selectedItem = 0
    private var isExpandable = true
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; the four
     * values must stay distinct for the mapping to work.
     */
    private var typeAddCard = 99
    private val typePayment = 1
    private val typeExtend = 2
    private val typeAddCardUz = 3
    /**
     * Assigned in onCreateViewHolder; onBindViewHolder reads it for the balance and country
     * checks, which relies on a holder being created before any bind.
     */
    lateinit var defaultprefrence: SharedPreferences
    /**
     * Prefix joined to card icon and background paths; it stays empty until onCreateViewHolder
     * fills it from preferences.
     */
    private var cardsBaseUrl = ""

    /**
     * Finds the first active item whose accountId or accountNumber equals the given id and selects
     * it. When nothing matches, indexOf(null) gives -1, which becomes 0. Example: for the list
     * [blocked X, active Y], the id of Y selects 1, while an unknown id selects 0. The list must
     * not be empty, because index 0 is read on fallback.
     */
    fun changeDefaultSelectMethod(accountId: String) {
        val defItem = paymentMethodList.filter {
            it.cardStatus == "active"
        }.find {
            it.accountId == accountId || it.accountNumber == accountId
        }
        val selectedItem = paymentMethodList.indexOf(defItem)
        this.selectedItem = if (selectedItem == -1) 0 else selectedItem
        itemClickListener.invoke(
            paymentMethodList[this.selectedItem]
        )
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return paymentMethodList.size
    }

    override fun getItemViewType(position: Int): Int {
        // An add-card entry is recognised by an accountId equal to CardAction.ADD's name. The
        // extended flag then splits both add and regular items into two types each, which gives
        // four codes in all.
        return if ((paymentMethodList[position].accountId == CardAction.ADD.name) && isExtendStyle) {
            typeAddCardUz
        } else if (paymentMethodList[position].accountId == CardAction.ADD.name) {
            typeAddCard
        } else {
            if (isExtendStyle) {
                typeExtend
            } else {
                typePayment
            }
        }
    }

    /**
     * Branches on the holder class rather than the view type, because onCreateViewHolder can
     * return PaymentMethodHolderUz for both the regular and the extended type. Add-card holders
     * get no content here, only the click listener below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = paymentMethodList[position]
        if (holder is PaymentMethodHolder) {
            val font: Typeface =
                ResourcesCompat.getFont(context, R.font.als_hauss_regular)!!
            // The selected row gets a darker name colour, a bold balance and the selected
            // background; every other row gets the regular font and the plain background.
            if (selectedItem == position) {
                holder.paymentMethodListItemBinding.paymentMethodName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.Basic500
                    )
                )
                holder.paymentMethodListItemBinding.paymentMethodBalance.typeface =
                    Typeface.DEFAULT_BOLD
                holder.paymentMethodListItemBinding.paymentItemBackground.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.payment_selected_background
                    )
            } else {
                holder.paymentMethodListItemBinding.paymentMethodName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.Basic300
                    )
                )
                holder.paymentMethodListItemBinding.paymentMethodBalance.typeface =
                    font
                holder.paymentMethodListItemBinding.paymentItemBackground.background =
                    ContextCompat.getDrawable(context, R.drawable.payment_item_background)
            }
            // A card method hides its balance (INVISIBLE, so it keeps its space) when the
            // isShowCardsBalance preference is true; any non-card method always shows it.
            if (paymentMethodList[position].method == "card") {
                if (defaultprefrence.isShowCardsBalance) {
                    holder.paymentMethodListItemBinding.paymentMethodBalance.visibility =
                        View.INVISIBLE
                }
            } else {
                holder.paymentMethodListItemBinding.paymentMethodBalance.visibility = View.VISIBLE
            }
            // A blank or whitespace-only balance clears the text instead of being passed to the
            // formatter.
            if (currentItem.balance.trim()
                    .isNotNullOrEmpty()
            ) {
                holder.paymentMethodListItemBinding.paymentMethodBalance.text =
                    Utils.currencyFormatter(
                        context,
                        currentItem.balance,
                        paymentMethodList[position].currencyCode
                    )
            } else {
                holder.paymentMethodListItemBinding.paymentMethodBalance.text = ""
            }
            holder.setBinding(paymentMethodList[position])
        } else if (holder is PaymentExtendViewHolder) {
            // The account changer section is always hidden in this list.
            holder.binding.clAccountChanger.viewGone()
            holder.binding.apply {
                // The balance returned by removeDiramWithoutCurrency is followed by a space and
                // the currency sign for the item's currency code.
                val clearBalance = Utils.removeDiramWithoutCurrency(currentItem.balance)
                if (clearBalance.trim().isNotNullOrEmpty()) {
                    balance.text =
                        clearBalance + " " + Utils.getCurrencySign(context, paymentMethodList[position].currencyCode)
                } else {
                    balance.text = ""
                }
                name.text = paymentMethodList[position].accountName
                if (selectedItem == position) {
                    holder.binding.selectedBackground.setBackgroundResource(R.drawable.ic_rounded_payment_method_back)
                    holder.binding.selectedMethodIcon.viewVisible()
                } else {
                    holder.binding.selectedBackground.setBackgroundResource(0)
                    holder.binding.selectedMethodIcon.viewGone()
                }
            }
            // Remote artwork is used only when a background image path exists and the stored
            // country code equals UZ, ignoring case. The full URL is stored as a tag on layout so
            // the asynchronous callbacks can tell whether the view has since been rebound to
            // another item.
            if (currentItem.mainScreenCardBackgroundImg.isNotNullOrEmpty() && defaultprefrence.countryCode.toString().equals(CountryCode.UZ.name, true)
            ) {
                holder.binding.logo.loadImage(cardsBaseUrl + currentItem.mainScreenCardIcon)
                holder.binding.logo.viewVisible()
                val url = cardsBaseUrl + currentItem.mainScreenCardBackgroundImg
                holder.binding.layout.setTag(R.id.layout, url)
                tj.alif.mobi.utils.Utils.setBackgroundGlide(context,
                    url,
                    {
                        // The first callback receives no drawable and sets a local background:
                        // wallet-gate items choose it by method, all others by gate.
                        val gateWay =
                            if (currentItem.gate == Gate.WALLET.type) currentItem.method else currentItem.gate
                        // The write happens only if the tag still holds this URL, so a late result
                        // for a recycled view does not overwrite the newer item's background.
                        if (holder.binding.layout.getTag(R.id.layout) == url)
                            holder.binding.layout.background =
                                ContextCompat.getDrawable(context, UiUtils.setCardBackground(gateWay))
                    },
                    {
                        // The second callback applies the loaded drawable, under the same tag
                        // check.
                        if (holder.binding.layout.getTag(R.id.layout) == url) holder.binding.layout.background = it
                    })
            } else {
                // Clearing the tag makes any pending load for the previous item skip its write.
                holder.binding.layout.setTag(R.id.layout, null)
                holder.binding.logo.viewGone()
                val gateWay =
                    if (currentItem.gate == Gate.WALLET.type) currentItem.method else currentItem.gate
                holder.binding.layout.background =
                    ContextCompat.getDrawable(context, UiUtils.setCardBackground(gateWay))
            }
            // Any non-empty status other than active shows the blocked overlay with its reason
            // text; an empty or active status hides it.
            if (currentItem.cardStatus.isNotNullOrEmpty() && currentItem.cardStatus != "active") {
                holder.binding.blockedBackground.viewVisible()
                holder.binding.reasonOfBlock.text =
                    context.getString(UiUtils.getBlockedReason(currentItem.cardStatus))
            } else {
                holder.binding.blockedBackground.viewGone()
            }
        } else if (holder is PaymentMethodHolderUz) {
            holder.bind()
        }
        // PaymentMethodHolderUz sets its own click listener once in init, so it is excluded here.
        // This listener captures position at bind time and redraws every row once the selection
        // moves.
        if (holder !is PaymentMethodHolderUz) {
            holder.itemView.setOnClickListener {
                selectedItem = position
                itemClickListener.invoke(
                    paymentMethodList[position]
                )
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Reloads defaultprefrence and cardsBaseUrl on each call. For both the regular and the
     * extended type, a stored country code equal to UZ (compared case-sensitively here) yields
     * PaymentMethodHolderUz.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val paymentMethodListItemBinding =
            PaymentMethodListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val paymentMethodListAddItemBinding =
            PaymentMethodListAddItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        val balanceItemBinding =
            BalanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val paymentMethodListAddItemUzBinding =
            PaymentMethodListAddItemUzBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        val itemPaymentMethodUz =
            ItemPaymentMethodUzBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        defaultprefrence = PreferenceHelper.defaultPreference(context)
        cardsBaseUrl = defaultprefrence.cardsBaseUrl.toString()
        // Example: with isExtendStyle true and country UZ, a regular item gets typeExtend and then
        // PaymentMethodHolderUz, while an add item gets typeAddCardUz and
        // PaymentMethodAddItemUzHolder whatever the country.
        return if (viewType == typeAddCard) {
            PaymentMethodAddItemHolder(paymentMethodListAddItemBinding)
        } else if (viewType == typeExtend) {
            if (defaultprefrence.countryCode == CountryCode.UZ.name) {
                PaymentMethodHolderUz(
                    itemPaymentMethodUz
                )
            } else {
                PaymentExtendViewHolder(balanceItemBinding)
            }
        } else if (viewType == typeAddCardUz) {
            PaymentMethodAddItemUzHolder(paymentMethodListAddItemUzBinding)
        } else {
            if (defaultprefrence.countryCode == CountryCode.UZ.name) {
                PaymentMethodHolderUz(
                    itemPaymentMethodUz
                )
            } else {
                PaymentMethodHolder(paymentMethodListItemBinding)
            }
        }
    }

    /**
     * Matches an item whose accountId equals the balance's cardToken. When the stored balance
     * differs, it writes the new value as a string, clears needUpdateBalance and refreshes that
     * row. When no item matches, the null-safe writes do nothing.
     */
    fun update(balance: Balance) {
        val item = paymentMethodList.find {
            it.accountId == balance.cardToken
        }
        if (item?.balance != balance.balance) {
            item?.balance = balance.balance.toString()
            item?.needUpdateBalance = false
            val ind = paymentMethodList.indexOf(item)
            notifyItemChanged(ind)
        }
    }

    /**
     * Follows the same pattern keyed on accountId, but copies only the balance and leaves
     * needUpdateBalance unchanged.
     */
    fun updateMethods(wallet: PaymentMethodProps) {
        val item = paymentMethodList.find {
            it.accountId == wallet.accountId
        }
        if (item?.balance != wallet.balance) {
            item?.balance = wallet.balance
            val ind = paymentMethodList.indexOf(item)
            notifyItemChanged(ind)
        }
    }

    /**
     * Follows the same pattern keyed on the card's tokenId, copying the status so the next bind
     * can show or hide the blocked state.
     */
    fun updateStatus(card: CardsStatus) {
        val item = paymentMethodList.find {
            it.accountId == card.tokenId
        }
        if (item?.cardStatus != card.status) {
            item?.cardStatus = card.status
            val ind = paymentMethodList.indexOf(item)
            notifyItemChanged(ind)
        }
    }

    class PaymentExtendViewHolder(val binding: BalanceItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PaymentMethodHolder(
        val paymentMethodListItemBinding: PaymentMethodListItemBinding
    ) : RecyclerView.ViewHolder(paymentMethodListItemBinding.root) {

        /**
         * Hands the model to the layout's cardData binding variable and applies it at once, so the
         * bound views are current before the row is drawn.
         */
        fun setBinding(paymentModel: PaymentMethodProps) {
            paymentMethodListItemBinding.setVariable(BR.cardData, paymentModel)
            paymentMethodListItemBinding.executePendingBindings()
        }
    }

    class PaymentMethodAddItemHolder(
        private val paymentMethodListAddItemBinding: PaymentMethodListAddItemBinding
    ) : RecyclerView.ViewHolder(paymentMethodListAddItemBinding.root)

    /**
     * Declared inner so it can read the adapter's list, selection and listener. Its click listener
     * is set once in init and reads bindingAdapterPosition at click time.
     */
    inner class PaymentMethodHolderUz(
        private val itemPaymentMethodUzBinding: ItemPaymentMethodUzBinding
    ) : RecyclerView.ViewHolder(itemPaymentMethodUzBinding.root) {

        init {
            itemPaymentMethodUzBinding.root.setOnClickListener {
                // Items whose status is restricted or serviceUnavailable ignore clicks. For any
                // other item, only the old and new selected rows are refreshed, not the whole
                // list.
                if (paymentMethodList[bindingAdapterPosition].cardStatus != "restricted" &&
                    paymentMethodList[bindingAdapterPosition].cardStatus != "serviceUnavailable"
                ) {
                    itemClickListener(
                        paymentMethodList[bindingAdapterPosition]
                    )
                    // The old index is refreshed before reassignment so that its highlight clears;
                    // the new index is refreshed afterwards.
                    notifyItemChanged(selectedItem)
                    selectedItem = bindingAdapterPosition
                    notifyItemChanged(selectedItem)
                }
            }
        }

        fun bind() {
            val item: PaymentMethodProps = paymentMethodList[bindingAdapterPosition]
            itemPaymentMethodUzBinding.apply {
                // The selection is shown through the container's selected state rather than
                // explicit colours.
                itemContainer.isSelected = selectedItem == bindingAdapterPosition
                // The currency sign is always taken for UZS, whatever the item's own currency
                // code.
                paymentMethodBalance.text = Utils.removeDiram(item.balance, Utils.getCurrencySign(context, Currency.UZS.code))
                paymentMethodName.text = item.accountName
                // Shows the last six characters of the masked number, a shorter mask whole, and
                // nothing when the mask is null.
                txtMask.text = item.maskedNumber?.takeLast(6) ?: ""
                // Blocked items hide their name and balance (keeping the space) and show the
                // reason text and blocked logo instead.
                val isNotBlocked =
                    item.cardStatus != "restricted" &&
                            item.cardStatus != "serviceUnavailable"
                paymentMethodName.visibleOrInvisible(isNotBlocked)
                paymentMethodBalance.visibleOrInvisible(isNotBlocked)
                txtBlocked.text =
                    context.getString(UiUtils.getBlockedReason(item.cardStatus))
                txtBlocked.visibleOrGone(!isNotBlocked)
                imgBlockedLogo.visibleOrGone(!isNotBlocked)
                // The mask appears only for card methods and stays INVISIBLE otherwise, so the
                // layout does not shift.
                txtMask.visibleOrInvisible(item.method == "card")
                // The provider name is upper-cased with Locale.ROOT so the lookup does not vary
                // with the device locale; a null provider falls back to UZCARD's name.
                imgLogo.setImageResource(Utils.findLogoCard(item.providerMethod?.uppercase(Locale.ROOT) ?: CardType.UZCARD.name))
            }
        }
    }

    class PaymentMethodAddItemUzHolder(private val binding: PaymentMethodListAddItemUzBinding) :
        RecyclerView.ViewHolder(binding.root)
}
