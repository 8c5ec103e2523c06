/*
 * Click callback that dispatches a Payment intent carrying the Context captured at construction
 * time.
 */
package tj.alif.mobi.bml.presentation.bml

import android.content.Context
import tj.alif.mobi.bml.presentation.action.MainIntent

class PaymentClickHandler(private val eventDispatcher: (MainIntent) -> Unit, private val context: Context) : () -> Unit {
    override fun invoke() {
        eventDispatcher(MainIntent.Payment(context))
    }
}
