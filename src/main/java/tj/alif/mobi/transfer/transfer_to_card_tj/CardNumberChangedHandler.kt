/*
 * Builds a text-change handler that passes each entered card number, with the view model and
 * context, to checkCardFromTextField.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

import android.content.Context

internal fun CardNumberChangedHandler(
    viewModel: TransferToCardViewModel,
    localContext: Context
) : (String) -> Unit = {
    checkCardFromTextField(
        cardNumber = it,
        viewModel = viewModel,
        localContext = localContext
    )
}
