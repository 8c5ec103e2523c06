package tj.alif.mobi.uzatto.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * Marks argument-free destinations, typed with Unit, that also act as their own navigation
 * direction.
 */
interface AttoDirectionDestination: AttoTypedDestination<Unit>, DirectionDestinationSpec
