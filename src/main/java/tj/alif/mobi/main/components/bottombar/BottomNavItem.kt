/*
 * Draws one bottom bar cell as a clickable column with an icon above a single-line label. It is a
 * `RowScope` extension so it can take an equal share of the row's width. Icon and text colors come
 * from the caller, so the selected or unselected look is decided outside this function.
 */
package tj.alif.mobi.main.components.bottombar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * `icon` must be a drawable resource ID. The icon has a null content description, so it is treated
 * as decorative and the text label carries the meaning.
 */
@Composable
fun RowScope.BottomNavItem(
    icon: Int,
    iconColor: Color,
    text: String,
    textColor: Color,
    onClick: () -> Unit
) {
    // Modifier order matters here. The outer bottom padding lies outside the clip and the click
    // area, and the rounded clip bounds the ripple. The inner padding comes after `weight(1f)`, so
    // it adds space inside the clickable area and taps there still count.
    Column(
        modifier = Modifier
            .padding(bottom = 4.dp)
            .clip(shape = RoundedCornerShape(size = 8.dp))
            .clickable { onClick() }
            .weight(1f)
            .padding(top = 8.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = iconColor
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Long labels are cut to one line with an ellipsis, so every cell keeps the same height.
        Text(
            text = text,
            color = textColor,
            style = AlifTheme.typography.tiny2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
