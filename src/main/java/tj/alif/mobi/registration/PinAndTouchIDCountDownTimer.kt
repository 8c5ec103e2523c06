/*
 * Counts down a PIN lockout in one-second ticks and shows the time left in the fragment's PIN
 * error message. When time runs out it clears the message and the entered PIN, sets loginCounter
 * to 2 and resets PIN entry.
 */
package tj.alif.mobi.registration

import android.os.CountDownTimer
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.PreferenceHelper

import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginCounter
class PinAndTouchIDCountDownTimer(startTime: Long, private val fragment: PinAndTouchIDFragment
) : CountDownTimer(startTime, 1000) {

    override fun onFinish() {
        fragment.binding.pinErrorMessage.text = ""
        fragment.viewModel.pin.value = ""
        fragment.defaultPrefs.loginCounter = 2
        fragment.resetPin()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Example: 125000 ms left gives 125 seconds, which is shown as 2 minutes and 5 seconds.
        val totalSeconds = millisUntilFinished / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        fragment.binding.pinErrorMessage.text = fragment.getString(R.string.pin_incorrect_blocked_minutes, minutes,seconds)
    }
}
