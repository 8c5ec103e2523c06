/*
 * Draws one full-width line of text with a vertical gap above it, so callers can stack several
 * such blocks in a column with even spacing. Style, colour and alignment default to theme values
 * and centring.
 */
package tj.alif.mobi.offlinemode.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun OfflineModeText(
    spacerHeight: Dp = 16.dp,
    text: String,
    style: TextStyle = AlifTheme.typography.title1,
    color: Color = AlifTheme.colors.basic500,
    textAlign: TextAlign = TextAlign.Center
) {
    // The spacer comes before the text, so the gap sits above it; passing 0.dp removes the gap.
    Spacer(Modifier.height(spacerHeight))
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = color,
        textAlign = textAlign,
        style = style
    )
}
