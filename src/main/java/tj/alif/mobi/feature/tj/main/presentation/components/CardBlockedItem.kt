/*
 * Shows a blocked-card notice as one row: a 16dp lock icon tinted with the theme's error colour, a
 * 4dp gap, then the reason text in the same colour. The icon, gap and text sit left to right and
 * are centred vertically.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CardBlockedItem(reason: String) {
    Row(modifier = Modifier.padding(horizontal = 2.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // The null content description means accessibility services get no label for the icon, so
        // only the reason text describes the row.
        Icon(
            painterResource(R.drawable.ic_lock_with_dot),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AlifTheme.colors.error
        )

        // Adding 1.dp and 3.dp gives a 4dp square spacer, which sets the horizontal gap between
        // the icon and the text.
        Spacer(
            Modifier.size(1.dp.plus(3.dp))
        )

        // The text fills the rest of the row and is held to one line, so a long reason is cut off
        // with an ellipsis instead of wrapping.
        Text(
            reason,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.error,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AlifTheme.typography.body3
        )
    }
}
