/*
 * Requisite destinations without arguments: typed on Unit and usable directly as a Direction.
 */
package tj.alif.mobi.requisite.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface RequisiteDirectionDestination: RequisiteTypedDestination<Unit>, DirectionDestinationSpec
