/*
 * Holds one immutable snapshot of the onboarding screen, with its loading flag, its payload list
 * with the current item and index, language choices, bottom-sheet visibility and progress values.
 */
package tj.alif.mobi.onboarding.viewmodel.uistate

import java.util.ArrayList

import tj.alif.mobi.core.model.common.LanguageData
import tj.alif.mobi.core.model.onboarding.OnboardingPayload

/**
 * Defaults describe the state before any payload is chosen: loading is true, there is no current
 * payload, the index is -1 and progress starts just above zero.
 */
data class OnboardingUiState(
    val loading: Boolean = true,
    val onboarding: List<OnboardingPayload> = emptyList(),
    val currentOnboarding: OnboardingPayload? = null,
    val indexOnboarding: Int = -1,

    val language: String = "uz",
    val languages: List<LanguageData> = ArrayList(),
    val openLanguageBottomSheet: Boolean = false,
    val duration: Long = 0L,
    val currentProgress: Float = 0.001f
)
