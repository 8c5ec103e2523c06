/*
 * Draws one full-width tappable row with an icon and a title, both tinted the same theme colour.
 * It keeps no state: the caller supplies a drawable resource id, the text and the callback.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FileSelectItem(
    title: String,
    icon: Int,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded area is also part of the touch target.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon has no content description, so screen readers rely on the title text;
        // painterResource needs a valid drawable resource id.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = AlifTheme.colors.basic500
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = title,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )
    }
}
