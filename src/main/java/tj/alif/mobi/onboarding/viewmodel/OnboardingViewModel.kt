/*
 * This is the contract for the onboarding state holder: intents come in through eventDispatcher
 * and state goes out through uiState.
 */
package tj.alif.mobi.onboarding.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.onboarding.viewmodel.intent.OnboardingIntent
import tj.alif.mobi.onboarding.viewmodel.uistate.OnboardingUiState

interface OnboardingViewModel {
    fun eventDispatcher(intent: OnboardingIntent)

    val uiState: StateFlow<OnboardingUiState>
}
