/*
 * Common supertype that ties each requisite destination to its navigation argument type T.
 */
package tj.alif.mobi.requisite.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface RequisiteTypedDestination<T : Any> : DestinationSpec<T>
