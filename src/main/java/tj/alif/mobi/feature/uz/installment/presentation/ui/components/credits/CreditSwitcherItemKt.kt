/*
 * Draws one tab of a switcher as a full-width row with a centred title. The tab's text colour,
 * background colour and corner rounding all follow the single state flag. A true state gives
 * basic500 text on the background colour with 16dp corners. A false state gives basic300 text on
 * backgroundHome with square corners. The item keeps no state and has no click handler, so the
 * caller supplies state and handles taps.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CreditSwitcherItem(
    state: Boolean,
    title: String,
) {

    val textTabColor = if (state) AlifTheme.colors.basic500 else AlifTheme.colors.basic300
    val backgroundTabColor = if (state) AlifTheme.colors.background else AlifTheme.colors.backgroundHome
    // Clip comes before background in the modifier chain, so the fill is cut to this shape. With
    // 0dp, an unselected tab paints as a plain rectangle.
    val shapeTab = RoundedCornerShape(if (state) 16.dp else 0.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shapeTab)
            .background(backgroundTabColor),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .wrapContentSize(),
            text = title,
            color = textTabColor,
            textAlign = TextAlign.Center,
        )
    }
}
