/*
 * Shows one penalty as a full-width row, with its date at the start and its amount at the end, and
 * a divider line below. Both values arrive as ready-made strings, so the caller does any
 * formatting.
 */
package tj.alif.mobi.installment.presentation.components.penalty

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
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f, true) makes the date fill all the width left after the amount is measured,
        // which pushes the amount to the end edge.
        Text(
            text = date,
            modifier =
                Modifier
                    .weight(1f, true),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
        Text(
            text = amount,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1
        )
    }
    Divider(
        color = AlifTheme.colors.special400,
    )
}
