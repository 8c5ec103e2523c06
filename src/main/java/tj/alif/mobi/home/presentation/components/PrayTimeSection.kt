/*
 * Renders the home screen's prayer section from two observed states. While prayer times load it
 * shows a shimmer; once a payload exists it shows a header and a horizontal row built from the
 * ibodat section list. The entry keyed "namazTime" becomes the prayer-time card, which navigates
 * to a bottom-sheet route, and every other entry becomes a mini-app tile that posts its payload to
 * the event bus. The Ramadan bottom sheet is drawn on top whenever the Ramadan state flags it
 * open.
 */
package tj.alif.mobi.home.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.mainscreen.ibodat.IbodatItem
import tj.alif.mobi.core.ui.components.mainscreen.ibodat.PrayTimeItem
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.PrayTimeItemShimmer
import tj.alif.mobi.home.R
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.PrayTimeState
import tj.alif.mobi.home.presentation.viewmodels.uistates.RamadanTimeUiState
import tj.alif.mobi.main.presentation.dialogs.RamadanBottomSheet

@Composable
fun PrayTimeSection(
    navigator: DestinationsNavigator,
    prayTimeState: State<PrayTimeState>,
    ramadanTimeState: State<RamadanTimeUiState>,
    eventDispatcher: (HomeIntent) -> Unit,
    navigationDispatcher: (HomeIntent) -> Unit,
) {
    Spacer(modifier = Modifier.size(20.dp))
    // The title is seeded once from the first state value and kept in local state; the effect
    // below restarts whenever the observed title changes and copies the new value in, so the card
    // follows title updates.
    var titlePray by remember {
        mutableStateOf(prayTimeState.value.prayTimeTitle)
    }
    LaunchedEffect(
        prayTimeState.value.prayTimeTitle
    ) {
        titlePray = prayTimeState.value.prayTimeTitle
    }
    // The sheet stays open as long as the flag is true, so dismissing it only hides it once the
    // state holder handles the OpenRamadanTime(false) intent and clears the flag.
    if (ramadanTimeState.value.openRamadanTime) {
        RamadanBottomSheet(
            uiState = ramadanTimeState.value,
            eventDispatcher = eventDispatcher,
            navigationDispatcher = navigationDispatcher,
            onDismiss = {
                eventDispatcher(HomeIntent.OpenRamadanTime(value = false))
            }
        )
    }
    when {
        // Loading is checked first, so a payload that arrives while loading is still true keeps
        // the shimmer on screen; with neither loading nor payload, only the spacer is drawn.
        prayTimeState.value.prayTimeLoading -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                PrayTimeItemShimmer()
            }
        }

        prayTimeState.value.prayTimePayload != null -> {
            SectionHeader(text = stringResource(R.string.main_screen_prayer))
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // When the section list is null, the header still appears above an empty row.
                val ibodatSection = prayTimeState.value.ibodatSection
                if (ibodatSection != null) {
                    // Compose needs distinct keys within a lazy list, so each key also carries the
                    // item's position.
                    items(
                        count = ibodatSection.size,
                        key = { index ->
                            "$index:${ibodatSection[index].key ?: ""}"
                        }
                    ) { index ->
                        val item = ibodatSection[index]
                        // Only the item whose key equals "namazTime" gets the live prayer time and
                        // countdown; its own title, subtitle and image are ignored in favor of the
                        // tracked title and a fixed icon.
                        if (item.key == "namazTime") {
                            if (prayTimeState.value.prayTimePayload != null) {
                                PrayTimeItem(
                                    title = titlePray,
                                    prayTime = prayTimeState.value.prayTime,
                                    timeLeft = prayTimeState.value.leftTime,
                                    icon = R.drawable.ic_pray_time,
                                    onClick = {
                                        navigator.navigate("pray_time_bottom_sheet")
                                    }
                                )
                            }
                        } else {
                            // Missing title, subtitle or image fall back to empty strings, so a
                            // partly filled item still renders a tile.
                            IbodatItem(
                                title = item.title ?: "",
                                subtitle = item.subtitle ?: "",
                                imageData = item.image ?: "",
                                click = {
                                    EventBus.openMiniApp.postValue(item.miniAppPayload)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
