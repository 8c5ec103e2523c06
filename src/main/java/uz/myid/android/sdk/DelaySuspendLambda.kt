/*
 * A suspend function that ignores its Long argument and suspends for one second on every call.
 */
package uz.myid.android.sdk

import kotlinx.coroutines.delay

internal val delayBeforeStart: suspend (Long) -> Unit = {
    delay(1000L)
}
