/*
 * An informational hint row shows an info icon and the given text on a tinted, rounded background
 * with a 16dp side margin. It has no click handler and no state; the text is shown as passed.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/** A hint row of the contact sheet: an info icon and the given text. */
@Composable
fun ContactInfo(text: String) {
    // The outer padding is the margin and the inner padding insets the content. Because clip comes
    // before background, the tint is rounded.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AlifTheme.colors.special450)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at 20dp and has no description, since the text beside it carries the
        // meaning.
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AlifTheme.colors.primary500
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The text is measured after the icon and spacer, so long hints wrap within the width that
        // remains.
        Text(text = text, color = AlifTheme.colors.basic500, style = AlifTheme.typography.body2)
    }
}
