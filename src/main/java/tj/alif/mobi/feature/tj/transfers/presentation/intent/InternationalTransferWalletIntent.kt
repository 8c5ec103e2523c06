/*
 * Declares the wallet actions as a sealed class rather than an interface, so each subtype calls
 * its no-argument constructor.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.intent

import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

sealed class InternationalTransferWalletIntent {

    data class OnMobiResponseDataChanged(val mobiResponseData: InputResponseData) :
        InternationalTransferWalletIntent()


    data class OnButtonEnabled(val enabled: Boolean) :
        InternationalTransferWalletIntent()

    /**
     * This reset and OnResetBadResponse are payload-free singletons, so each compares equal only
     * to itself.
     */
    object OnResetTextFieldInfoBlock :
        InternationalTransferWalletIntent()

    object OnResetBadResponse :
        InternationalTransferWalletIntent()
}
