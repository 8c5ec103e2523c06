/*
 * Renders one tappable rounded chip that shows a text value and hands that same value back to the
 * caller when tapped.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FrequentItem(value: String, onSelect: (String) -> Unit) {
    val shape = RoundedCornerShape(20.dp)
    // Clip comes before background, so the fill takes the 20dp rounded shape, and before
    // clickable, so the touch ripple stays inside the rounded corners.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clip(shape = shape)
            .background(color = AlifTheme.colors.surface500)
            .clickable {
                // The displayed string itself is passed back, so one handler can serve many chips.
                onSelect(value)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Padding sits on the Text inside the Box, so the chip is the text plus 12dp on each side
        // and 8dp above and below.
        Text(
            text = value,
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    end = 12.dp,
                    bottom = 8.dp,
                    top = 8.dp,
                ),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1
        )
    }
}
