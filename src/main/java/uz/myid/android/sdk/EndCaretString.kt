/*
 * Treats the caret as at the end while the inherited caretPosition is not past the CaretString's.
 */
package uz.myid.android.sdk

class EndCaretString(caretString: CaretString) : CaretRuleBase(caretString) {
    override fun isCaretAtEnd(): Boolean {
        return caretPosition <= this.caretString.caretPosition
    }
}
