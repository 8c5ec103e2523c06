/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread; cancelling the
 * coroutine ends the wait early.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import kotlinx.coroutines.delay

internal suspend inline fun awaitHalfSecond() {
    delay(500)
}
