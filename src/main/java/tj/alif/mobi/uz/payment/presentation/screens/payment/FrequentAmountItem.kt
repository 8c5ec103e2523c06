/*
 * Composable for one frequent-amount row. It reads the item at the index as a string, builds a
 * remembered FrequentAmountClick for it, and renders AmountFrequentItem with that handler.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import tj.alif.mobi.uz.payment.presentation.components.AmountFrequentItem
import tj.alif.mobi.uz.payment.presentation.intents.PaymentAmountIntent

@Composable
private fun LazyItemScope.FrequentAmountItem(
    index: Int,
    items: List<Any?>,
    eventDispatcher: (PaymentAmountIntent) -> Unit
) {
    // Throws ClassCastException if the item is not a String, including when it is null.
    val nextItem = items[index] as String  // Cast from Any? to String

    // Keyed on both inputs, so the handler is rebuilt only when the dispatcher or the item
    // changes; otherwise the same instance is reused across recompositions.
    val onClick = remember(eventDispatcher, nextItem) {
        FrequentAmountClick(
            eventDispatcher = eventDispatcher,
            nextItem = nextItem
        )
    }

    AmountFrequentItem(
        amount = nextItem,
        onClick = onClick
    )
}
