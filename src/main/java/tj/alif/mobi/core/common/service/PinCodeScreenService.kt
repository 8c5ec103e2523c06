/*
 * Keeps a three-minute countdown running in the background: each start command resets the shared
 * backgroundTimerMilliseconds and launches a countdown that writes the time left into it. When the
 * newest countdown ends, it zeroes the value and broadcasts GlobalAction.TIMER to this app.
 */
package tj.alif.mobi.core.common.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import tj.alif.mobi.core.model.enums.GlobalAction

class PinCodeScreenService : Service() {
    private val timerJob = CountdownTimer()

    /**
     * Each start increments this, and callbacks compare it with the value they captured. It is
     * volatile because those callbacks run on IO threads.
     */
    @Volatile
    private var countdownGeneration = 0

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        timerJob.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startTimer()
        // START_STICKY asks the system to recreate a killed service, which calls onStartCommand
        // again and restarts the countdown.
        return START_STICKY
    }

    private fun startTimer() {
        backgroundTimerMilliseconds = 0L
        val generation = ++countdownGeneration

        // Three minutes, reported every 3 seconds. Each start command launches another countdown,
        // only the latest one reports, and onDestroy cancels them all.
        timerJob.startCountdown(
            duration = 180000L,
            onTick = { millisUntilFinished ->
                if (generation == countdownGeneration) {
                    backgroundTimerMilliseconds = millisUntilFinished
                }
            },
            onFinish = {
                if (generation != countdownGeneration) return@startCountdown
                backgroundTimerMilliseconds = 0L
                sendBroadcast(Intent().apply {
                    action = GlobalAction.TIMER.value
                    setPackage(applicationContext.packageName)
                })
            }
        )
    }
}
