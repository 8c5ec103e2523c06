/*
 * Renders one tappable row holding a card's name, highlighted with primary400 and a check icon
 * when isSelected is true. The composable keeps no state of its own: the caller decides which item
 * is selected and hears taps through onSelectItem. Recomposing with a new isSelected swaps the
 * background and toggles the icon.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R

@Composable
fun PaymentTypeItem(
    cardData: CardData,
    isSelected: Boolean,
    onSelectItem: () -> Unit
) {
    val backgroundColor =
        if (isSelected)
            AlifTheme.colors.primary400
        else
            AlifTheme.colors.background

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AlifTheme.colors.background)
    ) {
        // Padding comes before clip, background and clickable, so the highlight and the touch
        // ripple form a rounded 12dp shape inset 8dp from each side. The outer Box paints the
        // plain background in that margin.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .clickable { onSelectItem() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(10.dp))
            // As the only weighted child, the text takes all the width left after the spacers and
            // icon, whatever the 0.7f value is. That leaves Center arrangement no spare room to
            // place. A null cardName shows as an empty string.
            Text(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .weight(0.7f),
                text = cardData.cardName ?: "",
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
            if (isSelected) {
                Image(
                    painter = painterResource(id = R.drawable.ic_check_circle),
                    contentDescription = "selectedIcon",
                    modifier = Modifier.size(20.dp)
                )
                // The trailing gap exists only alongside the icon, so in unselected rows the text
                // runs to the right edge.
                Spacer(Modifier.width(16.dp))
            }
        }
    }
}
