/*
 * Intents for loading payment methods, filtered by included method names.
 */
package tj.alif.paymentmethods.presentation.viewmodels

import android.content.Context

sealed interface PaymentMethodIntent {
    class LoadPaymentMethodData(val includedMethods: List<String>, val context: Context) : PaymentMethodIntent
}
