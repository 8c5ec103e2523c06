// Stand-in for sh.calvin.autolinktext's AutoLinkText (served by no registry here): a Text whose parts
// matched by the rules are styled and, where a rule has onClick, clickable links.
package sh.calvin.autolinktext

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun AutoLinkText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    rules: List<TextRule>,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1
) {
    val annotated = remember(text, rules) {
        buildAnnotatedString {
            append(text)
            val taken = BooleanArray(text.length)
            for (rule in rules) {
                for (match in rule.matcher.apply(text)) {
                    // A part already matched by an earlier rule stays with that rule.
                    if (match.start < 0 || match.end > text.length || (match.start until match.end).any { taken[it] }) continue
                    for (i in match.start until match.end) taken[i] = true
                    val onClick = rule.onClick
                    if (onClick != null) {
                        addLink(
                            LinkAnnotation.Clickable(
                                tag = match.matchedText,
                                styles = rule.style?.let { TextLinkStyles(style = it) },
                                linkInteractionListener = { onClick(match) }
                            ),
                            match.start, match.end
                        )
                    } else if (rule.style != null) {
                        addStyle(rule.style, match.start, match.end)
                    }
                }
            }
        }
    }
    BasicText(
        text = annotated,
        modifier = modifier,
        style = style,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines
    )
}
