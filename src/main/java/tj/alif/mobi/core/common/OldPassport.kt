/*
 * An immutable, serializable holder for five values of independent types, with equality based on
 * those values. The componentN operators allow destructuring such as val (a, b, c, d, e) = x.
 * equals compares the five fields pairwise. hashCode folds them with a multiplier of 31, counting
 * null as 0, so equal instances hash equally.
 */
package tj.alif.mobi.core.common

import java.io.Serializable

/**
 * Serialisation succeeds at runtime only if all five held values are themselves serialisable.
 */
class OldPassport<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
) : Serializable {
    operator fun component1(): A = first
    operator fun component2(): B = second
    operator fun component3(): C = third
    operator fun component4(): D = fourth
    operator fun component5(): E = fifth


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OldPassport<*, *, *, *, *>) return false

        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        if (fifth != other.fifth) return false

        return true
    }

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        result = 31 * result + (fifth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OldPassport(first=$first, second=$second, third=$third, fourth=$fourth, fifth=$fifth)"
    }
}
