/*
 * Sealed group of this package's destinations that take no arguments; each destination object here
 * implements it.
 */
package tj.alif.mobi.praytime.ui.screen.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

sealed interface PraytimeDirectionDestination : DirectionDestinationSpec,
    PraytimeTypedDestination<Unit>
