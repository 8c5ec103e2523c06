/*
 * Passes the phone number and the context to sendMessage whenever it is invoked.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import android.content.Context

import androidx.compose.runtime.State

private class SendMessageAction(
    private val localContext: Context,
    private val phoneNumber: State<String>
) {
    operator fun invoke() {
        // The state is read at call time rather than at construction, so the latest number is the
        // one sent.
        sendMessage(phoneNumber.value, localContext)
    }
}
