/*
 * Groups all transfer destinations under one sealed type, parameterised by their navigation
 * argument type.
 */
package tj.alif.mobi.transfer.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

sealed interface TransferTypedDestination<T> : DestinationSpec<T>
