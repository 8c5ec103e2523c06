/*
 * Runs the same steps as PaymentNavigationAction. It clears the search text, resets the info block
 * and disables the button. It then navigates to payment with a model built from the view model's
 * phone number and uiData's title.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.feature.tj.transfers.presentation.intent.InternationalTransferWalletIntent
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavModel
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavigationIntent

internal class SecondaryPaymentNavigationAction(
    private val viewModel: InternationalTransferWalletViewModel,
    private val uiData: UiTransferCategoryModel,
    private val navigate: (InternationalTransferNavigationIntent) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The search state is reset before the model is built, so phoneNumber is read after these
        // calls.
        viewModel.onSearchTextChange(TextFieldValue(""))
        viewModel.onUiEvent(InternationalTransferWalletIntent.OnResetTextFieldInfoBlock)
        viewModel.onUiEvent(InternationalTransferWalletIntent.OnButtonEnabled(false))
        // account and phoneNumber both get the same value. Gate ALIF_PAY and receive type UNKNOWN
        // are fixed for every call.
        val model = InternationalTransferNavModel(
            account = viewModel.phoneNumber.value,
            phoneNumber = viewModel.phoneNumber.value,
            gate = Gate.ALIF_PAY.type,
            receiveType = SelectedMethod.UNKNOWN.type,
            title = uiData.title,
        )
        // Navigation is the final step, after the search state has been reset.
        navigate.invoke(InternationalTransferNavigationIntent.NavigateToPayment(model))
    }
}
