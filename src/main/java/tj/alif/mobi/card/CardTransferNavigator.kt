/*
 * Opens the transfer flow for the chosen category and does nothing when the category is null. A
 * top-up goes to the transfer-to-card screen, and anything else goes to the category screen. The
 * bundle carries the category, the card number, the card id and the own card id.
 */
package tj.alif.mobi.card

import androidx.core.os.bundleOf
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

internal class CardTransferNavigator(
    private val isTopUp: Boolean,
    private val fragment: CardDetailsFragment,
    private val cardNumber: String?,
    private val ownCardId: String?
) :
    (UiTransferCategoryModel?) -> Unit {
    override fun invoke(model: UiTransferCategoryModel?) {
        model?.let {
            // hasDefaultSelectedMethod is always the opposite of isTopUp.
            fragment.goToScreenById(if (isTopUp) R.id.action_cardDetailsFragment_to_transferToCardFragment
            else R.id.action_cardDetailsFragment_to_transferCategoryFragment, bundleOf(
                "transferCategory" to it,
                "account" to cardNumber,
                "accountId" to fragment.card.id,
                "hasDefaultSelectedMethod" to !isTopUp,
                "ownCardId" to ownCardId,
                "isTopUp" to isTopUp))
        }
    }
}
