/*
 * Renders the top-up bottom sheet by handing state and callbacks to SheetContent. When the user
 * confirms, it builds the payment request. The source account comes from the selected payment
 * method and the destination from the check-account response. Amounts come from
 * paymentInfoBlockData, converted by Utils.somoniToDiram. The request is dispatched as a
 * ConfirmAccountTopUp intent.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import java.util.UUID
import kotlinx.coroutines.Job
import tj.alif.mobi.alifservices.presentation.model.AccountListState
import tj.alif.mobi.alifservices.presentation.model.CheckAccountState
import tj.alif.mobi.alifservices.presentation.model.ConfirmPaymentState
import tj.alif.mobi.alifservices.presentation.model.TopUpAccountsState
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.paymentmethods.data.utils.ConfirmPaymentData
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData

internal class TopUpSheetContent(
  private val uiState: TopUpAccountsState,
  private val accountListState: AccountListState,
  private val eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
  private val closeBottomSheet: () -> Job,
  private val topUpAccountViewModel: TopUpAccountsViewModel,
  private val confirmPaymentState: ConfirmPaymentState,
  private val checkAccountState: CheckAccountState,
  private val paymentInfoBlockData: PaymentInfoBlockData,
  private val providerCategory: ProvidersPayload?,
) {
  /**
   * with(scope) makes the ColumnScope the receiver, so SheetContent is called inside that column's
   * scope.
   */
  @Composable
  operator fun invoke(scope: ColumnScope): Unit = with(scope) {
    // The closeBottomSheet lambda discards the Job that the launcher returns. The confirm callback
    // is guarded by isLoading, so taps during a pending confirmation dispatch nothing.
    SheetContent(
      uiState = uiState,
      payload = accountListState.depositAccountList,
      eventDispatcher = eventDispatcher,
      closeBottomSheet = {
        closeBottomSheet()
      },
      confirmPaymentClicked = {
        if (!confirmPaymentState.isLoading) {
          // Each accepted click creates a new random orderId, so a retry after loading ends
          // carries a different id.
          val operationId = UUID.randomUUID().toString()
          // Without a selected method, the source fields fall back to empty strings and providerId
          // falls back to 0. Calling toString on a null contract_number or currency yields the
          // text "null".
          eventDispatcher(
            TopUpAccountsHomeIntent.ConfirmAccountTopUp(
              ConfirmPaymentData(
                sourceAccount = uiState.selectedPaymentMethod?.accountId ?: "",
                sourceAccountType = uiState.selectedPaymentMethod?.method ?: "",
                sourceAccountGate = uiState.selectedPaymentMethod?.gate ?: "",
                destAccount = checkAccountState.checkAccountResponse?.contract_number.toString(),
                destAccountType = "deposit",
                destAccountName = "",
                orderId = operationId,
                amount = Utils.somoniToDiram(paymentInfoBlockData.totalAmountForRequest),
                commission = if (uiState.selectedPaymentMethod?.method == "wallet") {
                  // Only the "wallet" method sends a commission, converted from
                  // commissionForRequest. Every other method, or no method at all, sends 0.
                  Utils.somoniToDiram(paymentInfoBlockData.commissionForRequest)
                } else {
                  0
                },
                currencyCode = uiState.selectedPaymentMethod?.currencyCode?.lowercase().toString(),
                destCurrency = checkAccountState.checkAccountResponse?.currency?.lowercase().toString(),
                comment = uiState.descriptionField.text,
                providerId = providerCategory?.id ?: 0
              )
            )
          )
        }
      },
      topUpAccountViewModel = topUpAccountViewModel
    )
  }
}
