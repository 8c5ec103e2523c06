/*
 * Draws a centered badge saying a card is blocked: a lock icon and a localized label, both in the
 * theme's error color, on a rounded pill filled with the theme background. The outer box fills the
 * parent and centers the pill in it, so the parent's size sets the area the badge is centered
 * within.
 */
package tj.alif.mobi.cards.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.cards.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun BlockedCardSection() {
    // The transparent background and full-size fill let the content underneath show around the
    // pill while still centering it in the parent's bounds.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        // A 20.dp icon plus 8.dp top and bottom padding makes the row at least 36.dp tall, so the
        // 28.dp radius gives fully rounded ends unless the text makes the row taller than 56.dp.
        Row(
            modifier = Modifier
                .background(
                    color = AlifTheme.colors.background,
                    shape = RoundedCornerShape(28.dp)
                )
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_lock_with_dot),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = AlifTheme.colors.error
            )

            // The 4.dp start padding is the only gap between icon and label, because the row uses
            // Arrangement.Start with no spacing.
            Text(
                text = stringResource(R.string.card_blocked),
                modifier = Modifier.padding(start = 4.dp),
                color = AlifTheme.colors.error,
                style = AlifTheme.typography.subtitle3
            )
        }
    }
}
