/*
 * Handles a card BIN check for a shortcut transfer. On success it builds PaymentMethodProps from
 * the result and navigates to the final transfer phase with the shortcut bill details. On failure
 * it shows the error message.
 */
package tj.alif.mobi.transfer

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentMethodProps

internal class ShortcutCardBinHandler(
    private val cardId: String,
    private val phase: TransferToCardInitialPhase,
    private val billId: String,
    private val amount: String
) :
    (Resource<CheckCardBinPayload>) -> Unit {
    override fun invoke(resource: Resource<CheckCardBinPayload>) {
        AlifAlert.hideProgressDialog()
        if (resource is Resource.Success) {
            // Every field read here uses model!!, so a Success with a null model throws instead of
            // navigating.
            val props = PaymentMethodProps(
                cardId,
                resource.model!!.cardHolderName,
                resource.model!!.maskedNumber,
                "",
                resource.model!!.currency,
                false,
                false,
                SelectedMethod.CARD.type,
                resource.model!!.cardType,
                resource.model!!.gate,
                bin = resource.model!!.bin,
                currencies = resource.model!!.currencies
            )
            // These values go into the phase's own bundle and also into the navigation arguments
            // below, so both places hold the same gate and flags.
            phase.bundle.putBoolean(
                "isSupportComment",
                resource.model!!.isSupportComment
            )
            phase.bundle.putString("gate", resource.model!!.gate)
            // isVisaDirect is true only when the gate equals the PROCARDPAY type.
            phase.bundle.putBoolean("isVisaDirect", resource.model!!.gate == Gate.PROCARDPAY.type)
            phase.goToScreenById(
                R.id.action_transferToCardFragment_transferToCardFinalPhase,
                bundleOf(
                    "props" to props,
                    "destAddressMethod" to "shortcut",
                    "title" to resource.model!!.cardHolderName,
                    "gate" to resource.model!!.gate,
                    "isSupportComment" to resource.model!!.isSupportComment,
                    "isVisaDirect" to (resource.model!!.gate == Gate.PROCARDPAY.type),
                    "accountId" to phase.arguments?.getString("accountId"),
                    "billId" to billId,
                    "amount" to amount,
                    "hasDefaultSelectedMethod" to phase.arguments?.getBoolean("hasDefaultSelectedMethod")!!
                ),
                NavOptions.Builder()
                    .setPopUpTo(
                        R.id.rootFragment,
                        inclusive = false
                    )
                    .build()
            )
        } else {
            // Any non-success state, Empty included, ends in an alert that shows the resource
            // message.
            AlifAlert.showAlert(
                context = phase.requireContext(),
                message = resource.message.toString()
            )
        }
    }
}
