/*
 * Shows a full-width row of two equal tiles in the profile menu. One tile goes to the QR screen
 * and the other goes to the limits screen, each by a navigation action from the menu fragment.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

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
import androidx.navigation.NavController
import tj.alif.mobi.R
import tj.alif.mobi.profile.presentation.components.RoundedItem

/**
 * Each click calls navigate with an action ID, so the NavController's current destination must
 * define both actions.
 */
@Composable
fun MyQRLimits(navController: NavController) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A width of 0.dp with weight 1f gives each tile half of the space left after padding and
        // the spacer, whatever its text length. For example, a 360dp row minus 32dp of padding and
        // the 8dp gap leaves 320dp, so each tile gets 160dp.
        RoundedItem(
            text = stringResource(R.string.menu_my_qr),
            imageRes = R.drawable.qr_menu,
            modifier =
                Modifier
                    .width(0.dp)
                    .weight(1f),
            onClick = { navController.navigate(R.id.action_menuFragment_to_myQRFragment) },
        )
        // Fixed gap between the two weighted tiles, taken out before the weights share the
        // remaining width.
        Spacer(modifier = Modifier.width(8.dp))
        RoundedItem(
            text = stringResource(R.string.menu_limits),
            imageRes = R.drawable.limit_menu,
            modifier =
                Modifier
                    .width(0.dp)
                    .weight(1f),
            onClick = { navController.navigate(R.id.action_menuFragment_to_limitsFragment) },
        )
    }
}
