/*
 * Sealed base for this package's destinations, typed by their argument type D.
 */
package tj.alif.mobi.showqr.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

internal sealed interface ShowqrTypedDestination<D> : DestinationSpec<D>
