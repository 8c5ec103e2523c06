/*
 * Handles a navigation result: any NavResult.Value posts true to EventBus.launchMyId, and a
 * canceled result posts nothing.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import com.ramcosta.composedestinations.result.NavResult

import tj.alif.mobi.core.common.utils.EventBus

private object NavResultHandler : (NavResult<Boolean>) -> Unit {
    override fun invoke(navResult: NavResult<Boolean>) {
        // The Boolean inside the Value is not read, so a false result also triggers the post.
        if (navResult != NavResult.Canceled && navResult is NavResult.Value) {
            EventBus.launchMyId.postValue(true)
        }
    }
}
