/*
 * Marks payment destinations that take no arguments: they are typed with Unit and can be used
 * directly as a Direction.
 */
package tj.alif.mobi.uz.payment.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

internal interface PaymentDirectionDestination : PaymentTypedDestination<Unit>, DirectionDestinationSpec
