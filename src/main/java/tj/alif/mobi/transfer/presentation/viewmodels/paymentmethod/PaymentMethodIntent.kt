/*
 * User actions handled by the payment method view model's dispatcher: switching multi-card mode,
 * and adding or removing a card from the current selection.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.paymentmethod

import tj.alif.mobi.core.model.payment.PaymentMethodData

sealed interface PaymentMethodIntent {

    data class DeletePaymentMethod(val item: PaymentMethodData, val index: Int) : PaymentMethodIntent
    data class AddPaymentMethod(val item: PaymentMethodData, val index: Int) : PaymentMethodIntent
    /**
     * The dispatcher clears any existing selection whenever this intent arrives.
     */
    data class ChangeMultipleCard(val isChecked: Boolean) : PaymentMethodIntent
}
