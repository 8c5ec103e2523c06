/*
 * Draws a full-width row with a card icon and the holder's name, with 16dp gaps above and below,
 * and calls onClick when tapped only if isEnable is true. The whole column is the tap target.
 * Because isEnable defaults to false, callers must pass true for taps to register.
 */
package tj.alif.mobi.core.ui.components.transfer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CardHolderItem(
    iconCard: Int,
    cardHolderName: String,
    isEnable: Boolean = false,
    onClick: () -> Unit
) {
    // A remembered interaction source paired with indication = null gives the click no ripple or
    // press highlight, and remember keeps the same source across recompositions.
    val source = remember { MutableInteractionSource() }
    // Only the bottom corners are rounded, at 16dp, so the top edge stays square.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
            .clickable(
                interactionSource = source,
                indication = null,
                enabled = isEnable,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Image(
                painter = painterResource(id = iconCard),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(28.dp)
            )

            Spacer(modifier = Modifier.width(10.dp))

            // weight(1f) gives the name the width left after the 28dp icon and the 10dp gap, so a
            // long name wraps within that space instead of pushing the row wider.
            Text(
                text = cardHolderName,
                modifier = Modifier.weight(1f),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1,
                textAlign = TextAlign.Start
            )

        }

        Spacer(modifier = Modifier.height(16.dp))
    }

}
