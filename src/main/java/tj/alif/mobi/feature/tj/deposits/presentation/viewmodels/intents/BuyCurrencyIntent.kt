/*
 * Defines the closed set of actions this buy-currency flow can emit. Singleton objects carry no
 * data, while the classes carry currency codes, an amount string, a chosen account, payment info
 * or a transfer request. Being sealed, the set can be matched exhaustively with when.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents

import android.content.Context
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountRequest
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountType

sealed interface BuyCurrencyIntent {
    object NavigateBack : BuyCurrencyIntent
    object NavigateScreenB : BuyCurrencyIntent

    class GetExactCurrencyForBanner(
        val fromCurrency: String,
        val toCurrency: String
    ) : BuyCurrencyIntent

    object ResetTransferResponseStates : BuyCurrencyIntent

    class AmountFieldLimitsChanged(
        val context: Context,
    ) : BuyCurrencyIntent

    /**
     * Every flag defaults to false and accountType to null, so callers set only what they need;
     * nothing here prevents several flags being true together.
     */
    class OpenBottomSheet(
        val availableLimits: Boolean = false,
        val needSecondAccount: Boolean = false,
        val accountList: Boolean = false,
        val confirmPayment: Boolean = false,
        val accountType: TransferBetweenAccountType? = null
    ) : BuyCurrencyIntent

    class SelectAccountFromBottomSheet(
        val account: DepositsAndSavingAccounts? = null,
        val type: TransferBetweenAccountType? = null
    ) : BuyCurrencyIntent

    class AmountChanged(val amount: String) : BuyCurrencyIntent
    class PaymentInfoBlockData(val paymentInfoData: ConfirmPaymentUiModel) : BuyCurrencyIntent
    class ConfirmBuyCurrency(val transferData: TransferBetweenAccountRequest) : BuyCurrencyIntent
}
