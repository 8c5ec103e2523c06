/*
 * Renders a rounded card that shows an email address and one tappable action row, styled by
 * whether the address is verified. When it is not verified, the card gets the note background, a
 * title line above the address and the verify button label. When it is verified, the card uses the
 * surface400 background, shows the address in the larger subtitle1 style and labels the action as
 * changing the mail. In both states the row passes taps to onClick, so the caller decides what
 * happens.
 */
package tj.alif.mobi.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.R

@Composable
fun ConfirmEmail(
    isVerified: Boolean,
    email: String,
    onClick: () -> Unit,
) {
    // The outer padding comes before clip and background, so the 16dp/24dp margin stays outside
    // the coloured rounded shape. The trailing 12dp top padding sits inside it.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(color = if (isVerified) AlifTheme.colors.surface400 else AlifTheme.colors.note)
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Only unverified cards get a heading, and its 8dp bottom padding separates it from the
        // address below.
        if (!isVerified) {
            Text(
                modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 8.dp),
                text = stringResource(R.string.verification_email_title),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1
            )
        }

        Text(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
            text = email,
            color = AlifTheme.colors.basic500,
            style = if (isVerified) AlifTheme.typography.subtitle1 else AlifTheme.typography.body3
        )

        // Padding is applied before background, so only the 1dp-high divider is coloured and the
        // 8dp gap above it stays transparent.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(
                    color = AlifTheme.colors.special400
                )
                .height(1.dp),
        )

        // Clickable is applied before padding, so taps anywhere in the padded area trigger
        // onClick.
        Row(
            modifier = Modifier
                .clickable(onClick = { onClick() })
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = if (isVerified) stringResource(R.string.profile_change_mail) else stringResource(
                    R.string.verification_email_button
                ),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.subtitle2
            )

            // The weighted spacer takes up the leftover width, which pushes the arrow icon past
            // the label to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                painter = painterResource(R.drawable.ic_arrow_right_primary),
                tint = AlifTheme.colors.primary500,
                contentDescription = null
            )
        }
    }
}
