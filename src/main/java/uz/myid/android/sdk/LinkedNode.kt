/*
 * Base for chained nodes that each optionally hold a parent and match characters to MaskStep
 * values.
 */
package uz.myid.android.sdk

abstract class LinkedNode(
    val parentOrNull: LinkedNode?
) {
    open val node: MaskStep? get() = null
    /**
     * Throws NullPointerException when parentOrNull is null.
     */
    open val parent: LinkedNode get() = parentOrNull!!

    abstract fun matchChar(char: Char): MaskStep?
    abstract override fun toString(): String
}
