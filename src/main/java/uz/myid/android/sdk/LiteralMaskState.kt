/*
 * A mask state for one fixed character: that character is consumed, and any other character gets
 * the literal inserted without being consumed. next must be non-null when matchChar or getNode
 * run, or !! throws.
 */
package uz.myid.android.sdk

class LiteralMaskState(private val next: LinkedNode?, private val literal: Char) :
    LinkedNode(next) {

    /**
     * For example, with literal '-', input '-' gives an accepted step, while input '5' gives '-'
     * unaccepted, so '5' is retried on next.
     */
    override fun matchChar(c: Char): MaskStep {
        return if (literal == c) {
            MaskStep(next!!, c, true, placeholder = c)
        } else {
            MaskStep(next!!, literal, false, placeholder = literal)
        }
    }

    override fun toString() = "{$literal} -> ${next ?: "null"}"
    override fun getNode(): MaskStep {
        return MaskStep(next!!, literal, false, placeholder = literal)
    }
}
