/*
 * Callback fired when a payment method is picked, with the limit model that may apply to it.
 * Unless a payment confirmation is loading, it dispatches the chosen method together with its
 * limits. The limits come from LimitHelper.getLimit, which pairs the chosen method as the sender
 * with a receiver built on the spot, and is given the limit model's transaction limits and the
 * chosen method's currency.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import tj.alif.mobi.alifservices.presentation.model.ConfirmPaymentState
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.payment.PaymentMethodProps

internal class SelectPaymentMethodWithLimit(
    private val confirmPaymentState: ConfirmPaymentState,
    private val eventDispatcher: (TopUpAccountsHomeIntent) -> Unit
) : (PaymentMethodProps, TransactionLimitModel?) -> Unit {
    override fun invoke(
        selectedMethod: PaymentMethodProps,
        limitModel: TransactionLimitModel?
    ) {
        // While loading, picks are dropped, so the selection does not change during confirmation.
        if (!confirmPaymentState.isLoading)
            // The receiver has an empty id, name and balance and Currency.NOCODE, with only its
            // method and gate set. A null limit model or payload passes null limits to the helper.
            eventDispatcher(
                TopUpAccountsHomeIntent.SelectedPaymentMethod(
                    selectedPaymentMethod = selectedMethod,
                    selectedMethodLimits = LimitHelper.getLimit(
                        selectedMethod,
                        // Deposit account on the CBS gate as the receiving side of the limit lookup
                        PaymentMethodProps(
                            accountId = "",
                            accountName = "",
                            balance = "",
                            currencyCode = Currency.NOCODE.code,
                            method = AccountType.DEPOSIT.value,
                            gate = Gate.CBS.type
                        ),
                        limits = limitModel?.payload?.transactionLimits,
                        currency = selectedMethod.currencyCode
                    )
                )
            )
    }
}
