/*
 * Wraps an amount-input callback so that each typed string reaches the dispatcher as an
 * AmountChanged intent, together with the stored context.
 */
package tj.alif.mobi.bml.presentation.bml

import android.content.Context
import tj.alif.mobi.bml.presentation.action.MainIntent

private class AmountChangedHandler(
    private val eventDispatcher: (MainIntent) -> Unit,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(amount: String) {
        eventDispatcher(MainIntent.AmountChanged(amount, context))
    }
}
