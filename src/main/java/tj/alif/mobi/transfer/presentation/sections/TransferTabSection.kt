/*
 * Renders a two-segment toggle that switches the transfer start screen between recent transfers
 * and the user's own cards. The selected tab and tooltip flag are read from the shared UI state
 * and turned into each segment's colour and shadow. A tap changes no state here: it sends two
 * intents through the dispatcher, an analytics event and then the tab change. The highlight
 * therefore moves only after whatever owns the state handles ChangeSelectedTab and emits a new
 * selectedTab.
 */
package tj.alif.mobi.transfer.presentation.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.TransferTabs
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialUIState

@Composable
internal fun TransferTabSection(
    uiState: State<TransferInitialUIState>,
    eventDispatcher: ((TransferInitialIntent) -> Unit)
) {

    // The selected segment gets surface500 and a 2.dp shadow so it stands out from the basicBlur
    // track; the other segment blends into the track with no shadow. If selectedTab is neither
    // RECENTS nor MYCARDS, both segments stay flat.
    val (tabBackgroundColor, tabElevation) = if (uiState.value.selectedTab == TransferTabs.RECENTS) Pair(AlifTheme.colors.surface500, 2.dp)
    else Pair(AlifTheme.colors.basicBlur, 0.dp)

    val (myCardBackgroundColor, myCardElevation) = if (uiState.value.selectedTab == TransferTabs.MYCARDS) Pair(AlifTheme.colors.surface500, 2.dp)
    else Pair(AlifTheme.colors.basicBlur, 0.dp)

    // When savedTooltip is true the toggle spans the full width with no side margin; otherwise it
    // keeps 16.dp on each side.
    val horizontalPadding = if (uiState.value.savedTooltip) 0.dp else 16.dp

    // The first padding comes before clip and background, so it is an unpainted outer margin. The
    // final 4.dp padding lies inside the track and forms the gap around the two segments.
    Row(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .clip(RoundedCornerShape(12.dp))
            .background(AlifTheme.colors.basicBlur)
            .fillMaxWidth()
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both segments use weight(1f), so they split the row's width equally whatever their label
        // lengths. indication = null removes the tap ripple, so the colour swap is the only visual
        // feedback.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .shadow(elevation = tabElevation)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    // The analytics event goes out before the tab change and reports the same
                    // event and "method" key for both tabs; only the value tells which tab was
                    // tapped.
                    eventDispatcher(
                        TransferInitialIntent.SendEventMixPanelForTransfer(
                            MixPanelEvents.CARD_INPUT,
                            "method",
                            MixPanelEventValues.P2P_RESENTS.value
                        )
                    )
                    eventDispatcher(TransferInitialIntent.ChangeSelectedTab(TransferTabs.RECENTS))
                }
                .weight(1f)
                .background(tabBackgroundColor)
                .padding(horizontal = 16.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.p2p_last_title),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )
        }

        // Mirrors the recents segment, differing only in its elevation, colour, analytics value
        // and target tab.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .shadow(elevation = myCardElevation)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    eventDispatcher(
                        TransferInitialIntent.SendEventMixPanelForTransfer(
                            MixPanelEvents.CARD_INPUT,
                            "method",
                            MixPanelEventValues.P2P_MY_CARDS.value
                        )
                    )
                    // The intent is sent even when MYCARDS is already selected, so repeated taps
                    // reach the state holder each time.
                    eventDispatcher(TransferInitialIntent.ChangeSelectedTab(TransferTabs.MYCARDS))
                }
                .weight(1f)
                .background(myCardBackgroundColor)
                .padding(horizontal = 16.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center,

            ) {
            Text(
                text = stringResource(id = R.string.my_cards),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )
        }
    }
}
