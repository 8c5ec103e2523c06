/*
 * A mask node for one fixed character that always steps to the next node, flagging whether the
 * input matched it.
 */
package uz.myid.android.sdk

class CharBranch(private val next: LinkedNode, val character: Char) : LinkedNode(next) {
    override fun getNode(): MaskStep {
        return MaskStep(next!!, character, false, null)
    }

    override fun matchChar(char: Char): MaskStep {
        // Both branches carry the same char, since on a match char equals character; only the
        // match flag differs.
        return if (character == char) MaskStep(
            next!!, char, true, null
        ) else MaskStep(next!!, character, false, null)
    }

    override fun toString(): String {
        return ""+ character.toString() + " -> " + (next?.toString() ?: "null")
    }
}
