/*
 * Handles the server reply for the single card field named by cardField, such as pan or cvv. The
 * shimmer placeholder is hidden and the text view is shown whatever the reply. On code 200, the
 * payload is stored in the fragment's cardProperties and is then either copied or displayed, with
 * a pan formatted through getCardNumber. Any other code raises an alert with the reply message.
 */
package tj.alif.mobi.card

import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.extensions.getCardNumber
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

internal class CardDetailsResultHandler(
    private val cardsView: Pair<TextView, ShimmerFrameLayout>,
    private val cardField: String,
    private val fragment: CardDetailsFragment,
    private val clickedToCopy: Boolean
) : (SimpleModel) -> Unit {
    override fun invoke(model: SimpleModel) {
        cardsView.second.viewGone()
        cardsView.first.viewVisible()
        if (model.code == 200) {
            if (cardField == "cvv") fragment.binding.cvv.viewVisible()
            // The value is stored through toString, so a null payload is saved as the text "null".
            fragment.cardProperties[cardField] = model.payload.toString()
            if (clickedToCopy) fragment.copyText(cardField) else cardsView.first.text = if (cardField == "pan")
                model.payload?.getCardNumber() else model.payload
        } else AlifAlert.showAlert(fragment.requireContext(), null, model.message)
    }
}
