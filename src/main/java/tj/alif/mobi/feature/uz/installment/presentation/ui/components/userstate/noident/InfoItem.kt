/*
 * Draws one numbered instruction row. A rounded badge holds the step label, followed by an 8 dp
 * gap and then the step text, all centered vertically. The modifier parameter applies only to the
 * outer row.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.noident

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun InfoItem(
    modifier: Modifier = Modifier,
    step: String,
    text: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 24 dp square keeps every badge the same size whatever its label, so the step
        // texts line up across rows.
        Box(
            modifier = Modifier
                .background(AlifTheme.colors.primary400, RoundedCornerShape(8.dp))
                .size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = step,
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body1
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        // The step text is measured against the row width left after the badge and the gap.
        Text(
            text = text,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
    }
}
