/*
 * Renders a rounded card that shows the state's error message under a circular icon, with buttons
 * that report clicks back only through eventDispatcher. When isChangePhone is true, it adds a
 * title naming the user and a change-number button that logs an analytics event before dispatching
 * ChangePhoneNumber. The re-enter button is always shown and dispatches OpenLogOut. The composable
 * keeps no state of its own, so the card changes only when the caller recomposes it with a new
 * MainUiState.
 */
package tj.alif.mobi.installment.presentation.screens.main

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.MainUiState
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

@Composable
fun AuthorizeErrorSection(
    uiState: MainUiState,
    eventDispatcher: (MainIntent) -> Unit
) {
    // Modifier order matters here: the first padding insets the card from the screen edges, clip
    // comes before background so the fill is rounded, and the last padding spaces the content
    // inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface500)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // RoundedCornerShape(50) means 50 percent of the size, so this 56dp box is drawn as a
        // circle.
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(color = AlifTheme.colors.special450, shape = RoundedCornerShape(50)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_user_status),
                contentDescription = "successIcon",
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
            )
        }

        // userName fills the string resource's format argument, so the title names the user.
        if (uiState.isChangePhone) {
            Text(
                text = stringResource(R.string.nasia_do_you_change_number, uiState.userName),
                style = AlifTheme.typography.title1,
                color = AlifTheme.colors.basic500,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                textAlign = TextAlign.Center,
            )
        }

        // This spacer stays even when the title is hidden, which keeps an 8dp gap between the icon
        // and the message.
        Spacer(modifier = Modifier.size(8.dp))

        // errorMessage is shown as given; if it is empty, the spacers still keep the buttons in
        // place.
        Text(
            text = uiState.errorMessage,
            style = AlifTheme.typography.subtitle3,
            color = AlifTheme.colors.basic300,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.size(32.dp))

        if (uiState.isChangePhone) {
            DefaultButton(
                text = stringResource(R.string.nasia_change_number),
            ) {
                // The event is sent on every click, always with the value "success", before the
                // intent is dispatched.
                MixPanelHelper.sendSingleEvent(
                    eventName = MixPanelEvents.CHANGE_NUMBER_CLICK.value,
                    value = "success"
                )
                eventDispatcher(MainIntent.ChangePhoneNumber)
            }
        }

        // When the change-number button is hidden, this spacer adds to the one above it, so the
        // message and the last button are 40dp apart (32 + 8).
        Spacer(modifier = Modifier.size(8.dp))

        // This button has no condition, so it appears in both cases.
        DefaultButton(
            text = stringResource(R.string.nasia_re_enter_old_number),
            backgroundColor = AlifTheme.colors.special450,
            progressColor = AlifTheme.colors.primary500
        ) {
            eventDispatcher(MainIntent.OpenLogOut)
        }
    }
}
