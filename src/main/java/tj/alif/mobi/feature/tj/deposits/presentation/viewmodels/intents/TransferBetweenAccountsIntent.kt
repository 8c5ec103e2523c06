/*
 * Defines the actions a transfer-between-accounts screen can send, as a sealed interface so a
 * `when` over them can cover every case; each case carries only its own data, such as an account,
 * a request, limits or an amount.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents

import android.content.Context
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountRequest
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountType

/**
 * The cases are plain classes, not data classes, so two instances holding equal values are still
 * unequal.
 */
sealed interface TransferBetweenAccountsIntent {
    /**
     * Every flag defaults to false and the type to null, so a sender sets only what applies.
     */
    class OpenBottomSheet(
        val isAmount: Boolean = false,
        val isExpired: Boolean = false,
        val isAccountWithdrawal: Boolean = false,
        val isConfirm: Boolean = false,
        val accountType: TransferBetweenAccountType? = null
    ) : TransferBetweenAccountsIntent

    class SelectAccountFromBottomSheet(
        val account: DepositsAndSavingAccounts? = null,
        val type: TransferBetweenAccountType? = null,
    ) : TransferBetweenAccountsIntent

    class ConfirmTransferBetweenAccounts(val transferData: TransferBetweenAccountRequest) :
        TransferBetweenAccountsIntent

    object ResetTransferResponseStates : TransferBetweenAccountsIntent

    class SelectedPaymentLimits(val selectedMethodLimits: TransactionLimit?) :
        TransferBetweenAccountsIntent

    class AmountFieldLimitsChanged(val context: Context) : TransferBetweenAccountsIntent

    class AmountChanged(val amount: String) : TransferBetweenAccountsIntent

    class PaymentInfoBlockData(val paymentInfoData: ConfirmPaymentUiModel) : TransferBetweenAccountsIntent
}
