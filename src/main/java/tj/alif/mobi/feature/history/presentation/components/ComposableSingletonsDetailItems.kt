/*
 * Holds one composable lambda that draws an autopayment badge: a clickable box around a padded row
 * with an icon, a small gap and a label, all styled from the app theme. Because the lambda is a
 * val in an object, one instance is created and shared wherever it is passed as content.
 */
package tj.alif.mobi.feature.history.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

object ComposableSingletonsDetailItems {

    // Autopayment badge: refresh icon followed by the autopayment label
    internal val lambda1: @Composable () -> Unit = {
        Box(
            modifier = Modifier.clickable() { },
            contentAlignment = Alignment.TopStart
        ) {
            // The 8dp side and 6dp top and bottom padding set the badge's space around its
            // content, and the row centres the icon and label vertically against each other.
            Row(
                modifier = Modifier.padding(start = 8.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Size is fixed at 14dp, whatever the drawable's own size.
                Image(
                    painter = painterResource(id = R.drawable.refresh_autopayment),
                    contentDescription = "",
                    modifier = Modifier.size(14.dp)
                )
                // The spacer has no content of its own, so its 5dp start padding alone makes the
                // gap between icon and label.
                Spacer(modifier = Modifier.padding(start = 5.dp))
                Text(
                    text = stringResource(R.string.autopayments_autopayment),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
}
