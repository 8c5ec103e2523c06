/*
 * Sealed root that keeps search destinations within this module and package.
 */
package tj.alif.mobi.search.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

sealed interface SearchTypedDestination<T>: DestinationSpec<T>
