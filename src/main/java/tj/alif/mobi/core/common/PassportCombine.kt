/*
 * Groups three values of any types into one serializable object.
 */
package tj.alif.mobi.core.common

import java.io.Serializable

data class PassportCombine<A, B, C>(val first: A, val second: B, val third: C) :
    Serializable
