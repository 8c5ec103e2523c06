/*
 * Updates the identification screen's retry advice from a RetryState. When the state is not
 * blocked and time remains, it hides the try-again button and shows a localized countdown with the
 * time in bold. When the state is blocked, it shows a localized "try again now" text, shows the
 * button and sends TimerStopped to the view model. A state that is not blocked and has zero or
 * negative time changes nothing.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class TryAgainAdviceUpdater(private val screen: IdentificationScreen) : suspend (RetryState) -> Unit {
    override suspend operator fun invoke(state: RetryState) {
        if (state.isBlocked.not() && state.remainingMillis > 0L) {

            // The formatted time is used both inside the message and as the part to make bold.
            val timer = JsonDurationUtils.formatDuration(state.remainingMillis)

            with(screen.contentAdvice) {
                buttonTryAgain.hide()

                // Languages "en" and "ru" have their own texts, and every other locale gets the
                // third text.
                adviceThird.setBoldSubstring(
                    when (SdkSettings.locale.language) {
                        "en" -> "You can try again in $timer"
                        "ru" -> "Вы снова можете попробовать через $timer"
                        else -> "$timer dan keyin qayta urinib ko'rishingiz mumkin"
                    },
                    timer
                )
            }
        } else if (state.isBlocked) {
            with(screen.contentAdvice) {
                adviceThird.text = when (SdkSettings.locale.language) {
                    "en" -> "You can try again now"
                    "ru" -> "Вы снова можете попробовать сейчас"
                    else -> "Qayta urinib ko'rishingiz mumkin"
                }
                buttonTryAgain.show()
            }
            // Sent only in the blocked branch, after the advice text and button are updated.
            screen.viewModel.onEvent(TimerStopped.INSTANCE)
        }
    }
}
