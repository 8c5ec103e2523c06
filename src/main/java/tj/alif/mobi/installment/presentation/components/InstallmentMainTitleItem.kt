/*
 * Draws the installment main screen's header, with a title filling the row and, only for an
 * identified profile, a "more" icon that opens a popup menu. Whether the menu is open is held as
 * local remembered state. Tapping the icon sets it, and dismissing the popup or choosing either
 * item clears it. Each item choice then sends its intent to the supplied dispatcher.
 */
package tj.alif.mobi.installment.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

import tj.alif.mobi.R
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.MainUiState

@Composable
internal fun InstallmentMainTitleItem(
    uiState: MainUiState,
    eventDispatcher: (MainIntent) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                top = 44.dp,
                start = 16.dp,
                end = 16.dp,
                bottom = 24.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.alif_nasia),
            modifier = Modifier.width(0.dp).weight(1f),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.display3,
        )

        // For any other status neither icon nor popup is composed, so the menu cannot be reached.
        if (uiState.profileStatus == InstallmentProfileStatus.IDENTIFIED) {
            // Remembered inside this branch, so if the status leaves IDENTIFIED the flag is
            // discarded and starts false again when it returns.
            var showPopup by remember { mutableStateOf(false) }

            // Clipping before clickable keeps the ripple circular, and padding after clickable
            // makes the tappable circle 32 dp across around the 24 dp icon.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { showPopup = true }
                    .padding(4.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_more),
                    contentDescription = null,
                    modifier = Modifier.size(size = 24.dp),
                    tint = AlifTheme.colors.basic500,
                )
            }

            if (showPopup) {
                // Placed at the top-end of its parent layout with no extra offset.
                Popup(
                    alignment = Alignment.TopEnd,
                    offset = IntOffset.Zero,
                    onDismissRequest = { showPopup = false },
                ) {
                    // Each callback clears the flag before dispatching, so the popup leaves
                    // composition whatever the dispatcher does next.
                    InstallmentPopupMenuContent(
                        onAllClick = {
                            showPopup = false
                            eventDispatcher(
                                MainIntent.OpenApplications,
                            )
                        },
                        onHistoryClick = {
                            showPopup = false
                            eventDispatcher(
                                MainIntent.OpenCredits,
                            )
                        },
                    )
                }
            }
        }
    }
}
