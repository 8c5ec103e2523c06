package uz.myid.android.sdk

/**
 * The ban countdown that TryAgainAdviceUpdater shows: the time left (in seconds, as formatDuration takes
 * it), whether the countdown has ended (isBlocked: the retry button comes back), and its step
 * (1 ran out, 2 counting, 3 stopped by an error).
 */
data class RetryState(val remainingMillis: Long = 0L, val isBlocked: Boolean = false, val step: Int = 0)
