/*
 * Records the user's chosen payment method together with its transaction limit, unless a payment
 * confirmation is loading. The limit comes from LimitHelper.getLimit, with the chosen method as
 * source, a placeholder deposit destination and the method's own currency. The limits list is
 * taken from the optional TransactionLimitModel. The method and its limit then reach the view
 * model together in a single SelectedPaymentMethod intent.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.TopUpOneAccountViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TopUpOneAccountIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmPaymentState

/**
 * Обрабатывает выбор платёжного метода пользователем.
 * Если подтверждение платежа не загружается, отправляет интент [TopUpOneAccountIntent.SelectedPaymentMethod] в ViewModel.
 */
internal class PaymentMethodSelectedHandler(
    private val confirmPaymentState: ConfirmPaymentState,
    private val topUpOneAccountViewModel: TopUpOneAccountViewModel,
) : (PaymentMethodProps, TransactionLimitModel?) -> Unit {

    override fun invoke(
        selectedMethod: PaymentMethodProps,
        model: TransactionLimitModel?,
    ) {
        // While confirmation is loading, the selection is dropped and no intent is sent.
        if (!confirmPaymentState.isLoading) {
            // A placeholder destination that carries only the deposit account type, NOCODE
            // currency and the CBS gate; its other fields are empty, false or null.
            val emptyPaymentMethodProps = PaymentMethodProps(
                "", "", "", "", Currency.NOCODE.code, false, false,
                AccountType.DEPOSIT.value, "", Gate.CBS.type, null, ""
            )

            // A null model or payload passes null limits into getLimit.
            val limit = LimitHelper.getLimit(
                source = selectedMethod,
                dest = emptyPaymentMethodProps,
                limits = model?.payload?.transactionLimits,
                currency = selectedMethod.currencyCode
            )

            // The limit travels with the method, so the view model receives both in one step.
            topUpOneAccountViewModel.onEventDispatcher(
                TopUpOneAccountIntent.SelectedPaymentMethod(
                    selectedPaymentMethod = selectedMethod,
                    selectedMethodLimits = limit
                )
            )
        }
    }
}
