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

/**
 * Body of the account picker sheet. It also builds the confirm payment request from the current
 * screen state.
 */
private class TopUpSheetContent(
  private val uiState: TopUpAccountsState,
  private val accountListState: AccountListState,
  private val eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
  private val closeBottomSheet: () -> Job,
  private val topUpAccountViewModel: TopUpAccountsViewModel,
  private val confirmPaymentState: ConfirmPaymentState,
  private val checkAccountState: CheckAccountState,
  private val paymentInfoBlockData: PaymentInfoBlockData,
  private val providerCategory: ProvidersPayload?,
) : @Composable ColumnScope.() -> Unit {
  @Composable
  override fun ColumnScope.invoke() {
    SheetContent(
      ui = uiState,
      depositList = accountListState.depositAccountList,
      eventDispatcher = eventDispatcher,
      closeBottomSheet = {
        closeBottomSheet()
      },
      onConfirmClick = {
        if (!confirmPaymentState.isLoading) {
          // A new id is made on each confirm click, so every dispatched request has its own
          // operation_id. Clicks while a confirmation is loading send nothing.
          val operationId = UUID.randomUUID().toString()
          // If no payment method is chosen, its fields fall back to empty strings. If there is no
          // provider, the provider id falls back to 0.
          eventDispatcher(
            TopUpAccountsHomeIntent.ConfirmAccountTopUp(
              ConfirmPaymentData(
                from = uiState.selectedPaymentMethod?.accountId ?: "",
                from_type = uiState.selectedPaymentMethod?.method ?: "",
                from_method = uiState.selectedPaymentMethod?.gate ?: "",
                to = checkAccountState.checkAccountResponse?.contract_number.toString(),
                to_type = "deposit",
                to_method = "",
                operation_id = operationId,
                amount = Utils.somoniToDiram(paymentInfoBlockData.totalAmountForRequest),
                commission = if (uiState.selectedPaymentMethod?.method == "wallet") {
                  // Commission is sent only when paying from a wallet. Every other method sends 0.
                  Utils.somoniToDiram(paymentInfoBlockData.commissionForRequest)
                } else {
                  0
                },
                cur_from = uiState.selectedPaymentMethod?.currencyCode?.lowercase().toString(),
                cur_to = checkAccountState.checkAccountResponse?.currency?.lowercase().toString(),
                msg = uiState.descriptionField.text,
                provider_id = providerCategory?.id ?: 0
              )
            )
          )
        }
      },
      topUpAccountViewModel = topUpAccountViewModel
    )
  }
}
