/*
 * Defines the navigation route for the profile menu screen. It takes the profile menu view model
 * from Hilt and also collects state from a widget view model. It renders a bottom sheet that wraps
 * the menu content, and the sheet's callbacks dispatch intents, move the sheet, navigate and post
 * to shared buses. It casts the context to HomeActivity and looks up a MenuFragment from the view,
 * so it only works when hosted inside that fragment within that activity.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.home.presentation.viewmodel.WidgetViewModel
import tj.alif.mobi.home.presentation.viewmodel.impl.WidgetViewModelImpl
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.profile.nav.NavRoute
import tj.alif.mobi.profile.presentation.screens.MenuFragment
import tj.alif.mobi.profile.presentation.viewmodels.ProfileMenuViewModel
import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileMenuIntent
import tj.alif.mobi.utils.Utils

object ProfileMenuRoute : NavRoute<ProfileMenuViewModel> {

    override val route: String = "menu/"

    @Composable
    override fun Content(viewModel: ProfileMenuViewModel) {
        // The widget view model feeds its state to the sheet and receives the sheet's events
        // through its dispatcher.
        val homeViewModel: WidgetViewModel = hiltViewModel<WidgetViewModelImpl>()
        val widgetState = homeViewModel.uiState.collectAsState()

        val uiState = viewModel.uiState.collectAsState().value
        val navController = LocalView.current.findNavController()
        val coroutineScope = rememberCoroutineScope()
        // With the half-expanded state skipped, the sheet only moves between hidden and fully
        // expanded.
        val sheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
        // Like findNavController above, this throws if the composing view is not inside a
        // MenuFragment.
        val fragment = LocalView.current.findFragment<MenuFragment>()
        // The cast throws ClassCastException if the host activity is not HomeActivity.
        val context = LocalContext.current as HomeActivity
        context.statusBarVisibility(SettingsHelper.getCountryCode() == CountryCode.TJ.name)
        // The bottom bar is hidden for "uz" in any letter case, since the code is lowercased
        // first.
        Utils.setBottomBarState(context, uiState.countryCode.lowercase() != "uz")

        // This is called directly in the composable body, so the theme load is dispatched again on
        // every recomposition.
        viewModel.onEventDispatcher(ProfileMenuIntent.LoadCurrentTheme)

        ProfileBottomSheet(
            currentSheetState = sheetState,
            uiState = uiState,
            widgetState = widgetState,
            event = homeViewModel::eventDispatcher,
            content = {
                ProfileMenuContent(
                    navController,
                    coroutineScope,
                    fragment,
                    sheetState,
                    uiState,
                    viewModel::onEventDispatcher
                )
            },
            onChangeLanguage = {
                viewModel.onEventDispatcher(ProfileMenuIntent.ChangeLanguage(it.code))
                context.setLocale(it.code, true)
                viewModel.onEventDispatcher(ProfileMenuIntent.CloseLanguage)
                coroutineScope.launch {
                    // hide suspends, so it runs in the remembered scope while the bus post below
                    // happens at once.
                    sheetState.hide()
                }
                LiveBus.changedLanguageData.postValue(Unit)
            },
            onClickTag = {
                coroutineScope.launch {
                    // emit suspends and is launched separately, so navigateUp runs without waiting
                    // for it.
                    EventBus.navigateToNasia.emit(true)
                }
                navController.navigateUp()
            },
            onClickIncrease = {
                val id = uiState.profileData?.id
                if (id != null) {
                    // The analytics event is sent only when a profile id exists, but navigation
                    // happens either way.
                    MixPanelHelper.sendSingleEvent(
                        MixPanelEvents.INCREASE_LIMIT.value,
                        id.toInt().toString()
                    )
                }
                navController.navigate(R.id.action_global_to_providerFragment)
            }
        )
    }

    @Composable
    override fun viewModel(): ProfileMenuViewModel = hiltViewModel()
}
