/*
 * Renders one collapsible FAQ entry: a tappable header with the question and a chevron, then the
 * answer while expanded, then a divider. One remembered boolean drives it all. Tapping the header
 * or the icon flips it, which animates the chevron and switches the text and background colors.
 * The colors live in their own remembered state and are rewritten from that boolean on every
 * composition.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.components.LinkedTextField
import tj.alif.mobi.core.model.config.FaqPayload
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FaqItem(faq: FaqPayload) {
    // Starts false, so every item first shows collapsed; remember keeps the value across
    // recompositions but not after the item leaves composition.
    val (expendState, setExpendState) = remember { mutableStateOf(false) }
    // Animates the chevron between 0 and 180 degrees, so it points down when collapsed and up when
    // expanded; the empty trailing lambda is the finish listener and does nothing.
    val rotationState by animateFloatAsState(
        if (expendState) 180f else 0f
    ) { }
    // Black is only the initial value; the setters below replace it with theme colors during the
    // first composition.
    val (textColor, setTextColor) = remember { mutableStateOf(Color.Black) }
    val (backgroundColor, setBackgroundColor) = remember { mutableStateOf(Color.Black) }
    // Colors are set to the pair matching expendState on every composition, and the expendState
    // branch below writes the same pair. Each write happens mid-composition, so the values applied
    // above come from the previous pass.
    setTextColor(if (expendState) AlifTheme.colors.primary500 else AlifTheme.colors.basic500)
    setBackgroundColor(if (expendState) AlifTheme.colors.surface400 else AlifTheme.colors.surface500)
    Column(
        Modifier, Arrangement.Top, Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    onClick = {
                        setExpendState(!expendState)
                    }
                )
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 40dp row splits its width 7 to 1 by weight, so the question gets seven eighths
            // and the chevron one eighth.
            Row(
                modifier = Modifier.height(40.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = faq.question?.trimEnd().orEmpty(),
                    modifier = Modifier
                        .weight(7f)
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    color = textColor,
                    style = AlifTheme.typography.subtitle3
                )
                // Performs the same toggle as the header click, so tapping the chevron also
                // expands or collapses the item.
                IconButton(
                    onClick = { setExpendState(!expendState) },
                    modifier = Modifier
                        .size(16.dp)
                        .weight(1f)
                        .rotate(rotationState)
                ) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        tint = textColor
                    )
                }
            }

            // The answer is composed only while expanded, and a null answer shows as empty text.
            if (expendState) {
                setBackgroundColor(AlifTheme.colors.surface400)
                setTextColor(AlifTheme.colors.primary500)
                LinkedTextField(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp),
                    faq.answer.orEmpty(),
                    textStyle = R.style.Body3
                )
            } else {
                setBackgroundColor(AlifTheme.colors.surface500)
                setTextColor(
                    AlifTheme.colors.basic500
                )
            }
        }
        // Sits outside the colored column, so the divider keeps special400 in both states and is
        // not tinted by the background.
        androidx.compose.material.Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.special400,
        )
    }
}
