/*
 * Builds the bus-and-subway menu screen: an app bar with back navigation, a row of two equal-width
 * cards, then two full-width cards stacked below. AttoScreen gets the view model through Hilt,
 * collects its UI state flow and hands the state, an intent callback and the navigator to the
 * private content composable. Each card's click only calls the navigator, either with a generated
 * destination object or with a plain string route, so no card sends an intent to the view model.
 */
package tj.alif.mobi.uzatto.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.uzatto.presentation.components.AttoItem
import tj.alif.mobi.uzatto.presentation.destinations.AttoInfoBottomSheetDestination
import tj.alif.mobi.uzatto.presentation.destinations.SubwayScreenDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.AttoViewModel
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.AttoIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.AttoUIState

@Composable
fun AttoScreen(
    model: AttoViewModel = hiltViewModel(),
    navController: DestinationsNavigator
) {
    // collectAsState subscribes to the view model's state flow and recomposes on each new value;
    // the State wrapper itself is passed down, so the value is read only where .value is accessed.
    val uiState = model.uiState.collectAsState()

    // The content receives a function reference instead of the view model, so it depends only on
    // the state, the callback and the navigator.
    AttoScreenContent(
        state = uiState,
        eventDispatcher = model::onEventDispatcher,
        navigator = navController
    )
}

@Composable
private fun AttoScreenContent(
    state: State<AttoUIState>,
    eventDispatcher: (AttoIntent) -> Unit,
    navigator: DestinationsNavigator
) {
    // Only the top edge is padded, by ConstantsUtils.statusBarPadding converted to dp; start, end
    // and bottom stay at zero.
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.background)
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = ConstantsUtils.statusBarPadding.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back click pops to the previous destination through navigateUp.
        ProgressAppBarView(
            title = stringResource(id = R.string.busAndSubway),
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            hasStepIndicator = false,
            onBackClick = {
                navigator.navigateUp()
            }
        )

        Spacer(modifier = Modifier.height(12.dp))
        // IntrinsicSize.Max gives the row the tallest child's maximum intrinsic height, so the
        // cards that use fillMaxHeight can stretch to that common height instead of each wrapping
        // its own content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both boxes use weight 1f, so they split the width left after padding and the spacer
            // equally; on a 360dp wide screen that is 360 − 32 − 8 = 320dp, or 160dp each.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                AttoItem(
                    title = stringResource(id = R.string.atto_NFCPay),
                    subtitle = stringResource(id = R.string.atto_onlyHumoCards),
                    backgroundColor = Color(red = 11, green = 170, blue = 170, alpha = 7),
                    icon = R.drawable.ic_nfc,
                    iconBackgroundColor = Color(red = 11, green = 170, blue = 170),
                    attoSoon = false,
                    isFull = true,
                    modifier = Modifier.fillMaxHeight(),
                    onClick = {
                        navigator.navigate(
                            AttoInfoBottomSheetDestination()
                        )
                    }
                )
            }
            Spacer(modifier = Modifier.width(8.dp))

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The string route "atto_transfer_screen" is not checked at compile time; it must
                // match a route registered in the navigation graph, or navigation throws at
                // runtime.
                AttoItem(
                    title = stringResource(id = R.string.atto_topUptheATTO),
                    subtitle = "",
                    backgroundColor = Color(red = 64, green = 66, blue = 147, alpha = 7),
                    icon = R.drawable.ic_atto,
                    iconBackgroundColor = Color(red = 64, green = 66, blue = 147),
                    attoSoon = false,
                    modifier = Modifier.fillMaxHeight(),
                    onClick = {
                        navigator.navigate(
                            "atto_transfer_screen"
                        )
                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        Column(
            modifier = Modifier
                .background(AlifTheme.colors.background)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Like the transfer card, this navigates by the raw route "scanner_screen", which must
            // be registered in the navigation graph.
            AttoItem(
                title = stringResource(id = R.string.atto_payForTheBus),
                subtitle = "",
                backgroundColor = Color(red = 16, green = 197, blue = 88, alpha = 7),
                icon = R.drawable.ic_bus,
                iconBackgroundColor = Color(red = 16, green = 197, blue = 88),
                attoSoon = true,
                onClick = {
                    navigator.navigate(
                        "scanner_screen"
                    )
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
            // This background is parsed from a hex string by android.graphics.Color.parseColor and
            // then given alpha 0.07f, which is on the 0–1 float scale, about 7% opacity.
            AttoItem(
                title = stringResource(id = R.string.atto_payForTheSubway),
                subtitle = "",
                backgroundColor = Color(android.graphics.Color.parseColor("#08AAEA"))
                    .copy(alpha = 0.07f),
                icon = R.drawable.ic_subway,
                iconBackgroundColor = Color(red = 4, green = 169, blue = 234),
                attoSoon = true,
                isFull = false,
                onClick = {
                    navigator.navigate(
                        SubwayScreenDestination()
                    )
                }
            )

        }
    }
}
