/*
 * Groups this package's destinations that take no navigation arguments, typed by Unit.
 */
package tj.alif.mobi.showqr.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

internal sealed interface ShowqrDirectionDestination : ShowqrTypedDestination<Unit>,
    DirectionDestinationSpec
