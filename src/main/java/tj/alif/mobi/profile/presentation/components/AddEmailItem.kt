/*
 * Draws a full-width rounded row with a mail icon and the add-email label, and passes every tap to
 * the caller's itemClicked lambda. It keeps no state, so the caller decides what a tap does.
 */
package tj.alif.mobi.profile.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun AddEmailItem(
    itemClicked: () -> Unit
) {
    // Modifier order shapes the result. The outer 24/16 dp padding comes before the clip, so that
    // margin is neither colored nor tappable. The clip comes before background and clickable, so
    // both the fill and the press ripple follow the 16 dp corners. The final 14 dp padding lies
    // inside the tappable area.
    Row(
        modifier = Modifier
            .padding(vertical = 24.dp, horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(color = AlifTheme.colors.special450)
            .clickable(onClick = itemClicked)
            .padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The icon has no content description, so accessibility services announce only the label
        // beside it.
        Icon(
            painter = painterResource(R.drawable.ic_mail),
            contentDescription = null,
            tint = AlifTheme.colors.primary500
        )
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(R.string.profile_add_mail),
            style = AlifTheme.typography.subtitle2,
            color = AlifTheme.colors.primary500
        )
    }
}
