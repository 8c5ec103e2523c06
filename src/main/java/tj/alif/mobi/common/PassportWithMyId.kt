/*
 * Holds two values of any types together as one Serializable data class.
 */
package tj.alif.mobi.common

import java.io.Serializable

data class PassportWithMyId<A, B>(val firstItem: A, val secondItem: B) : Serializable
