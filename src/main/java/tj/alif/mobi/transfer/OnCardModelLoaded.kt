/*
 * Handles the reply to a card model request once the progress dialog is hidden.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.config.SimpleModel

private fun TransferToCardInitialPhase.onCardModelLoaded(cardModel: Any, model: SimpleModel) {
    AlifAlert.showProgressDialog(false)

    // Only code 200 with a payload passes the payload text and the card's id to checkCardBin;
    // cardModel must be a CardPayload or the cast throws.
    if (model.code == 200 && model.payload != null) {
        checkCardBin(model.payload.toString(), true, (cardModel as CardPayload).id)
    } else {
        AlifAlert.showAlert(requireContext(), message = model.message)
    }
}
