/*
 * Draws one tappable contact row: a 48dp circular badge holding the text from getInitialName on
 * the left, then the full name above the phone number. The whole row is one click target, and
 * tapping it hands the same name and phone number back to the caller.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.extensions.getInitialName
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ContactItem(name: String, phoneNumber: String, onClick: ((name: String, phoneNumber: String) -> Unit)) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable { onClick(name, phoneNumber) }
        .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // A 24dp corner radius on a 48dp square rounds the badge into a full circle.
        Box(modifier = Modifier
            .background(AlifTheme.colors.icon, RoundedCornerShape(24.dp))
            .height(48.dp)
            .width(48.dp), contentAlignment = Alignment.Center) {
            Text(text = name.getInitialName(),
                color = AlifTheme.colors.former,
                style = AlifTheme.typography.subtitle1)
        }
        Spacer(modifier = Modifier.size(12.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Long names are cut to one line with an ellipsis, while the phone number below has no
            // line limit and may wrap.
            Text(text = name, color = AlifTheme.colors.basic500, overflow = TextOverflow.Ellipsis,
                maxLines = 1, style = AlifTheme.typography.title2)
            Spacer(modifier = Modifier.size(4.dp))
            Text(text = phoneNumber, color = AlifTheme.colors.basic200, style = AlifTheme.typography.body2)
        }
    }
}
