/*
 * Shows a scrollable list of city headings and address lines, with a map button, inside a scaffold
 * whose top bar goes back and whose bottom support bar offers call, chat and messenger actions.
 * Moves to chat or the map go through the navigate callback with an InstallmentNavigationState
 * value, while going back calls the NavController directly. Body gets the scaffold's inner padding
 * so its content sits between the two bars.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.offlineidentification

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController

import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.CompactOutlineFillWidthBtn
import tj.alif.mobi.core.ui.components.support.SupportSection
import tj.alif.mobi.salom.presentation.components.telegramIntent
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.R
import tj.alif.mobi.feature.tj.identification.presentation.navigation.InstallmentNavigationState
import tj.alif.mobi.feature.tj.identification.presentation.screens.main.HeaderItem

@Composable
fun OfflineIdentificationScreen(
    navController: NavController,
    navigate: (InstallmentNavigationState) -> Unit
) {
    // Read once during composition, so the click lambdas below capture this context and use it to
    // start activities when tapped.
    val context = LocalContext.current
    // In the content lambda, the scaffold padding and the 16 dp margin come before verticalScroll,
    // so the insets and margin stay fixed and only the column's content scrolls.
    Scaffold(
        modifier = Modifier.fillMaxHeight(),
        topBar = {
            CustomTopAppBar(
                title = stringResource(R.string.iden_office),
                onBackClicked = { navController.navigateUp() }
            )
        },
        bottomBar = {
            SupportSection(
                onCallClickListener = {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call; the user still has to press call.
                        data = Uri.parse("tel:" + "900")
                    }
                    ContextCompat.startActivity(context, intent, null)
                },
                onChatClickListener = {
                    navigate(InstallmentNavigationState.NavigateToChat)
                },
                onTelegramClickListener = {
                    ContextCompat.startActivity(context, context.telegramIntent(), null)
                }
            )
        },
        backgroundColor = AlifTheme.colors.background
    ) { padding ->
        Body(
            Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            navigate = navigate
        )
    }
}

@Composable
private fun Body(
    modifier: Modifier,
    navigate: (InstallmentNavigationState) -> Unit
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.offline_iden_free),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
        Spacer(Modifier.height(10.dp))
        // Order matters, because the loop below picks headings by position. Indexes 0 and 4 must
        // stay the city names. Adding a line under the first city would move the second city name
        // to index 5, where it would be drawn as an address line.
        val addressItems = listOf(
            stringResource(R.string.dushanbe),
            stringResource(R.string.offline_iden_address_1a),
            stringResource(R.string.offline_iden_address_1c),
            stringResource(R.string.offline_iden_address_1d),
            stringResource(R.string.khujand),
            stringResource(R.string.offline_iden_address_2a),
            stringResource(R.string.offline_iden_address_1d),
        )
        for ((index, item) in addressItems.withIndex()) {
            // Entries 0 and 4 are city headings, the rest are address lines
            if (index == 0 || index == 4) {
                // Each heading sits between a 14 dp gap above and a 12 dp gap below, separating
                // the city groups.
                Spacer(Modifier.height(14.dp))
                Text(
                    text = item,
                    modifier = Modifier.padding(start = 30.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2
                )
                Spacer(Modifier.height(12.dp))
            } else {
                // Every non-heading entry is drawn by HeaderItem, while headings are drawn here as
                // indented subtitle text.
                HeaderItem(item)
            }
        }
        Spacer(Modifier.height(24.dp))
        // The full-width outlined button does not open a map itself; it passes NavigateToMap to
        // the caller's navigate callback.
        CompactOutlineFillWidthBtn(
            text = stringResource(R.string.offline_alif_in_maps),
            shape = RoundedCornerShape(15.dp),
            onClick = { navigate(InstallmentNavigationState.NavigateToMap) }
        )
    }
}
