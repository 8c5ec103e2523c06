/*
 * Closes the progress dialog first. On a 200 reply with a non-null payload, it opens the transfer
 * with the payload as text, true and the card id. Otherwise it shows a toast with the reply
 * message.
 */
package tj.alif.mobi.card

import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.config.SimpleModel

internal class CardTransferRequestHandler(private val fragment: CardDetailsFragment) : (SimpleModel) -> Unit {
    override fun invoke(data: SimpleModel) {
        AlifAlert.showProgressDialog(false)
        if (data.code == 200 && data.payload != null) fragment.goToTransfer(data.payload.toString(),
            true,
            fragment.card.id) else AlifAlert.toast(fragment.requireView(), data.message)
    }
}
