/*
 * Marker for typed installment destinations; being sealed, implementations must share this module
 * and package.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

sealed interface InstallmentTypedDestination<T> : DestinationSpec<T>
