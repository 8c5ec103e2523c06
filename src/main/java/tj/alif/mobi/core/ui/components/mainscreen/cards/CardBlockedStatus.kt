/*
 * Shows a message as a rounded pill: a lock icon and one line of text, both in the theme's error
 * color on a surface500 background.
 */
package tj.alif.mobi.core.ui.components.mainscreen.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
fun CardBlockedStatus(reason: String) {
    // The background comes before the padding, so the circular fill also covers the 10dp
    // horizontal and 8dp vertical insets; reversing the order would shrink the fill to the
    // content.
    Row(
        modifier = Modifier
            .background(
                AlifTheme.colors.surface500,
                shape = CircleShape
            )
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative and
        // read only the text.
        Icon(
            painter = painterResource(R.drawable.ic_lock_with_dot),
            tint = AlifTheme.colors.error,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Takes all the width left after the icon and the 4dp spacer, and is clipped to one line
        // with an ellipsis.
        Text(
            text = reason,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.error,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1, style = AlifTheme.typography.body3,
        )
    }
}
