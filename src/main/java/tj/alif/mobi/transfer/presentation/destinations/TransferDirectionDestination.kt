/*
 * Marks transfer destinations that take no navigation arguments, fixing their argument type to
 * Unit.
 */
package tj.alif.mobi.transfer.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

sealed interface TransferDirectionDestination : TransferTypedDestination<Unit>, DirectionDestinationSpec
