/*
 * Sealed base that types destinations by their navigation argument type T.
 */
package tj.alif.mobi.praytime.ui.screen.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

sealed interface PraytimeTypedDestination<T> : DestinationSpec<T>
