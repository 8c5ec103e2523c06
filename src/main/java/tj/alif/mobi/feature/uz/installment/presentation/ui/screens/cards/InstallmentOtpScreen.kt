/*
 * Shows a one-time-code entry step inside a scaffold and connects it to an OTP view model. The
 * view model's uiState is collected once, and that same State object feeds both the visible
 * OtpSection and InstallmentOtpNavigation, so both see every update. User input goes back as
 * OtpIntent values through model::eventDispatcher. Back actions call the DestinationsNavigator
 * directly, while resultNavigator is passed only to InstallmentOtpNavigation.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.cards.add_card.OtpSection
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.InstallmentOtpViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.InstallmentOtpViewModelImpl

/**
 * Because model comes first and has a default, callers that leave it out must pass navigator and
 * resultNavigator by name.
 */
@Composable
fun InstallmentOtpScreen(
    model: InstallmentOtpViewModel = hiltViewModel<InstallmentOtpViewModelImpl>(),
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<Boolean>
) {
    // Collection pauses while the lifecycle is below STARTED, so no state changes arrive while the
    // screen is in the background.
    val state = model.uiState.collectAsStateWithLifecycle()

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundHome)
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        topBar = {
            ProfileAppBarView(
                elevation = 0.dp,
                title = "",
                onBackClick = { navigator.popBackStack() }
            )
        },
        containerColor = AlifTheme.colors.backgroundHome,
        content = { values ->
            InstallmentOtpScreenContent(
                values = values,
                state = state,
                navigator = navigator,
                onEventDispatcher = model::eventDispatcher
            )
        }
    )

    // Composed beside the Scaffold, not inside its content, and given the same state and
    // dispatcher as the visible section.
    InstallmentOtpNavigation(
        uiState = state,
        navigator = navigator,
        resultNavigator = resultNavigator,
        onEventDispatcher = model::eventDispatcher
    )
}

@Composable
private fun InstallmentOtpScreenContent(
    values: PaddingValues,
    state: State<OtpUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (OtpIntent) -> Unit,
) {
    Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(values),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

        // Reading state.value here ties this Column scope to the loading flag, while OtpSection
        // still gets the whole State and reads its other fields itself.
        val loading = state.value.loading
        OtpSection(
            otpUiState = state,
            hasLoading = loading,
            eventDispatcher = onEventDispatcher,
            onClickBack = { navigator.navigateUp() }
        )
    }
}
