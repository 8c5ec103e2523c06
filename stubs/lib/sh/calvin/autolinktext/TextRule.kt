// Stand-in for sh.calvin.autolinktext's TextRule, TextMatcher and TextMatchResult (served by no registry
// here): which parts of a text become links, how they look and what a tap on them does.
package sh.calvin.autolinktext

import androidx.compose.ui.text.SpanStyle

data class TextMatchResult(val start: Int, val end: Int, val matchedText: String)

sealed class TextMatcher {
    abstract fun apply(text: String): List<TextMatchResult>

    class RegexMatcher(val regex: Regex) : TextMatcher() {
        override fun apply(text: String): List<TextMatchResult> =
            regex.findAll(text).map { TextMatchResult(it.range.first, it.range.last + 1, it.value) }.toList()
    }

    class FunctionMatcher(val function: (String) -> List<TextMatchResult>) : TextMatcher() {
        override fun apply(text: String): List<TextMatchResult> = function(text)
    }
}

data class TextRule(
    val matcher: TextMatcher,
    val style: SpanStyle? = null,
    val onClick: ((TextMatchResult) -> Unit)? = null
)
