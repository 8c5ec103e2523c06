/*
 * Draws the privacy settings screen as a vertical column, with one row for each entry of
 * uiState.privacyData, in list order. Toggle rows send the new switch value to the caller as
 * PrivacyIntent events through eventDispatcher. The PIN row navigates straight away through
 * navController. Checked values are read from uiState on each composition, so the caller decides
 * what the switches show.
 */
package tj.alif.mobi.profile.presentation.screens.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import tj.alif.mobi.R
import tj.alif.mobi.core.model.common.PrivacyAction
import tj.alif.mobi.core.ui.components.selectionControls.SwitchItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.presentation.components.ProfileListItem
import tj.alif.mobi.profile.presentation.viewmodels.intents.PrivacyIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.PrivacyUiState

/**
 * Holds no state of its own: everything shown comes from uiState, and every change leaves through
 * eventDispatcher or navController.
 */
@Composable
fun PrivacyContent(
    paddingValues: PaddingValues,
    navController: NavController,
    uiState: PrivacyUiState,
    eventDispatcher: (PrivacyIntent) -> Unit,
) {
    // Modifier order matters here: the outer paddingValues come before background, so the
    // background colour only fills the area inside those insets. The extra 4dp top padding then
    // sits inside the coloured area.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .background(color = AlifTheme.colors.background)
            .padding(top = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty privacyData list leaves an empty column with only the background.
        uiState.privacyData.forEach {
            when (it.action) {
                PrivacyAction.BIOMETRY -> {
                    // When hasAccess is false the biometry row is left out entirely, with no
                    // placeholder, so the rows below it move up.
                    if (it.hasAccess) {
                        SwitchItem(
                            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp),
                            iconRes = it.icon,
                            text = stringResource(id = it.textId),
                            isChecked = it.isChecked,
                            onStateChanged = { state ->
                                eventDispatcher(PrivacyIntent.ChangeBiometricState(state))
                            }
                        )
                    }
                }
                // Unlike biometry, the card balance row is always shown, and a toggle sends
                // ChangeCardBalanceState with the switch's new value.
                PrivacyAction.BALANCE -> {
                    SwitchItem(
                        modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp),
                        iconRes = it.icon,
                        text = stringResource(id = it.textId),
                        isChecked = it.isChecked,
                        onStateChanged = { state ->
                            eventDispatcher(PrivacyIntent.ChangeCardBalanceState(state))
                        }
                    )
                }
                // Same layout as the card balance row, but a toggle sends
                // ChangeDepositBalanceState instead.
                PrivacyAction.DEPOSIT_BALANCE -> {
                    SwitchItem(
                        modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp),
                        iconRes = it.icon,
                        text = stringResource(id = it.textId),
                        isChecked = it.isChecked,
                        onStateChanged = { state ->
                            eventDispatcher(PrivacyIntent.ChangeDepositBalanceState(state))
                        }
                    )
                }
                // The PIN row has no switch; a click opens pinAndTouchIDFragment with isChangePin
                // set to true and isBackDisabled set to false.
                PrivacyAction.PIN -> {
                    ProfileListItem(
                        icon = it.icon,
                        text = stringResource(id = it.textId),
                        onButtonClick = {
                            navController.navigate(
                                R.id.pinAndTouchIDFragment,
                                bundleOf(
                                    "isChangePin" to true,
                                    "isBackDisabled" to false
                                )
                            )
                        }
                    )
                }
                // UNKNOWN and any other action draw nothing. Each row carries its own top padding,
                // so a skipped entry leaves no gap.
                PrivacyAction.UNKNOWN -> {}
                else -> {}
            }
        }
    }
}
