/*
 * Picks the start screen of the Salom navigation graph from the view model's UI state and a stored
 * preference. Loading comes first, then an error banner with retry. Otherwise an existing Salom
 * goes to the cash loan screen or the main screen. A pending application goes to the status
 * screen. Anyone else gets the benefits screen or the default start, depending on whether
 * onboarding was already shown. The caller's navigationDispatcher is passed to every
 * SalomNavigation unchanged, so the caller handles all navigation intents.
 */
package tj.alif.mobi.salom.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.R
import tj.alif.mobi.components.ShowLoading
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.darkMode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isSalomOnboardingShowed
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.data.enums.SalomScreens
import tj.alif.mobi.salom.navigation.SalomNavigation
import tj.alif.mobi.salom.presentation.components.ErrorBannerSalom
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.viewmodels.SalomContainerViewModel

/**
 * action equal to exactly "tips" (case-sensitive) opens the cash loan screen when the user has
 * Salom. Any other value, including an empty one, opens the main screen.
 */
@Composable
fun SalomContainerScreen(
    action: String,
    salomViewModel: SalomContainerViewModel,
    navigationDispatcher: (SalomNavigationIntent) -> Unit
) {
    val context = LocalContext.current
    // collectAsState recomposes this function on each uiState emission, so the start screen is
    // chosen again after every state change.
    val state by salomViewModel.uiState.collectAsState()
    // rememberSaveable keeps the flag across configuration changes. Without it, re-entering
    // composition would track the cash loan event again.
    var cashLoanTracked by rememberSaveable { mutableStateOf(false) }
    // This is a local lazy, so it is rebuilt on every recomposition. Preferences are read only in
    // branches that need them, never in the loading or error branches.
    val defPrefs by lazy { PreferenceHelper.defaultPreference(context) }

    // Loading is checked first, so it wins even if an error is also set.
    if (state.isLoading) {
        ShowLoading()
    } else if (state.error.isNotNullOrEmpty()) {
        // onClick calls initCall on the view model, and the screen then follows whatever state
        // that call produces.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AlifTheme.colors.backgroundHome),
            contentAlignment = Alignment.Center
        ) {
            ErrorBannerSalom(
                title = stringResource(R.string.salom_error_banner_title),
                description = state.error.toString(),
                icon = R.drawable.img_alif_salom_error,
                buttonText = stringResource(R.string.update),
                buttonIcon = R.drawable.ic_refresh_history_detail,
                onClick = {
                    salomViewModel.initCall()
                }
            )
        }
    } else {
        // Any value other than true takes the else branch.
        when (state.hasSalom) {
            true -> {

                if (action == "tips") {
                    // A Unit key runs the effect once each time this branch enters composition.
                    // The saved flag stops repeats after recreation.
                    LaunchedEffect(Unit) {
                        if (!cashLoanTracked) {
                            cashLoanTracked = true
                            AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.CASH_LOAN)
                        }
                    }
                    // Only the cash loan route passes darkMode from the stored preferences.
                    SalomNavigation(
                        startDestination = SalomScreens.CASH_LOAN_MAIN_SCREEN.name,
                        darkMode = defPrefs.darkMode,
                        navigationDispatcher = navigationDispatcher
                    )
                } else {
                    SalomNavigation(
                        startDestination = SalomScreens.MAIN_SCREEN.name,
                        navigationDispatcher = navigationDispatcher
                    )
                }

            }
            else -> {

                // No Salom yet. A submitted application takes priority over onboarding and
                // benefits.
                when (state.hasSalomApplication) {
                    true -> {
                        SalomNavigation(
                            startDestination = SalomScreens.APPLICATION_STATUS.name,
                            navigationDispatcher = navigationDispatcher
                        )
                    }
                    else -> {
                        // The onboarding preference is read only here, once the user has neither
                        // Salom nor an application.
                        val salomOnboardingShowed = defPrefs.isSalomOnboardingShowed

                        when (salomOnboardingShowed) {
                            true -> {
                                SalomNavigation(
                                    startDestination = SalomScreens.SALOM_BENEFITS.name,
                                    navigationDispatcher = navigationDispatcher
                                )
                            }
                            false -> {
                                // With no startDestination given, SalomNavigation opens its own
                                // default start screen.
                                SalomNavigation(
                                    navigationDispatcher = navigationDispatcher
                                )
                            }
                        }
                    }
                }


            }
        }
    }

}
