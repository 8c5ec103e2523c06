/*
 * Counts down to a prayer time, passing the time left as a string to a callback once per second.
 * When the count ends, it gets the next time data from the view model, writes its title and
 * formatted time into the prayer state, and then hands the payload, that data and the same
 * callback to the view model's getLeftTime.
 */
package tj.alif.mobi.home.presentation.viewmodels

import android.os.CountDownTimer
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.toTime
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.home.presentation.viewmodels.uistates.PrayTimeState

class LeftTimeTimer(
    private val block: (String) -> Unit,
    private val model: HomeViewModel,
    private val prayTimePayload: PrayTimePayload,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        val timeData = model.getTimeData(prayTimePayload)
        model._prayTimeState.update { uiState ->
            uiState.copy(
                prayTimeTitle = timeData.title,
                prayTime = timeData.time.toTime()
            )
        }
        model.getLeftTime(prayTimePayload, timeData, block)
    }

    override fun onTick(millisUntilFinished: Long) {
        // For example, 3725000 ms gives 3725 s, so hours 1, minutes 2 and seconds 5, sent as
        // -1:02:05. Hours are not wrapped at 24.
        val secondsLeft = millisUntilFinished / 1000

        val minutes = (secondsLeft / 60) % 60
        val hours = (secondsLeft / 60) / 60
        val seconds = secondsLeft % 60

        val min = if (minutes < 10) "0$minutes" else minutes
        val sec = if (seconds < 10) "0$seconds" else seconds

        block("-$hours:$min:$sec")
    }
}
