/*
 * Runs countdowns as coroutines on one IO scope, calling onTick with the time left and then
 * onFinish; cancel stops every countdown launched from the instance.
 */
package tj.alif.mobi.core.common.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownTimer {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    fun startCountdown(
        duration: Long,
        onTick: (Long) -> Unit,
        onFinish: () -> Unit
    ) {
        scope.launch {
            // Reports the remaining time every 3 seconds until it runs out.
            var timeLeftMillis = duration
            // With duration 4000, ticks report 4000 and 1000, and onFinish runs about 6 seconds
            // in; zero or negative duration finishes at once.
            while (timeLeftMillis > 0) {
                onTick(timeLeftMillis)
                delay(3000)
                timeLeftMillis -= 3000
            }
            onFinish()
        }
    }

    fun cancel() {
        job.cancel()
    }
}
