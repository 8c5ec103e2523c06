/*
 * Draws a 128 by 126 dp tappable card with the autopayment icon at the top and the caller's title
 * at the bottom. The title defaults to empty text and the tap handler to a no-op, so a bare call
 * renders an inert card.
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
fun AutopaymentActionItem(
    title: String = "",
    onClick: () -> Unit = {}
) {
    // The modifier background paints a 16 dp rounded fill behind the card, while containerColor
    // gives the card's own shape the same color.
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
        // Filling the card with SpaceBetween pushes the icon to the top and the text to the
        // bottom, inside 16 dp padding that leaves a 96 by 94 dp content area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.ic_medium_autopayment),
                contentDescription = null,
                tint = Color.Unspecified
            )

            // Center alignment applies only within the text's own width, so a one-line title sits
            // left because the column aligns to Start.
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3,
                textAlign = TextAlign.Center
            )
        }
    }
}
