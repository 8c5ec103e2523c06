/*
 * Lists the actions the onboarding screen can send: navigation, previous or next playback, changes
 * to onboarding, language, progress and duration, and showing the language sheet.
 */
package tj.alif.mobi.onboarding.viewmodel.intent

sealed interface OnboardingIntent {
    object NavigateHome : OnboardingIntent
    object PlayPrevious : OnboardingIntent
    object PlayNext : OnboardingIntent
    data class ChangeOnboarding(val changeProgress: Boolean = true) : OnboardingIntent
    data class ChangeLanguage(val value: String) : OnboardingIntent
    data class ChangeProgress(val value: Float) : OnboardingIntent
    data class ChangeDuration(val value: Long) : OnboardingIntent
    data class OpenLanguageBottomSheet(val value: Boolean) : OnboardingIntent
}
