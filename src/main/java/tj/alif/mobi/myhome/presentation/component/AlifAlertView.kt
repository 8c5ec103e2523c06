/*
 * Shows a full-width notice card: a string resource's text, with an optional leading info icon.
 * The card is inset from the screen edges, and the content has its own inner padding.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/** A notice on a tinted card: the message of messageResId, with an info icon before it when showIcon. */
@Composable
fun AlifAlertView(@StringRes messageResId: Int, showIcon: Boolean = true) {
    // The padding calls on each side of background split the spacing. The 16dp/8dp padding is
    // outside the tinted card, and the 12dp padding is inside it, around the icon and the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(AlifTheme.colors.surface400, RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With showIcon false, both the icon and its 8dp spacer are dropped, so the text starts
        // 12dp inside the card edge.
        if (showIcon) {
            // The icon is decorative, so it has no content description, and it is 20dp with the
            // primary500 tint.
            Icon(Icons.Outlined.Info, contentDescription = null, modifier = Modifier.size(20.dp), tint = AlifTheme.colors.primary500)
            Spacer(modifier = Modifier.width(8.dp))
        }
        // messageResId must name an existing string resource; stringResource resolves it on each
        // composition.
        Text(text = stringResource(messageResId), color = AlifTheme.colors.basic500, style = AlifTheme.typography.body3)
    }
}
