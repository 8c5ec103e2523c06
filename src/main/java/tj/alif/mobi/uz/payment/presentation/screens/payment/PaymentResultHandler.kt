/*
 * Handles a Boolean navigation result: a cancel is ignored, while any returned value posts true to
 * EventBus.launchMyId.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import com.ramcosta.composedestinations.result.NavResult

import tj.alif.mobi.core.common.utils.EventBus

internal object PaymentResultHandler : (NavResult<Boolean>) -> Unit {
    override fun invoke(result: NavResult<Boolean>) {
        when (result) {
            NavResult.Canceled -> {
                // nothing to do when the result is cancelled
            }

            is NavResult.Value -> {
                // The carried Boolean is not checked, so a returned false and a returned true both
                // post true.
                EventBus.launchMyId.postValue(true)
            }
        }
    }
}
