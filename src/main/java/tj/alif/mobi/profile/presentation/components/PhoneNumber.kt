/*
 * Draws a profile card that shows the given phone number, a hint below it, a thin divider and a
 * tappable row for changing the number. Taps on that row call the caller's onClick, which does
 * nothing by default, and the component keeps no state of its own.
 */
package tj.alif.mobi.profile.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The phone string is shown exactly as passed, so callers must format it themselves because
 * nothing here parses or checks it.
 */
@Composable
fun PhoneNumberComponent(phone: String, onClick: () -> Unit = {}) {
    // The bottom padding is zero, so the spacing below the card is left to the parent layout.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 0.dp)
            .fillMaxWidth(),
    ) {
        Card(
            colors = CardDefaults.cardColors(
                containerColor = AlifTheme.colors.surface400,
            )
        ) {
            Text(
                phone,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 12.dp),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Start,
                style = AlifTheme.typography.subtitle1,
            )
            Text(
                stringResource(R.string.profile_number_hint),
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, top = 8.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3,
            )
            // Padding comes before background and height, so this draws an 8dp transparent gap and
            // then a 1dp coloured line across the card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .background(AlifTheme.colors.special400)
                    .height(1.dp),
            )
            // clickable comes before padding, so the whole padded row responds to taps, not just
            // the label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .padding(12.dp)
                    .align(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the label all the width left after the 12dp icon, which pushes
                // the arrow to the far end; each child's CenterVertically alignment overrides the
                // row's Top setting.
                Text(
                    stringResource(R.string.profile_change_number),
                    Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    color = AlifTheme.colors.primary500,
                    textAlign = TextAlign.Start,
                    style = AlifTheme.typography.subtitle2,
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right_primary),
                    contentDescription = "",
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.CenterVertically),
                    tint = AlifTheme.colors.primary500,
                )
            }
        }
    }
}
