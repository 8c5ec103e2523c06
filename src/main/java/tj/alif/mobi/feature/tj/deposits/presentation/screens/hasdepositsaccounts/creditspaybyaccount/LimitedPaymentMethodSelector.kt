/*
 * Reacts to the user picking a payment method. It works out the limit available from that method
 * to an installments destination, then sends both in one SelectedPaymentMethod intent. The limit
 * rules themselves stay in LimitHelper. Nothing happens while the confirmation state is loading.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmPayTrancheState

internal class LimitedPaymentMethodSelector(
    private val confirmPaymentState: ConfirmPayTrancheState,
    private val eventDispatcher: (CreditsPayByAccountsIntent) -> Unit,
) : (PaymentMethodProps, TransactionLimitModel) -> Unit {
    override fun invoke(
        selectedMethod: PaymentMethodProps,
        limits: TransactionLimitModel,
    ) {
        // While loading, the previous selection and its limit are kept as they were.
        if (!confirmPaymentState.isLoading) {
            // The destination is a fixed template with currency NOCODE, account type INSTALLMENTS,
            // gate CBS and the other fields blank. A null limits payload is passed on as null, and
            // the limit uses the selected method's currency.
            val availableLimit = LimitHelper.getLimit(
                source = selectedMethod,
                dest = PaymentMethodProps(
                    "",
                    "",
                    "",
                    "",
                    Currency.NOCODE.code,
                    false,
                    false,
                    AccountType.INSTALLMENTS.value,
                    "",
                    Gate.CBS.type,
                ),
                limits = limits.payload?.transactionLimits,
                currency = selectedMethod.currencyCode
            )
            // Send the limit via intent
            eventDispatcher(
                CreditsPayByAccountsIntent.SelectedPaymentMethod(
                    selectedMethod,
                    availableLimit
                )
            )
        }
    }
}
