/*
 * Draws a rounded card that shows an email address above one tappable action row, with a divider
 * between them. The single isVerified flag drives every variation: the card colour, whether a
 * heading appears, the text style of the address and the action label. Taps on the action row call
 * onClick, and the caller decides what that means in either state.
 */
package tj.alif.mobi.profile.presentation.components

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
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ConfirmEmail(isVerified: Boolean, email: String, onClick: () -> Unit) {

    // When unverified, the heading above takes subtitle1, so the address drops to body3; when
    // verified, there is no heading and the address itself gets subtitle1.
    val titleStyle = if (isVerified) AlifTheme.typography.subtitle1 else AlifTheme.typography.body3
    val tintColor = if (isVerified) AlifTheme.colors.surface400 else AlifTheme.colors.note
    // Modifier order matters here: the first padding comes before clip and background, so it acts
    // as an outer margin. The final top padding comes after them, so it insets content inside the
    // coloured card.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(color = tintColor)
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading is shown only while the address is unverified.
        if (!isVerified)
            Text(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
                text = stringResource(R.string.verification_email_title),
                style = AlifTheme.typography.subtitle1,
                color = AlifTheme.colors.basic500
            )
        Text(
            modifier = Modifier.padding(horizontal = 12.dp),
            text = email,
            style = titleStyle,
            color = AlifTheme.colors.basic500
        )
        // This acts as a 1dp divider: because the padding comes before background, the 8dp top gap
        // stays transparent and only the 1dp below it is coloured.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(AlifTheme.colors.special400)
                .height(1.dp)
        )
        val text = if (isVerified)
            stringResource(R.string.profile_change_mail)
        else
            stringResource(R.string.verification_email_button)
        // clickable comes before padding, so the whole padded row, not just the text, responds to
        // taps.
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = text,
                style = AlifTheme.typography.subtitle2,
                color = AlifTheme.colors.primary500
            )
            // The weighted spacer takes the leftover width, pushing the arrow to the row's far
            // end.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right_primary),
                contentDescription = null,
                tint = AlifTheme.colors.primary500,
            )
        }

    }

}
