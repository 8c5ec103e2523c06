/*
 * Builds and dispatches the pay-tranche confirmation intent when the user confirms. It serves as a
 * plain () -> Unit click handler. It reads the selected payment method, the user's tranche and the
 * total amount held at construction, and turns them into a ConfirmPaymentData sent through
 * eventDispatcher. Nothing is dispatched while the confirmation state reports loading.
 */
package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import java.util.UUID

import tj.alif.mobi.alifservices.presentation.model.ConfirmPayTrancheState
import tj.alif.mobi.alifservices.presentation.model.CreditsPayState
import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData

internal class CreditsPayConfirmSubmit(
    private val confirmPaymentState: ConfirmPayTrancheState,
    private val eventDispatcher: (CreditsPayIntent) -> Unit,
    private val uiState: CreditsPayState,
    private val paymentInfoBlockData: PaymentInfoBlockData,
    private val providerCategory: ProvidersPayload?,
) : () -> Unit {

    override fun invoke() {
        // Ignore repeated taps while a confirmation is already in progress
        if (!confirmPaymentState.isLoading) {
            // Each dispatch gets a new random UUID as its orderId, so every accepted tap goes out
            // as a distinct order.
            val requestId = UUID.randomUUID().toString()
            // A missing payment method gives empty account strings, and a missing provider gives
            // id 0. creditNumber and the currency codes pass through toString on a nullable, so an
            // absent tranche or code yields the text "null". The total goes through
            // Utils.somoniToDiram, and commission is always 0.
            eventDispatcher.invoke(
                CreditsPayIntent.ConfirmPayTranche(
                    ConfirmPaymentData(
                        sourceAccount = uiState.selectedPaymentMethod?.accountId ?: "",
                        sourceAccountType = uiState.selectedPaymentMethod?.method ?: "",
                        sourceAccountGate = uiState.selectedPaymentMethod?.gate ?: "",
                        destAccount = uiState.userTranche?.creditNumber.toString(),
                        destAccountType = "credit",
                        destAccountName = "",
                        orderId = requestId,
                        amount = Utils.somoniToDiram(paymentInfoBlockData.totalAmountForRequest),
                        commission = 0,
                        currencyCode = uiState.selectedPaymentMethod?.currencyCode?.lowercase()
                            .toString(),
                        destCurrency = uiState.userTranche?.currencyCode?.lowercase().toString(),
                        comment = "",
                        providerId = providerCategory?.id ?: 0,
                    )
                )
            )
        }
    }
}
