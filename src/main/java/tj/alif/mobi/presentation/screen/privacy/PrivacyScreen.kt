/*
 * Renders the privacy settings screen. PrivacyScreen collects the view model's UI state, wraps it
 * in a scaffold with a back-navigating app bar, and passes that state and the callbacks to
 * PrivacyContent. PrivacyContent draws one row per privacyData entry and picks a switch or a list
 * item from the entry's action. Switch changes go back to the view model as PrivacyIntent values,
 * and the PIN row goes to the caller's navigation dispatcher. Each state the view model emits
 * recomposes the rows.
 */
package tj.alif.mobi.presentation.screen.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.common.PrivacyAction
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.selectionControls.SwitchItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.component.ProfileListItem
import tj.alif.mobi.presentation.screen.viewmodel.PrivacyViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.PrivacyIntent
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent
import tj.alif.mobi.presentation.state.PrivacyUiState
import tj.alif.mobi.profile.R

/**
 * The app bar's back click calls navigateUp. This function does not call navigationDispatcher
 * itself and only forwards it to the PIN row.
 */
@Composable
fun PrivacyScreen(
    viewModel: PrivacyViewModel,
    navigationDispatcher: (ProfileMenuIntent) -> Unit,
    navigateUp: () -> Unit
) {
    // collectAsState subscribes to the view model's state flow while this composable is in
    // composition, and each new value triggers a recomposition.
    val uiState by viewModel.uiState.collectAsState()
    val rootNavController = LocalView.current.findNavController()

    Surface(color = AlifTheme.colors.background) {
        // The Scaffold passes its content padding as it, and PrivacyContent applies that padding
        // so the rows start below the top bar.
        Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
            ProfileAppBarView(
                Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
                title = stringResource(id = R.string.safety),
                height = 81.dp,
                onBackClick = { navigateUp() })
        }) {
            PrivacyContent(
                paddingValues = it,
                navigationDispatcher = navigationDispatcher,
                uiState = uiState,
                eventDispatcher = viewModel::onEventDispatcher
            )
        }
    }
}

/**
 * Keeps no state of its own. It reads everything from uiState and reports user actions through the
 * two callbacks.
 */
@Composable
fun PrivacyContent(
    paddingValues: PaddingValues,
    navigationDispatcher: (ProfileMenuIntent) -> Unit,
    uiState: PrivacyUiState,
    eventDispatcher: (PrivacyIntent) -> Unit
) {

    // Modifier order matters here. The scaffold padding is applied outside the background, and the
    // extra 4dp top padding is applied inside it.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .padding(top = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows appear in the same order as privacyData, and each entry produces at most one row.
        uiState.privacyData.forEach { data ->
            when (data.action) {
                // UNKNOWN entries produce no row at all.
                PrivacyAction.UNKNOWN -> {}
                PrivacyAction.BIOMETRY -> {

                    // If hasAccess is false, the biometry entry is skipped entirely rather than
                    // shown as a disabled switch.
                    if (data.hasAccess)
                        SwitchItem(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 0.dp),
                            icon = data.icon,
                            title = stringResource(id = data.textId),
                            isChecked = data.isChecked,
                            onCheckedChange = {
                                eventDispatcher(PrivacyIntent.ChangeBiometricState(it))
                            }
                        )
                }
                // This row has no checked state. A click sends OpenPinFragment to the navigation
                // dispatcher supplied by the caller.
                PrivacyAction.PIN ->
                    ProfileListItem(icon = data.icon,
                        title = stringResource(id = data.textId),
                        onClick = {
                            val bundle = bundleOf(
                                "isChangePin" to true,
                                "isBackDisabled" to false
                            )
                            navigationDispatcher(ProfileMenuIntent.OpenPinFragment)
                        }
                    )
                // The switch shows data.isChecked from uiState, so what it displays follows the
                // state the view model emits. The new value is sent as ChangeCardBalanceState.
                PrivacyAction.BALANCE -> {
                    SwitchItem(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 0.dp),
                        icon = data.icon,
                        title = stringResource(id = data.textId),
                        isChecked = data.isChecked,
                        onCheckedChange = {
                            eventDispatcher(PrivacyIntent.ChangeCardBalanceState(it))
                        }
                    )
                }
                // Works like the card balance row, but the new value is sent as
                // ChangeDepositBalanceState.
                PrivacyAction.DEPOSIT_BALANCE -> {
                    SwitchItem(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 0.dp),
                        icon = data.icon,
                        title = stringResource(id = data.textId),
                        isChecked = data.isChecked,
                        onCheckedChange = {
                            eventDispatcher(PrivacyIntent.ChangeDepositBalanceState(it))
                        }
                    )
                }

            }
        }
    }
}
