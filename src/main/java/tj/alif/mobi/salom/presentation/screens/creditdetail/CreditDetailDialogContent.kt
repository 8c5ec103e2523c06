/*
 * Builds a dialog body with a centered title, then a message, then a confirm label that reports
 * taps through onBtnClicked. The message is either plain text or tappable annotated text, chosen
 * by whether annotatedString is null. In the annotated case, tapping opens the URI annotated at
 * the tapped character through the platform URI handler.
 */
package tj.alif.mobi.salom.presentation.screens.creditdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun CreditDetailDialogContent(
    title: String,
    annotatedString: AnnotatedString?,
    textAlign: TextAlign,
    text: String,
    onBtnClicked: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 25.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 8.dp),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle2
        )
        // A null annotatedString shows `text` with body2 styling; otherwise `text` is ignored and
        // only the annotated string is shown.
        if (annotatedString == null) {
            Text(
                text = text,
                color = AlifTheme.colors.basic500,
                textAlign = textAlign,
                style = AlifTheme.typography.body2
            )
        } else {
            // Read during composition because the onClick lambda runs outside composition, where
            // CompositionLocals cannot be read.
            val uriHandler: UriHandler = LocalUriHandler.current
            // Its style is TextStyle.Default plus the alignment, so it lacks the basic500 color
            // and body2 typography the plain branch uses.
            ClickableText(
                text = annotatedString,
                style = TextStyle.Default.copy(textAlign = textAlign),
                onClick = { offset ->
                    // Opens the link annotated at the tapped position
                    annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.item
                        ?.let {
                        // Only the first annotation of any tag covering the offset is opened; taps
                        // outside annotated ranges do nothing.
                        uriHandler.openUri(it)
                    }
                }
            )
        }
        Spacer(
            modifier = Modifier.height(32.dp)
        )
        // The label itself is clickable; the dialog does not close on its own, so onBtnClicked
        // must do that.
        Text(
            text = "Понятно",
            modifier = Modifier.clickable(onClick = {
                onBtnClicked.invoke()
            }),
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.subtitle2
        )
    }
}
