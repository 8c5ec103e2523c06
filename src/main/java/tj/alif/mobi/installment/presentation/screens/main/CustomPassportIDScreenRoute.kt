/*
 * Renders the custom passport identification screen inside HomeActivity. It hides the bottom bar,
 * collects the view model's UI state and hands the body to CustomPassportIDScreenContent along
 * with the view model's intent dispatcher. Three exits lead out of the screen: system back, the
 * app bar's back button and a backStatus flag in state. Each one pops the back stack and then
 * emits true on EventBus.customPassportID. An error flag shows a dialog whose dismissal sends a
 * Close intent to the view model.
 */
package tj.alif.mobi.installment.presentation.screens.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.installment.presentation.viewmodels.CustomPassportViewModel
import tj.alif.mobi.installment.presentation.viewmodels.intents.CustomPassportIntent
import tj.alif.mobi.presentation.component.ProfileAppBarView
import tj.alif.mobi.utils.Utils

object CustomPassportIDScreenRoute {
    @ExperimentalComposeUiApi
    @Composable
    fun Content(
        viewModel: CustomPassportViewModel,
        navController: NavController
    ) {
        // The cast fails with ClassCastException if this screen is hosted by any other activity.
        // The bottom-bar call below runs on every recomposition, not just once.
        val context = LocalContext.current as HomeActivity
        Utils.setBottomBarState(context, false)

        val lifecycleOwner = LocalLifecycleOwner.current

        val keyboardController = LocalSoftwareKeyboardController.current

        val uiState = viewModel.uiState.collectAsState()

        // The back callback is not a coroutine, so the emit is launched in the lifecycle owner's
        // scope after popping.
        BackHandler {
            navController.popBackStack()
            lifecycleOwner.lifecycleScope.launch {
                EventBus.customPassportID.emit(true)
            }
        }

        // Keyed on backStatus, so the block restarts only when the flag changes and acts only when
        // it becomes true. It already runs in a coroutine and can emit directly.
        LaunchedEffect(key1 = uiState.value.backStatus,
            block = {
                if (uiState.value.backStatus) {
                    navController.popBackStack()
                    EventBus.customPassportID.emit(true)
                }
            })

        // The dialog stays composed for as long as showErrorStatus is true in the collected state.
        if (uiState.value.showErrorStatus) {
            ConfirmAlertDialog(description = uiState.value.errorMessage) {
                viewModel.onEventDispatcher(CustomPassportIntent.Close)
            }
        }

        Surface(color = AlifTheme.colors.background) {
            Scaffold(
                modifier = Modifier
                    .padding(top = ConstantsUtils.statusBarPadding.dp)
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // A tap anywhere on the scaffold not consumed by a child hides the soft
                        // keyboard. The controller may be null, hence the safe call.
                        detectTapGestures(onTap = {
                            keyboardController?.hide()
                        })
                    },
                topBar = {
                    ProfileAppBarView(
                        title = stringResource(id = R.string.identification),
                        onBackClick = {
                            navController.popBackStack()
                            lifecycleOwner.lifecycleScope.launch {
                                EventBus.customPassportID.emit(true)
                            }
                        },
                    )
                },
                contentColor = AlifTheme.colors.background
            ) { paddingValues ->
                CustomPassportIDScreenContent(paddingValues, uiState, viewModel::onEventDispatcher)
            }
        }
    }
}
