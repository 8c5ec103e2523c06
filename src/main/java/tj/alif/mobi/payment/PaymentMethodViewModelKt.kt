@file:JvmName("PaymentMethodViewModelKt")

package tj.alif.mobi.payment

/**
 * Only one listener is held; assigning replaces the previous one.
 */
var cashBackMaxLimit: ((Double?) -> Unit)? = null

/**
 * Null means not yet loaded.
 */
var salomMinLimit: Double? = null

/**
 * Registers the one listener for the monthly cashback limit (see [cashBackMaxLimit]).
 */
@JvmName("listenCashBackMaxLimit")
fun setCashBackMaxLimit(listener: (Double?) -> Unit) {
    cashBackMaxLimit = listener
}
