/*
 * Module-internal destination spec typed by navigation argument T, adding no members of its own.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

internal interface PaymentTypedDestination<T> : DestinationSpec<T>
