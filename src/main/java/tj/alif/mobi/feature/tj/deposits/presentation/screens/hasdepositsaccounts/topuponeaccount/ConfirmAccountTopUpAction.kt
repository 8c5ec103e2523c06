/*
 * Turns the confirm tap into a TopUpOneAccountIntent.ConfirmAccountTopUp sent through the view
 * model's onEventDispatcher. The payment request is assembled from the selected payment method in
 * the screen state, the destination account and the amounts held in PaymentInfoBlockData.
 * ConfirmPaymentState is only read as a guard here; handling the request is left to the view
 * model.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import java.util.UUID

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailPayload
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.TopUpOneAccountViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TopUpOneAccountIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmPaymentState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.TopUpOneAccountState
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData

internal class ConfirmAccountTopUpAction(
    private val confirmPaymentState: ConfirmPaymentState,
    private val topUpOneAccountViewModel: TopUpOneAccountViewModel,
    private val uiState: TopUpOneAccountState,
    private val account: DepositsAndAccountsDetailPayload?,
    private val paymentInfoBlockData: PaymentInfoBlockData,
    private val providerCategory: ProvidersPayload?
) : () -> Unit {
    override fun invoke() {
        // Taps made while a confirmation is still loading are ignored, so no second request is
        // dispatched for the pending payment.
        if (!confirmPaymentState.isLoading) {
            // A fresh random UUID is generated for each dispatched request and sent as orderId, so
            // each confirmation carries its own order id.
            val unicId = UUID.randomUUID().toString()
            // With no payment method selected, the source account, type and gate go out as empty
            // strings. The destination is the account's contract number with the fixed type
            // "deposit", and a missing provider sends id 0. The total goes through
            // Utils.somoniToDiram before sending, and non-wallet methods send commission 0.
            topUpOneAccountViewModel.onEventDispatcher(
                TopUpOneAccountIntent.ConfirmAccountTopUp(
                    ConfirmPaymentData(
                        sourceAccount = uiState.selectedPaymentMethod?.accountId ?: "",
                        sourceAccountType = uiState.selectedPaymentMethod?.method ?: "",
                        sourceAccountGate = uiState.selectedPaymentMethod?.gate ?: "",
                        destAccount = account?.contract_number.toString(),
                        destAccountType = "deposit",
                        destAccountName = "",
                        orderId = unicId,
                        amount = Utils.somoniToDiram(
                            paymentInfoBlockData.totalAmountForRequest
                        ),
                        // Commission is only sent for wallet payments
                        commission = if (uiState.selectedPaymentMethod?.method == "wallet") Utils.somoniToDiram(
                            paymentInfoBlockData.commissionForRequest
                        ) else 0,
                        currencyCode = uiState.selectedPaymentMethod?.currencyCode?.lowercase()
                            .toString(),
                        destCurrency = account?.currency?.lowercase().toString(),
                        comment = "",
                        providerId = providerCategory?.id ?: 0
                    )
                )
            )
        }
    }
}
