/*
 * Renders the payment confirmation modal inside a bottom sheet's column scope, but only while the
 * state marks the confirm sheet as open. Each composition builds a new CreditsPayConfirmSubmit
 * from the current state. The confirm button therefore dispatches whichever payment method and
 * tranche were current at the last recomposition.
 */
package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import tj.alif.mobi.alifservices.presentation.model.ConfirmPayTrancheState
import tj.alif.mobi.alifservices.presentation.model.CreditsPayState
import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.bottom_sheets.credits.ConfirmCreditPaymentModal
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData

internal class CreditsPayConfirmSheetContent(
    private val uiState: CreditsPayState,
    private val providerFields: ProviderFields?,
    private val confirmPaymentState: ConfirmPayTrancheState,
    private val eventDispatcher: (CreditsPayIntent) -> Unit,
    private val paymentInfoBlockData: PaymentInfoBlockData,
    private val providerCategory: ProvidersPayload?,
) {

    @Composable
    operator fun invoke(scope: ColumnScope): Unit = with(scope) {
        // When the flag is off nothing is emitted, so the sheet has no content.
        if (uiState.openConfirmPaymentSheet) {
            // paymentInfoData is force-unwrapped, so the open flag must only be set once that data
            // exists; otherwise composition throws.
            ConfirmCreditPaymentModal(
                creditLineTitle = providerFields?.title.orEmpty(),
                data = uiState.paymentInfoData!!,
                confirmClicked = CreditsPayConfirmSubmit(
                    confirmPaymentState,
                    eventDispatcher,
                    uiState,
                    paymentInfoBlockData,
                    providerCategory,
                )
            )
        }
    }

}
