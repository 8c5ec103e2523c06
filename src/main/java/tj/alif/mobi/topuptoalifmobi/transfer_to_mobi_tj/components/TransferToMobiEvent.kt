/*
 * Sealed event hierarchy, so a when over it can be exhaustive: two data events carry an input
 * value or an enabled flag, and two argumentless resets are singletons.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.components

import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

sealed class TransferToMobiEvent {
    data class OnMobiResponseDataChanged(
        val mobiResponseData: InputResponseData
    ) : TransferToMobiEvent()

    data class OnButtonEnabled(
        val enabled: Boolean
    ) : TransferToMobiEvent()

    object OnResetBadResponse : TransferToMobiEvent()
    object OnResetTextFieldInfoBlock : TransferToMobiEvent()
}
