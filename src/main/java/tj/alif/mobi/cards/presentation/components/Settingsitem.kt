/*
 * Draws one tappable settings row with fixed spacers and an icon on the left, then a title, an
 * optional grey second title, an optional right arrow and a closing spacer. The title and second
 * title share the width left after the fixed-size items in a 1 to 0.4 ratio. The whole row,
 * including its vertical padding, runs the given click callback.
 */
package tj.alif.mobi.cards.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.cards.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * secondTitle is shown only when isSecondTitle is true, so passing text alone hides it; color
 * tints the leading icon, while the arrow is always tinted basic300.
 */
@Composable
fun SettingsItem(
    @DrawableRes icon: Int,
    title: String,
    secondTitle: String = "",
    isShowRow: Boolean = false,
    isSecondTitle: Boolean = false,
    bgColor: Color,
    textColor: Color,
    color: Color = AlifTheme.colors.primary500,
    onClick: () -> Unit = {},
) {
    // Tracks whether the second title is cut off; written on layout but not read here
    var hasVisualOverflow by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .background(bgColor)
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // Padding goes outside the 22dp size, so the icon takes 24dp of width while drawing at
        // 22dp.
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .padding(1.dp)
                .size(22.dp),
            tint = color
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1f lets the title take all the space left over, which keeps the arrow pinned to
        // the end even without a second title.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = textColor,
            textAlign = TextAlign.Start,
            style = AlifTheme.typography.subtitle3
        )
        Spacer(modifier = Modifier.width(12.dp))
        if (isSecondTitle) {
            // Shares leftover width 1:0.4 with the title, so with 280dp free it gets 80dp and the
            // title 200dp; longer text is cut to one ellipsized line.
            Text(
                text = secondTitle,
                modifier = Modifier.weight(0.4f),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                onTextLayout = { result ->
                    hasVisualOverflow = result.hasVisualOverflow
                },
                style = AlifTheme.typography.body3
            )
            Spacer(modifier = Modifier.width(2.dp))
        }
        if (isShowRow) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_right_basic),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp),
                colorFilter = ColorFilter.tint(color = AlifTheme.colors.basic300)
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
    }

}
