/*
 * Counts the OTP timer down once per second by lowering the view model's ticks, and stops when the
 * observed ticks state reads zero.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel
import kotlin.time.Duration.Companion.seconds

private class OtpCountdownAction(
    private val viewModel: CardOrderViewModel,
    private val ticksState: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // When the state is already zero, the method returns with no decrement.
        if (ticksState.value == 0) return
        delay(1.seconds)
        while (true) {
            // The loop writes viewModel.ticks but checks ticksState, so it ends only when
            // ticksState reads zero; e.g. starting from 3, decrements happen at about 1, 2 and 3
            // seconds.
            viewModel.ticks.value = viewModel.ticks.value - 1
            if (ticksState.value == 0) break
            delay(1.seconds)
        }
    }

}
