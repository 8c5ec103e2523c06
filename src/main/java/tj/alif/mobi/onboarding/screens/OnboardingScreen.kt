/*
 * Renders onboarding from one UI state: a logo animation while loading, otherwise a media layer
 * with an indicator, title and language column drawn over it, plus a language bottom sheet while
 * its flag is set. OnboardingScreen gets the view model (Hilt by default), collects its uiState
 * with lifecycle awareness and passes the view model's eventDispatcher for in-screen intents. The
 * caller's navigationDispatcher reaches only the language section.
 */
package tj.alif.mobi.onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tj.alif.mobi.core.ui.components.lottie.LottieAnimationSection
import tj.alif.mobi.onboarding.R
import tj.alif.mobi.onboarding.bottomsheets.LanguageBottomSheetContent
import tj.alif.mobi.onboarding.components.IndicatorSection
import tj.alif.mobi.onboarding.components.OnBoardingMediaSection
import tj.alif.mobi.onboarding.components.OnboardingLanguageSection
import tj.alif.mobi.onboarding.components.OnboardingTitleSection
import tj.alif.mobi.onboarding.viewmodel.OnboardingViewModel
import tj.alif.mobi.onboarding.viewmodel.OnboardingViewModelImpl
import tj.alif.mobi.onboarding.viewmodel.intent.OnboardingIntent
import tj.alif.mobi.onboarding.viewmodel.uistate.OnboardingUiState

/**
 * The State itself is passed down, so each section reads uiState.value when it recomposes; the
 * with block reads loading and openLanguageBottomSheet from the current value.
 */
@Composable
fun OnboardingContent(
    uiState: State<OnboardingUiState>,
    eventDispatcher: (OnboardingIntent) -> Unit,
    navigationDispatcher: (OnboardingIntent) -> Unit,
) = with(uiState.value) {
    // Closing the sheet sends OpenLanguageBottomSheet(false) through eventDispatcher, so the flag
    // is cleared by the view model rather than locally.
    if (openLanguageBottomSheet) LanguageBottomSheetContent(
        uiState = uiState,
        eventDispatcher = eventDispatcher,
        onDismiss = { eventDispatcher(OnboardingIntent.OpenLanguageBottomSheet(false)) }
    )
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        // While loading, only the 56dp playing logo is shown and no other section is composed.
        if (loading) LottieAnimationSection(
            Modifier.size(56.dp),
            R.raw.mobi_logo_loader,
            isPlaying = true,
        )
        else {
            // Drawn first inside the Box, so the column below is stacked over the media.
            OnBoardingMediaSection(
                uiState = uiState,
                eventDispatcher = eventDispatcher,
            )
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxSize()
            ) {
                IndicatorSection(
                    uiState = uiState, eventDispatcher = eventDispatcher
                )
                Spacer(modifier = Modifier.height(56.dp))
                OnboardingTitleSection(
                    uiState = uiState, eventDispatcher = eventDispatcher
                )
                // The weighted spacer takes all leftover height, pushing the language section to
                // the bottom.
                Spacer(modifier = Modifier.weight(1f))
                // The third argument is passed positionally.
                OnboardingLanguageSection(
                    uiState = uiState, eventDispatcher = eventDispatcher,
                    navigationDispatcher
                )
            }
        }

    }
}

@Composable
fun OnboardingScreen(
    model: OnboardingViewModel = hiltViewModel<OnboardingViewModelImpl>(),
    navigationDispatcher: (OnboardingIntent) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so the state keeps its last value
    // until collection resumes.
    OnboardingContent(
        model.uiState.collectAsStateWithLifecycle(),
        model::eventDispatcher,
        navigationDispatcher
    )
}
