/*
 * Sends a message to the phone number held in state, reading its value at click time rather than
 * when the action is built.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import android.content.Context

import androidx.compose.runtime.State

class SendMessageClickAction(
    private val localContext: Context,
    private val phoneNumber: State<String>
) : () -> Unit {
    override fun invoke() {
        sendMessage(phoneNumber.value, localContext)
    }
}
