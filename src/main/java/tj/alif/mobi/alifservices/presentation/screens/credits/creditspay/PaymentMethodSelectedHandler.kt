package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import tj.alif.mobi.alifservices.presentation.model.ConfirmPayTrancheState
import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.payment.PaymentMethodProps

/**
 * Обрабатывает событие выбора способа оплаты
 * @param confirmPaymentState состояние подтверждения платежа транша
 * @param eventDispatcher метод, принимающий интент события
 */
internal class PaymentMethodSelectedHandler(
    private val confirmPaymentState: ConfirmPayTrancheState,
    private val eventDispatcher: (CreditsPayIntent) -> Unit
) : (PaymentMethodProps, TransactionLimitModel?) -> Unit {

    /**
     * При вызове происходит следующее:
     * - если confirmPaymentState.isLoading является false:
     *  - создается объект defaultPaymentMethod, в котором указывается информация по умолчанию;
     *- вызывается функция LimitHelper.getLimit, которая принимает selectedItem, defaultPaymentMethod
     * transactionLimitModel.payload.transactionLimits и selectedItem.currencyCode и возвращает объект limit;
     * - создается событие CreditsPayIntent.SelectedPaymentMethod(selectedItem, limit) и передается обработчику событий eventDispatcher.
     */
    override fun invoke(
        selectedItem: PaymentMethodProps,
        transactionLimitModel: TransactionLimitModel?
    ) {
        // Selection is ignored while confirmation is loading, so neither the method nor its limit
        // changes mid-payment.
        if (!confirmPaymentState.isLoading) {
            // Default method passed to LimitHelper: installments account type, CBS gate, no
            // currency code and empty identifiers.
            val defaultPaymentMethod = PaymentMethodProps(
                accountId = "", accountName = "", balance = "", currencyCode = Currency.NOCODE.code,
                method = AccountType.INSTALLMENTS.value, gate = Gate.CBS.type
            )
            // transactionLimitModel or its payload may be null. In that case null limits are
            // passed to getLimit instead of skipping the call.
            val limit = LimitHelper.getLimit(
                selectedItem, defaultPaymentMethod,
                transactionLimitModel?.payload?.transactionLimits, selectedItem.currencyCode
            )
            // The method and its limit travel in a single intent, so both arrive together.
            eventDispatcher(CreditsPayIntent.SelectedPaymentMethod(selectedItem, limit))
        }
    }
}
