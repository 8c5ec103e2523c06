/*
 * Shows a rounded, note-coloured banner with an info icon and one line of text made of a localized
 * label, a colon and the caller's totalAmount. The amount is inserted as given, with no
 * formatting, so the caller must pass it ready to display, e.g. "120 000" gives "<label>: 120
 * 000".
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun TotalAmountItem(totalAmount: String) {
    // The clip comes before the background so the fill takes the 16dp rounded corners. The padding
    // comes after it so the 12dp inset stays inside the coloured area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.note)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // With a null contentDescription, screen readers skip the icon as decoration.
        Icon(
            painter = painterResource(R.drawable.ic_info_last),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AlifTheme.colors.notification
        )
        // In a Row, only the 12dp width of this square spacer matters: it is the gap between icon
        // and text.
        Spacer(modifier = Modifier.size(12.dp))
        // weight(1f) gives the text all width left after the icon and gap, so long text wraps
        // inside the banner instead of pushing past its edge.
        Text(
            modifier = Modifier.weight(1f),
            text = "${stringResource(R.string.nasia_sum_of_penalties)}: $totalAmount",
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1
        )
    }
}
