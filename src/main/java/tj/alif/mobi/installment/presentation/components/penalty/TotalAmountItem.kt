/*
 * Shows a rounded info row with an icon and a text line that puts a localized label before the
 * caller's total amount.
 */
package tj.alif.mobi.installment.presentation.components.penalty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The amount is inserted exactly as given, so any formatting or currency sign must already be in
 * the string.
 */
@Composable
fun TotalAmountItem(totalAmount: String) {
    // Clip comes before background so the fill gets the 16dp rounded corners, and padding comes
    // last so it insets the content inside the filled area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.note)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription makes accessibility services skip the icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AlifTheme.colors.notification,
        )

        Spacer(modifier = Modifier.size(12.dp))

        // Weight 1f gives the text the width left after the 24dp icon and 12dp spacer, so a long
        // label wraps instead of overflowing the row.
        Text(
            text = "${stringResource(id = R.string.nasia_sum_of_penalties)}: $totalAmount",
            modifier = Modifier.weight(1f),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1,
        )
    }
}
