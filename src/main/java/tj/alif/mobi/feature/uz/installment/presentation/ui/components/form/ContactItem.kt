/*
 * Draws a rounded, tappable contact card with an edit icon above three centered lines: owner name,
 * phone number and note. The whole card is one click target that calls onClick.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.toPhoneUzFormat
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun ContactItem(
    modifier: Modifier = Modifier,
    ownerName: String,
    phoneNumber: String,
    noteData: String,
    onClick: () -> Unit
) {
    // Modifier order matters: clip comes before background so the fill gets rounded corners, and
    // clickable comes before padding so taps in the padded area also count and the ripple stays
    // inside the rounded shape.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.background)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reserves a fixed 24dp square with the icon centered in it, so the 22dp gap below starts
        // at the same point for any drawable.
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // Null description marks the icon as decorative, so accessibility services skip it.
            Icon(
                painter = painterResource(R.drawable.ic_edit_green),
                contentDescription = null,
                tint = AlifTheme.colors.primary500
            )
        }
        Spacer(modifier = Modifier.size(22.dp))
        Text(
            text = ownerName,
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.subtitle1
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The number is formatted here at display time with toPhoneUzFormat; only the shown text
        // changes, not phoneNumber itself.
        Text(
            text = phoneNumber.toPhoneUzFormat(),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body3
        )
        Spacer(modifier = Modifier.size(4.dp))
        // The note is shown as given; an empty string gives an empty line, and the 4dp spacer
        // above still stays.
        Text(
            text = noteData,
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body3
        )
    }
}
