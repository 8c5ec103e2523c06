/*
 * Combines the module's typed destination with DirectionDestinationSpec, for destinations that
 * take no navigation arguments.
 */
package tj.alif.mobi.myhome.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface MyhomeDirectionDestination : MyhomeTypedDestination<Unit>, DirectionDestinationSpec
