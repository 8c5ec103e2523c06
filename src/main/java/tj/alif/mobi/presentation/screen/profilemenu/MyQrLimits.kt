/*
 * Shows a full-width row of two equal tiles, one for My QR and one for limits. Tapping a tile
 * passes the matching ProfileMenuIntent to the caller's navigationDispatcher and does not navigate
 * by itself.
 */
package tj.alif.mobi.presentation.screen.profilemenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.presentation.component.RoundedItem
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent
import tj.alif.mobi.profile.R

@Composable
fun MyQRLimits(
    navigationDispatcher: (ProfileMenuIntent) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A zero base width plus weight 1f makes the two tiles split the width left after the 8 dp
        // spacer equally, so each gets half whatever its title length.
        RoundedItem(
            title = stringResource(R.string.menu_my_qr),
            icon = R.drawable.qr_menu,
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
        ) {
            // The click lambda only emits the intent, and the receiver decides how to open the
            // screen.
            navigationDispatcher(
                ProfileMenuIntent.OpenMyQrFragment
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        RoundedItem(
            title = stringResource(R.string.menu_limits),
            icon = R.drawable.limit_menu,
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
        ) {
            navigationDispatcher(
                ProfileMenuIntent.OpenLimitsFragment
            )
        }
    }
}
