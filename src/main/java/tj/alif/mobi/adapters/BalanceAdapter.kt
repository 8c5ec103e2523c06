/*
 * Shows a list that mixes cards and account-option entries in a RecyclerView, with one layout for
 * cards and one for options. Taps on a card pass the card to actionListener and long presses call
 * actionEditing, but only outside edit mode; taps on an option pass that option's action value.
 * setEditing switches edit mode, and edit-mode checkbox toggles and onItemMoved reorders set
 * hasChanges so the caller can tell whether the user changed anything. update and updateStatus
 * change one card's balance or status in place and redraw only that row. defaultPrefs is assigned
 * when a holder is created, so binding always reads preferences that are already set.
 */
package tj.alif.mobi.adapters

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import kotlin.text.equals

import tj.alif.mobi.R
import tj.alif.mobi.card.background
import tj.alif.mobi.common.extensions.getContext
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.getOnboarding
import tj.alif.mobi.core.model.card.Balance
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.CardsStatus
import tj.alif.mobi.core.model.enums.OnboardingType
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.databinding.BalanceItemBinding
import tj.alif.mobi.databinding.BalanceNoItemBinding
import tj.alif.mobi.utils.ItemMoveListener
import tj.alif.mobi.utils.TapTargetPromptUiData
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible
import tj.alif.mobi.utils.visibleOrGone
import tj.alif.mobi.core.common.utils.Utils as CoreUtils

class BalanceAdapter(
    list: List<Any>,
    private val actionListener: (value: Any) -> Unit,
    private val actionEditing: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemMoveListener {

    /**
     * Reassigned on every onCreateViewHolder call; ItemViewHolder.bind reads it for the country
     * code, base URL and onboarding set.
     */
    lateinit var defaultPrefs: SharedPreferences
    /**
     * Replaced only by updateContent, while update, updateStatus and the checkbox listener change
     * the card objects inside it in place.
     */
    var items: List<Any> = list
        private set
    private var editable: Boolean = false
    /**
     * Set to true by checkbox toggles and by moves; nothing in this class resets it to false.
     */
    var hasChanges: Boolean = false

     /**
      * In edit mode only card entries are counted, so three cards plus two options give 3 rows
      * while editing and 5 otherwise.
      */
     override fun getItemCount(): Int {
        return if (editable) {
            val filtered = items.filter { it is CardPayload }
            filtered.size
        } else {
            return items.size
        }
    }

     /**
      * Returns 0 for the card layout and 1 for the option layout; onCreateViewHolder picks the
      * binding from this value.
      */
     override fun getItemViewType(position: Int): Int {
        when (items[position]) {
            is CardPayload -> {
                return 0
            }
            is AccountOptions -> {
                return 1
            }
            else ->{return 0}
        }

    }

     /**
      * Listeners are reattached on every bind so each one captures the item now shown in a
      * recycled holder; editable is read at click time.
      */
     override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is ItemViewHolder -> {
                val item = items[position] as CardPayload
                holder.bind(item, editable)
                holder.binding.root.setOnClickListener {
                    if (!editable) {
                        actionListener(item)
                    }
                }
                holder.binding.root.setOnLongClickListener {
                    if (!editable) {
                        actionEditing()
                    }
                    // Returning true consumes the long press so no normal click follows it.
                    true
                }
            }
            is NoItemViewHolder -> {
                val item = items[position] as AccountOptions
                holder.bind(item)
                holder.binding.root.setOnClickListener {
                    if (!editable) {
                        actionListener(item.action)
                    }
                }
            }
        }
    }

     override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        defaultPrefs = PreferenceHelper.defaultPreference(parent.context)
        return if (viewType == 0){
            val binding = BalanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        } else {
            val binding = BalanceNoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NoItemViewHolder(binding)
        }
    }
    /**
     * title and icon are resource ids, resolved here through the holder's context.
     */
    inner class NoItemViewHolder(val binding: BalanceNoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AccountOptions) {
            binding.title.text = getContext().getString(item.title)
            binding.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), item.icon))
        }
    }

    inner class ItemViewHolder(val binding: BalanceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cardPayload: CardPayload, edit: Boolean) {
            with(binding) {
                name.text = cardPayload.cardName
                // Installment cards replace the name with the limit label; when not verified, name
                // and balance are hidden and txtNasiaBor is shown instead.
                if (cardPayload.cardType == "installments") {
                    name.text = getContext().getString(R.string.nasiya_your_limit)
                    name.visibleOrGone(cardPayload.isVerified)
                    txtNasiaBor.visibleOrGone(cardPayload.isVerified.not())
                    balance.visibleOrGone(cardPayload.isVerified)
                } else {
                    txtNasiaBor.viewGone()
                    name.viewVisible()
                    balance.viewVisible()
                }
                // Remote logo and background are used only when a background image path exists and
                // the country code equals "uz", ignoring case.
                if (cardPayload.mainScreenCardBackgroundImg.isNotNullOrEmpty() && defaultPrefs.countryCode.toString().equals("uz", true)) {
                    logo.loadImage(defaultPrefs.cardsBaseUrl + cardPayload.mainScreenCardIcon)
                    logo.viewVisible()
                    val url = defaultPrefs.cardsBaseUrl + cardPayload.mainScreenCardBackgroundImg
                    // The URL stored as a tag lets the Glide callbacks check that this recycled
                    // holder still shows the same card before they set a background.
                    layout.setTag(R.id.layout, url)
                    // The first callback falls back to the card's local background drawable; the
                    // second applies the loaded drawable.
                    Utils.setBackgroundGlide(layout, url, {
                        if (binding.layout.getTag(R.id.layout) == url) binding.layout.background = ContextCompat.getDrawable(getContext(), cardPayload.background)
                    }, { drawable ->
                        if (binding.layout.getTag(R.id.layout) == url) binding.layout.background = drawable
                    })
                } else {
                    // Clearing the tag makes any pending callback from an earlier bind fail its
                    // URL check, so it leaves this background alone.
                    layout.setTag(R.id.layout, null)
                    logo.viewGone()
                    layout.background = ContextCompat.getDrawable(
                        getContext(),
                        cardPayload.background
                    )
                }
                clAccountChanger.isVisible = edit && cardPayload.cardType != "installments"
                // The old listener is removed first, so setting isChecked for the new card does
                // not fire it, set hasChanges or write to the card bound before.
                isTotal.setOnCheckedChangeListener(null)
                isTotal.isChecked = cardPayload.includeToTotalBalance ?: false
                isTotal.setOnCheckedChangeListener { _, b ->
                    hasChanges = true
                    cardPayload.includeToTotalBalance = b
                }

                val context = binding.root.context
                when (cardPayload.cardType) {
                    "wallet" -> {
                        // Show the top-up onboarding prompt only once per wallet
                        if (!defaultPrefs.getOnboarding()!!.contains(OnboardingType.topup.name)) {
                            // The prompt data is tagged on the root view, and adding topup to the
                            // onboarding set stops later binds from tagging it again.
                            val tapTargetPromptUiData = TapTargetPromptUiData(
                                2,
                                context.getString(R.string.tap_target_prompt_topup_wallet_title_uz),
                                context.getString(R.string.tap_target_prompt_topup_wallet_text_uz),
                            )
                            binding.root.contentDescription =
                                "TapTargetPromptContentDescription"
                            binding.root.setTag(
                                R.id.TAP_TARGET_PROMPT_TAG_KEY,
                                tapTargetPromptUiData
                            )
                            defaultPrefs.getOnboarding()!!.add(OnboardingType.topup.name)
                        }
                    }
                    else -> {
                        // Other card types clear the description and tag so a recycled wallet view
                        // does not keep its prompt.
                        binding.root.contentDescription = null
                        binding.root.setTag(R.id.TAP_TARGET_PROMPT_TAG_KEY, null)
                    }
                }
                // A null, empty or "active" status hides the overlay; any other status shows it
                // with the reason text from UiUtils.getBlockedReason.
                if (cardPayload.cardStatus.isNotNullOrEmpty() && cardPayload.cardStatus != "active") {
                    blockedBackground.viewVisible()
                    reasonOfBlock.text =
                        getContext().getText(UiUtils.getBlockedReason(cardPayload.cardStatus.toString()))
                } else {
                    blockedBackground.viewGone()
                }
                // A shimmer is shown while a refresh is pending and no balance is known yet; once
                // update stores a balance and clears needUpdateBalance, the amount is shown.
                if (cardPayload.needUpdateBalance ==  true && cardPayload.balance.isNullOrEmpty()) {
                    balanceShimmer.startShimmer()
                    balanceShimmer.viewVisible()
                    balance.text = ""
                } else {
                    balanceShimmer.stopShimmer()
                    balanceShimmer.viewGone()
                    // hideBalance lives in the companion object, so its value applies to every
                    // adapter instance and shows on rows only after they are bound again.
                    balance.text = if (hideBalance) {
                        "* * * *"
                    } else {
                        CoreUtils.removeDiram(
                            cardPayload.balance!!,
                            CoreUtils.getCurrencySign(getContext(), cardPayload.currency)
                        )
                    }
                }
            }
        }
    }

    /**
     * Records one drag step by swapping the two entries; this method makes no notify call.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        hasChanges = true
        Collections.swap(items, fromPosition, toPosition)
    }

    /**
     * Rebinding every row applies the new mode to the row count, the account changer and click
     * handling.
     */
    fun setEditing(value: Boolean) {
        editable = value
        notifyDataSetChanged()
    }

    /**
     * Clears the flag without notifying, so rows keep their edit-mode look until they are next
     * bound.
     */
    fun setEditingFalse() {
        editable = false
    }

    fun updateContent(content: List<Any>) {
        items = content
        notifyDataSetChanged()
    }

    /**
     * Looks up the card whose id equals the balance's cardToken; when the value is unchanged,
     * nothing is written and updated is not called.
     */
    fun update(balance: Balance, updated: () -> Unit) {
        val foundItem = items.find { (it as CardPayload).id == balance.cardToken }
        val payload = foundItem as CardPayload
        if (payload.balance != balance.balance) {
            payload.balance = balance.balance
            payload.needUpdateBalance = false
            updated()
            notifyItemChanged(items.indexOf(payload))
        }
    }

    /**
     * Each card with a matching token and a different status gets the new status and has its own
     * row redrawn.
     */
    fun updateStatus(cardStatus: CardsStatus) {
        for (payload in items) {
            if (payload is CardPayload && payload.id == cardStatus.tokenId && payload.cardStatus != cardStatus.status) {
                payload.cardStatus = cardStatus.status
                notifyItemChanged(items.indexOf(payload))
            }
        }
    }

    /**
     * icon and title are resource ids; action is the value passed to actionListener when the
     * option is tapped.
     */
    data class AccountOptions(val icon: Int, val title: Int,  val action: Int)

    companion object {
        var hideBalance: Boolean = false
    }
}
