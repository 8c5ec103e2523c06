/*
 * Counts down to a Ramadan time in one-second ticks and writes the remaining time as text into the
 * view model's ramadan time state. When the count ends, it may remove the first entry from the
 * shared ramadanTimeData list, then passes that same list to showRamadanTime.
 */
package tj.alif.mobi.home.presentation.viewmodels

import android.os.CountDownTimer
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import tj.alif.core.common.RamadanTimeData
import tj.alif.mobi.home.presentation.viewmodels.uistates.RamadanTimeUiState

class RamadanCountDownTimer(
    private val homeViewModel: HomeViewModel,
    private val isIftar: Boolean,
    private val currentDayOfYear: Int,
    private val currentDate: Int,
    private val suhur: LocalDateTime,
    private val currentTimeHour: Int,
    private val currentTimeMinutes: Int,
    private val ramadanTimeData: ArrayList<RamadanTimeData?>,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // For example, 3725000 ms gives sec 3725, minutes 62, hour 1, minutes 2 and seconds 5, so
        // the output is "-1:02:05". Hours are not zero-padded.
        val sec = millisUntilFinished / 1000
        val s = 60
        var minutes = sec / s
        val hour: Long
        if (minutes >= 60) {
            hour = minutes / s
            minutes %= s
        } else {
            hour = 0L
        }

        val seconds = sec % s
        val minutesString = if (minutes < 10) "0$minutes" else minutes
        val secondsString = if (seconds < 10) "0$seconds" else seconds
        val output = "-$hour:$minutesString:$secondsString"
        homeViewModel._ramadanTimeState.update {
            it.copy(leftTime = output)
        }
    }

    /**
     * Because && binds tighter than ||, isIftar alone is enough to remove the entry.
     */
    override fun onFinish() {
        // Drop the current entry once iftar has passed, or once today's suhur time is behind us
        if (isIftar || currentDayOfYear == currentDate && (suhur.hour < currentTimeHour ||
                    suhur.hour == currentTimeHour && suhur.minute < currentTimeMinutes)
        ) {
            // This throws NoSuchElementException if the list is empty.
            ramadanTimeData.removeFirst()
        }
        homeViewModel.showRamadanTime(ramadanTimeData)
    }
}
