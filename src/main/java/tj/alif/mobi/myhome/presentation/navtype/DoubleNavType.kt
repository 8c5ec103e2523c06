/*
 * Exposes a shared doubleNavType instance created with the library's default serializable
 * serializer.
 */
package tj.alif.mobi.myhome.presentation.navtype

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer

val doubleNavType = DoubleNavType(serializer = DefaultSerializableNavTypeSerializer())
