/*
 * Shows a bottom-sheet list of regions from which the user picks one. The current selection is
 * read from each item's isSelected flag, and taps are reported as an Int, so the caller must
 * supply a new list for the highlight to move.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.cashback.ItemsModel
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.tj.cashbacks.R

/**
 * Stateless: it keeps no selection of its own and redraws only when given a new listOfRegions.
 */
@Composable
fun SelectRegionModal(
    listOfRegions: List<ItemsModel>,
    clickListener: (Int) -> Unit
) {
    Column(
        modifier = Modifier.background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Draws the drag handle at the top of the sheet, above the title.
        UiUtils.BottomSheetTopCenterLine()
        Text(
            text = stringResource(id = R.string.cashback_choose_region),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )

        // Only rows scrolled into view are composed, so a long region list stays light.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp)
        ) {
            // Each ItemsModel in listOfRegions yields exactly one row, in list order.
            items(listOfRegions) {
                // Unselected rows use the sheet's own background colour, so only the selected row
                // appears tinted.
                val color =
                    if (it.isSelected) AlifTheme.colors.primary400 else AlifTheme.colors.background

                // The clip comes before background and clickable so that both the tint and the
                // touch ripple follow the 12dp rounded corners; the end padding comes after
                // clickable, so that strip is still tappable.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .fillMaxWidth()
                        .background(color)
                        .clickable {
                            // Passes filterValue converted with toInt rather than the item, so the
                            // listener gets only that number.
                            clickListener(it.filterValue.toInt())
                        }
                        .padding(end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = it.name,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )

                    // The weighted spacer takes up all leftover width, pushing the check icon to
                    // the end edge.
                    Spacer(modifier = Modifier.weight(1f))

                    // The icon has a null contentDescription, so screen readers skip it.
                    if (it.isSelected) {
                        Image(
                            painterResource(R.drawable.ic_check_circle),
                            modifier = Modifier.size(24.dp),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}
