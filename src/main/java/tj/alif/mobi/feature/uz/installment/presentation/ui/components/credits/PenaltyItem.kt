/*
 * Shows one penalty entry with the date on the left and the amount on the right, then a divider
 * line beneath it.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun PenaltyItem(date: String, amount: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = date,
            style = AlifTheme.typography.body2,
            color = AlifTheme.colors.basic500,
            modifier = Modifier.weight(1f),
        )
        Text(
            text = amount,
            style = AlifTheme.typography.body1,
            color = AlifTheme.colors.basic500
        )

    }
    // The divider is a sibling of the Row, not inside it, so the caller's layout decides where it
    // lands relative to the row.
    Divider(
        color = AlifTheme.colors.special400,
    )
}
