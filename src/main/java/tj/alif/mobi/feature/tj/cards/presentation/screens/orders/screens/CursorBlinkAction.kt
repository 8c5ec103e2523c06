/*
 * Performs one blink step of a text cursor: it waits 350 ms, then passes the toggled symbol to the
 * setter.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class CursorBlinkAction(
    private val cursorSymbol: String,
    private val setCursorSymbol: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val cSymbol = cursorSymbol
        delay(350L)
        // An empty symbol becomes "|", and any other value, including "|", becomes empty.
        setCursorSymbol(
            if (cSymbol.isEmpty()) "|" else ""
        )
    }

}
