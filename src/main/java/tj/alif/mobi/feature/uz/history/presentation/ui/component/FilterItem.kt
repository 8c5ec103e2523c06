/*
 * Draws one rounded chip for a history filter, whose look and taps depend on the filter's
 * isSelected and expandable flags. A selected chip inverts its colors and shows a clear icon that
 * calls onClear. An unselected expandable chip shows a drop-down icon that calls onSelect. Tapping
 * the label calls onSelect unless the chip is non-expandable and already selected.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.data.model.FilterDto

@Composable
internal fun FilterItem(
    filter: FilterDto,
    onSelect: () -> Unit,
    onClear: () -> Unit
) {
    // Selection swaps the two palette roles: basic500 moves from the text to the background, and a
    // surface color takes the text.
    val backgroundColor = if (filter.isSelected) {
        AlifTheme.colors.basic500
    } else {
        AlifTheme.colors.surface400
    }
    val textColor = if (filter.isSelected) {
        AlifTheme.colors.surface500
    } else {
        AlifTheme.colors.basic500
    }
    // Remembered so the same source is kept across recompositions; the label passes it with a null
    // indication, so its taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .background(backgroundColor, RoundedCornerShape(20.dp)),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This spacer and the closing one, together with spacedBy(10.dp), pad the chip's inner
        // edges.
        Spacer(Modifier.width(4.dp))
        if (filter.isSelected) {
            Image(
                painterResource(R.drawable.ic_clear_search),
                contentDescription = "closeIcon",
                modifier = Modifier.size(16.dp).clickable(
                    onClick = onClear
                ),
                colorFilter = ColorFilter.tint(AlifTheme.colors.background)
            )
        }
        Text(
            text = filter.cardName.ifEmpty { stringResource(filter.titleRes) },
            color = textColor,
            style = AlifTheme.typography.body2,
            modifier = Modifier
                .wrapContentWidth()
                .padding(vertical = 8.dp)
                .clickable(interactionSource, null, onClick = {
                    if (filter.expandable) onSelect() else {
                        if (!filter.isSelected) {
                            onSelect()
                        }
                    }
                })
        )
        // The drop-down appears only on unselected expandable chips, because selection replaces it
        // with the clear icon.
        if (filter.expandable && !filter.isSelected) {
            Surface(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .clickable { onSelect() },
                color = backgroundColor
            ) {
                Icon(
                    painterResource(R.drawable.ic_drop_down),
                    contentDescription = null
                )
            }
        }
        Spacer(Modifier.width(4.dp))
    }
}
