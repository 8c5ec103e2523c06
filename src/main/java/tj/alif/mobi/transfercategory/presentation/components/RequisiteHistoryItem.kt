/*
 * Draws a fixed row with a clock icon, the localised "history" label and a right arrow. It carries
 * no data, only the click callback. The whole row, padding included, takes the tap.
 */
package tj.alif.mobi.transfercategory.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfercategory.R

/** The row under the requisite categories that opens their payment history. */
@Composable
fun RequisiteHistoryItem(onClick: () -> Unit) {
    // clickable is placed before padding, so the 12.dp vertical padding is part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icons have a null content description, so only the label is read aloud.
        Image(painter = painterResource(R.drawable.ic_history_clock), contentDescription = null)
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) makes the label fill the middle, which pushes the arrow image to the row's
        // right edge.
        Text(
            text = stringResource(R.string.history),
            modifier = Modifier.weight(1f),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title2
        )
        Image(painter = painterResource(R.drawable.ic_arrow_right_basic), contentDescription = null)
    }
}
