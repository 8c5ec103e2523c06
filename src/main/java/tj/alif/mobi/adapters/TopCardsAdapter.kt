/*
 * Feeds frequent-transfer entries to an ArrayAdapter-backed view. getView reuses convertView by
 * binding to it and inflates a new row only when there is nothing to reuse. Each row shows the
 * display name, initials taken from it, a random colour and the tail of the destination account
 * name.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import tj.alif.mobi.common.extensions.setInitialName
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.ui.helpers.setRandomColor
import tj.alif.mobi.databinding.TopCardsListBinding

class TopCardsAdapter(private var mContext: Context, textViewResourceId: Int, private val topCards: List<FrequentTransfersPayload>) : ArrayAdapter<FrequentTransfersPayload>(mContext, textViewResourceId, topCards) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val cardTopUpBody = topCards[position]
        var v = convertView
        val mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = if (convertView != null) TopCardsListBinding.bind(convertView) else TopCardsListBinding.inflate(mInflater, parent, false)
        run {
            binding.cardName.text = cardTopUpBody.destAccountDisplayName
            // The name is split at the first space, so "Ali Karimov" gives "Ali" and "Karimov".
            // With no space, both calls return the whole name.
            binding.initial.setInitialName(cardTopUpBody.destAccountDisplayName.substringBefore(" "), cardTopUpBody.destAccountDisplayName.substringAfter(" "))
            // The colour is picked again on every getView, so a row can change colour when it is
            // redrawn.
            binding.imageView.setRandomColor()
            // takeLast returns the whole string when it is shorter than 6 characters.
            binding.maskedCardNumber.text = cardTopUpBody.destAccountName.takeLast(6)
            v = binding.root
        }

        // v is always assigned inside run, so the non-null assertion holds.
        return v!!
    }
}
