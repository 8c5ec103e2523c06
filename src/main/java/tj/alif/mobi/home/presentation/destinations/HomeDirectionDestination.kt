package tj.alif.mobi.home.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * Has no arguments.
 */
interface HomeDirectionDestination : HomeTypedDestination<Unit>, DirectionDestinationSpec
