/*
 * Draws one tappable entry in a filter list of operation types, showing the type's localized title
 * and, when selected, a highlighted rounded background with a check icon. The caller owns the
 * selection state: it passes isSelected in, receives the tapped type through onItemSelect and
 * recomposes with the new flag.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.data.model.FilterOperationType

/**
 * Tapping reports this item's type even if it is already selected, so any toggle or single-choice
 * logic lives in the caller.
 */
@Composable
fun FilterOperationItem(
    type: FilterOperationType,
    isSelected : Boolean,
    onItemSelect : (FilterOperationType) -> Unit
){

    // Unselected rows match the outer box colour, so only a selected row shows a visible pill.
    val background = if (isSelected){
        AlifTheme.colors.primary400
    } else {
        AlifTheme.colors.background
    }

    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .background(AlifTheme.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {

        // Padding comes before clip and background, leaving an 8dp strip of box colour on each
        // side, and clipping before background and clickable rounds both the highlight and the
        // ripple.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(background)
                .clickable { onItemSelect(type) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Spacer(Modifier.width(10.dp))
            // As the only weighted child, the title takes all width left after the spacer and
            // icon, which pushes the check icon to the end.
            Text(
                text = stringResource(type.title),
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 12.dp)
                    .weight(0.7f),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3,
            )

            if (isSelected){
                Image(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = "selectedIcon",
                    modifier = Modifier
                        .size(20.dp)
                )
                // Gives the icon a right margin, so this spacer appears only on selected rows.
                Spacer(Modifier.width(16.dp))
            }

        }
    }

}
