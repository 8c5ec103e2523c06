/*
 * Applies a compiled mask to caret-aware text. Each input character is fed to the current linked
 * state, whose MaskStep says what to append to the text and the placeholder and whether the
 * character was consumed. Caret gravity then decides whether trailing steps are autocompleted and
 * whether steps recorded before the caret are unwound. The result carries the new text and caret,
 * the placeholder tail, a count and whether the end state is terminal.
 */
package uz.myid.android.sdk

open class MaskFormatter(
    format: String,
    customNotations: List<Notation>,
) {

    companion object {
        private val cache = HashMap<Pair<String, List<Notation>>, LinkedNode>()

        /**
         * A state is terminal if it is an EndState or a ValueState of DelegatingType. A literal
         * never is, and any other state defers to its parent.
         */
        private fun isTerminal(maskState: LinkedNode): Boolean {
            return when (maskState) {
                is EndState -> true
                is ValueState -> maskState.type is DelegatingType
                is LiteralMaskState -> false
                else -> isTerminal(maskState.getParent())
            }
        }
    }

    private val state: LinkedNode = MaskCompiler(customNotations).compile(format)

    open fun mask(text: CaretString): FormattedResult {
        var input = ""
        var placeholder = ""
        val iterator = createIterator(text)
        var caretPosition = text.caretPosition
        var maskState = state
        val states = AutocompletionStack()

        // isAlreadyValid tells whether the pending character lies before the caret; isNextValid
        // holds what the iterator's affectsCaret returned for it.
        var isNextValid = iterator.affectsCaret()
        var isAlreadyValid = iterator.index < iterator.caretString.caretPosition
        var currentInput = iterator.next()
        var currentPos = 0
        var maskStep: MaskStep?

        while (currentInput != null) {

            maskStep = maskState.matchChar(currentInput)

            if (maskStep != null) {
                // Steps for characters before the caret are pushed so that the unwinding loop
                // below can pop them.
                if (isAlreadyValid) {
                    states.pushStep(maskState.getNode())
                }

                maskState = maskStep.next
                input += maskStep.input ?: ""
                placeholder += maskStep.placeholder ?: ""

                if (maskStep.accepted) {
                    isNextValid = iterator.affectsCaret()
                    isAlreadyValid = iterator.index < iterator.caretString.caretPosition
                    currentInput = iterator.next()
                    currentPos++
                    // An accepted character is not counted down below
                    continue
                } else if (isNextValid && (maskStep.input != null)) {
                    // An unaccepted step inserts a mask character and keeps the same input for the
                    // next state. Typing "123" against two digits and then '-' gives "12-3", and
                    // the caret moves past the '-'.
                    caretPosition++
                }

            } else {
                // With no step the character is dropped, and if it lay before the caret, the caret
                // moves back one.
                if (isAlreadyValid) {
                    caretPosition--
                }
                isNextValid = iterator.affectsCaret()
                isAlreadyValid = iterator.index < iterator.caretString.caretPosition
                currentInput = iterator.next()
            }

            // currentPos rises by one for each accepted character and falls by one for each pass
            // that consumed nothing; it becomes inputSize.
            currentPos--
        }
        // Once isNextValid is true, this appends the state's own steps until getNode returns null,
        // moving the caret past each one that adds input.
        while (text.caretGravity.allowsAutocomplete()) {
            if (!isNextValid) {
                break
            }
            val autocompletionStep = maskState.getNode() ?: break
            maskState = autocompletionStep.next
            input += autocompletionStep.input ?: ""
            placeholder += autocompletionStep.placeholder ?: ""

            if (autocompletionStep.input != null) {
                caretPosition++
            }
        }

        val isCaretGravityBackwards = text.caretGravity.allowsAutoskip()

        // Drop characters that were only added by autocompletion at the caret
        while (isCaretGravityBackwards && !states.empty()) {
            val poppedStep: MaskStep = states.pop()

            // With the caret at the end, a popped step that matches the last character is removed
            // from the text and the caret. Otherwise each popped step that has input just moves
            // the caret back.
            if (input.length == caretPosition) {
                if (poppedStep.input != null && poppedStep.input == input.last()) {
                    input = input.dropLast(1)
                    caretPosition--
                }
                if (poppedStep.placeholder != null && poppedStep.placeholder == placeholder.last()) {
                    placeholder = placeholder.dropLast(1)
                }
            } else if (poppedStep.input != null) {
                caretPosition--
            }
        }

        return FormattedResult(
            toWrappedText = CaretString(input, caretPosition, text.caretGravity),
            tail = placeholder,
            inputSize = currentPos,
            isTerminated = isTerminal(maskState)
        )
    }

    open fun createIterator(text: CaretString): CaretRuleBase {
        return CaretRuleBase(text, 0)
    }
}
