/*
 * Renders the main screen's services block: a header, then either a row of loading placeholders or
 * a horizontally scrolling row of mini apps followed by fixed native service tiles. Clicks become
 * MainIntent values handed to the caller's navigationDispatcher, so navigation itself happens
 * outside this section. The native list is rebuilt on every recomposition because its labels come
 * from stringResource.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.ServiceShimmer
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.feature.tj.main.R
import tj.alif.mobi.feature.tj.main.domain.enums.ServiceNativeEnum
import tj.alif.mobi.feature.tj.main.domain.model.ServiceNativeModel
import tj.alif.mobi.feature.tj.main.presentation.components.MiniAppItem
import tj.alif.mobi.feature.tj.main.presentation.components.ServiceNativeItem
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.MiniAppState

@Composable
fun ServiceSection(
    miniAppState: State<MiniAppState>,
    navigationDispatcher: (MainIntent) -> Unit
) {

    // Shadows the State parameter with its current value. Reading value here subscribes this
    // composable, so a change in loading or in the mini app list recomposes the whole section.
    val miniAppState = miniAppState.value

    // List order is display order; these tiles always appear after any mini apps.
    val nativeServices = listOf(
        ServiceNativeModel(
            image = R.drawable.ic_cashout_service,
            color = Pair(Color(32, 172, 76, 1.0f), Color(195, 255, 215, 1.0f)),
            text = stringResource(R.string.cashout_title),
            type = ServiceNativeEnum.CASH_OUT
        ),
        ServiceNativeModel(
            image = R.drawable.ic_deposits_service,
            color = Pair(Color(0, 148, 229, 1.0f), Color(113, 205, 255, 1.0f)),
            text = stringResource(R.string.deposits_home_screen_title),
            type = ServiceNativeEnum.DEPOSITS_ACCOUNTS
        ),
        ServiceNativeModel(
            image = R.drawable.ic_transfer_abroad_service,
            color = Pair(Color(141, 70, 255, 1.0f), Color(213, 192, 245, 1.0f)),
            text = stringResource(R.string.transfer_to_abroad),
            type = ServiceNativeEnum.TRANSFER_TO_ABROAD
        )
    )

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionHeader(text = stringResource(R.string.main_screen_services))

        // While loading, the shimmers replace the native tiles too, even though those need no
        // loaded data.
        if (miniAppState.isLoading) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Four placeholders with 16dp outer gaps and 8dp gaps between them, giving 16 + 8
                // + 8 + 8 + 16 = 56dp of spacing in total.
                Spacer(Modifier.size(16.dp))
                ServiceShimmer()
                Spacer(Modifier.size(8.dp))
                ServiceShimmer()
                Spacer(Modifier.size(8.dp))
                ServiceShimmer()
                Spacer(Modifier.size(8.dp))
                ServiceShimmer()
                Spacer(Modifier.size(16.dp))
            }
        } else {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 12.dp)
            ) {
                val miniApps = miniAppState.miniApps

                // A null or empty list skips the mini apps, so the row shows only the three native
                // services.
                if (!miniApps.isNullOrEmpty()) {
                    items(miniApps) { payload ->
                        MiniAppItem(payload) {
                            // Track Adjust event for fly_tj
                            if (payload.key == "fly_tj") {
                                // The event is sent only for that key and before the intent is
                                // dispatched, so it is recorded whenever the item is tapped.
                                AdjustEventTrackerHelper.trackCustomEvent(
                                    eventName = AdjustEventTrackerHelper.CustomAdjustEvents.AirTickets,
                                )
                            }
                            navigationDispatcher(MainIntent.OpenMiniApp(payload))
                        }
                    }
                }

                // remember keyed on navigationDispatcher keeps one click lambda across
                // recompositions until the dispatcher changes. The lambda wraps the key it
                // receives from ServiceNativeItem in OpenNativeService.
                items(nativeServices) { payload ->
                    ServiceNativeItem(item = payload, onClick = remember(navigationDispatcher) {
                        { key -> navigationDispatcher(MainIntent.OpenNativeService(key)) }
                    })
                }
            }
        }
    }
}
