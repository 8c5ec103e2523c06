/*
 * Draws one tappable row for a Region: a fixed icon slot that shows a check mark only when the
 * region's body equals selectedItemStatus, then the body as text. The row keeps no selection
 * state, so the caller must pass a new selectedItemStatus for the mark to move.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun RegionsItem(
    regions: Region,
    selectedItemStatus: String,
    onItemSelected: (Region) -> Unit
) {
    // Padding comes before clickable, so the outer 8dp margin is not tappable; a tap inside it
    // passes this row's region to onItemSelected.
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(8.dp)
            .clickable(
                enabled = true,
                onClick = {
                    onItemSelected(regions)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 24dp slot keeps its size when empty, so text in unselected rows lines up with the
        // selected one.
        Box(
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 0.dp)) {
            // Selection is plain equality on body, so every row sharing that body shows the mark.
            if (regions.body == selectedItemStatus) {
                Icon(
                    painter = painterResource(id = R.drawable.check_mark), "icon",
                    modifier = Modifier.size(24.dp),
                    tint = AlifTheme.colors.primary500
                )
            }
        }
        Text(
            regions.body.toString(),
            Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )
    }
}
