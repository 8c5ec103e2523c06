/*
 * Binds the module's destinations to DestinationSpec with argument type T and declares no members
 * of its own.
 */
package tj.alif.mobi.myhome.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface MyhomeTypedDestination<T> : DestinationSpec<T> {


}
