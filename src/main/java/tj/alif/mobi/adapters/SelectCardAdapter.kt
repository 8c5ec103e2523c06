/*
 * Renders a mixed list of card and wallet entries into one shared row layout, choosing the icon,
 * texts and visible views by the runtime type of each item. onCreateViewHolder inflates the row,
 * and the holder records the card number's original text colours. onBindViewHolder puts those
 * colours back on card rows, because a wallet row may have recoloured the same recycled view.
 * Every item type reports taps through the constructor callback. Only phone-lookup cards also keep
 * a selection flag across the list and redraw the list when it changes.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.contact.CheckWalletPayload
import tj.alif.mobi.core.model.transfer.CardsByPhonePayload
import tj.alif.mobi.databinding.SelectCardListBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * Items are typed as Any and told apart only in onBindViewHolder.
 */
class SelectCardAdapter(private var list: List<Any>, private val cardClickedListener: (card: Any) -> Unit) : RecyclerView.Adapter<SelectCardAdapter.SelectCardViewHolder>() {
    override fun getItemCount() = list.size
    override fun onBindViewHolder(holder: SelectCardViewHolder, position: Int) {
        val data = list[position]
        // The when has no else branch, so an item of any other type binds nothing and its recycled
        // row keeps whatever it showed last.
        when (data) {
            is CardsByPhonePayload -> {
                holder.binding.bankName.viewVisible()
                holder.binding.alifWallet.viewGone()
                // The click clears isSelected on every item before setting it on the tapped one,
                // so at most one card stays selected. notifyDataSetChanged then rebinds all rows
                // against the new flags.
                holder.itemView.setOnClickListener {
                    list.forEach { item: Any ->
                        val selectedCard = item as CardsByPhonePayload
                        selectedCard.isSelected = false
                    }
                    data.isSelected = true
                    cardClickedListener(data)
                    notifyDataSetChanged()
                }
                // A gate other than these two leaves the image from the row's previous bind.
                when (data.gate) {
                    "humouz" -> holder.binding.image.setImageResource(R.drawable.ic_humo)
                    "uzcard" -> holder.binding.image.setImageResource(R.drawable.ic_uzcard_card)
                }
                holder.binding.bankName.text = data.cardHolderName
                holder.binding.cardName.text = data.maskedPan
                // This is needed because the wallet branch sets Primary500 on this same view.
                holder.binding.cardName.setTextColor(holder.cardNameTextColors)
                // The icon is set in both directions because a recycled row may still show it from
                // another card.
                if (data.isDefault)
                    holder.binding.defaultCardIcon.viewVisible()
                else
                    holder.binding.defaultCardIcon.viewGone()
            }
            is CardPayload -> {
                holder.binding.bankName.viewVisible()
                holder.binding.alifWallet.viewGone()
                when (data.gate) {
                    "humouz" -> holder.binding.image.setImageResource(R.drawable.ic_humo)
                    "uzcard" -> holder.binding.image.setImageResource(R.drawable.ic_uzcard_card)
                }
                holder.binding.bankName.text = data.cardName
                holder.binding.cardName.text = data.maskedNumber
                holder.binding.cardName.setTextColor(holder.cardNameTextColors)
                if (data.isDefault)
                    holder.binding.defaultCardIcon.viewVisible()
                else
                    holder.binding.defaultCardIcon.viewGone()
                // Unlike phone-lookup cards, a tap here only forwards the card and changes no
                // selection state.
                holder.itemView.setOnClickListener {
                    cardClickedListener(data)
                }
            }
            is CheckWalletPayload -> {
                // The wallet branch shows alifWallet instead of bankName, the reverse of the card
                // branches, and puts a fixed label in cardName.
                val context = holder.binding.root.context
                holder.binding.image.setImageResource(R.drawable.alif_card)
                holder.binding.bankName.viewGone()
                holder.binding.alifWallet.viewVisible()
                holder.binding.defaultCardIcon.viewGone()
                holder.binding.alifWallet.text = context.getString(R.string.alif_wallet)
                holder.binding.cardName.setTextColor(ContextCompat.getColor(context, R.color.Primary500))
                holder.binding.cardName.text = context.getString(R.string.no_commissions)
                // The root is the holder's itemView, so this replaces any listener left by an
                // earlier card bind.
                holder.binding.root.setOnClickListener {
                    cardClickedListener(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCardViewHolder {
        val itemBinding = SelectCardListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectCardViewHolder(itemBinding)
    }

    class SelectCardViewHolder(binding: SelectCardListBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: SelectCardListBinding = binding
            private set

        // Card number colours as inflated from the layout, restored on rows that are not the wallet.
        val cardNameTextColors = binding.cardName.textColors
    }
}
