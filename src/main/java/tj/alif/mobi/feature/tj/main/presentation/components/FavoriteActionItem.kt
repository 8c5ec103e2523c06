/*
 * Draws a tappable card, 128 by 126 dp, with a star icon above a title; the caller supplies the
 * title and the click handler, both empty by default.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.R

@Composable
fun FavoriteActionItem(
    title: String = "",
    onClick: () -> Unit = {}
) {
    // Passing onClick makes the whole card the touch target; surface500 is set both as a
    // background with 16 dp corners and as the card's container colour.
    Card(
        onClick = onClick,
        modifier = Modifier
            .width(128.dp)
            .height(126.dp)
            .background(
                color = AlifTheme.colors.surface500,
                shape = RoundedCornerShape(16.dp)
            ),
        colors = CardDefaults.cardColors(
            containerColor = AlifTheme.colors.surface500
        )
    ) {
        // SpaceBetween inside the 16 dp padding puts the star at the top and the title at the
        // bottom of the card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Color.Unspecified skips tinting, so the star keeps its drawable's own colours.
            Icon(
                painter = painterResource(R.drawable.ic_medium_favorite_star),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // TextAlign.Center centres lines only within the text's own width, which shows once
            // the title wraps; the text block itself sits at the start edge.
            Text(
                text = title,
                modifier = Modifier,
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body3
            )
        }
    }
}
