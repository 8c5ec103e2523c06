/*
 * Holds a card, its index and a context, and on invocation sends them in a ChangePaymentMethod
 * intent, the same intent ChangePaymentMethodClick builds.
 */
package tj.alif.mobi.bml.presentation.bml

import android.content.Context
import tj.alif.mobi.bml.presentation.action.MainIntent
import tj.alif.mobi.core.model.card.CardData

internal class ChangePaymentMethodSelect(
    private val eventDispatcher: (MainIntent) -> Unit,
    private val item: CardData,
    private val index: Int,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(MainIntent.ChangePaymentMethod(item, index, context))
    }
}
