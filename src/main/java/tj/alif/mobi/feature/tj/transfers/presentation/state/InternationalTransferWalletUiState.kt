/*
 * Holds wallet screen state: whether the button is enabled (false by default) and the phone
 * input's response data.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.state

import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

data class InternationalTransferWalletUiState(
    val enableButton: Boolean = false,
    var phoneMobiResponseData: InputResponseData = InputResponseData(),
)
