/*
 * Combines a Unit-typed installment destination with the library's argument-free direction spec.
 */
package tj.alif.mobi.feature.uz.installment.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface InstallmentDirectionDestination : InstallmentTypedDestination<Unit>, DirectionDestinationSpec
