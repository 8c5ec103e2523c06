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
