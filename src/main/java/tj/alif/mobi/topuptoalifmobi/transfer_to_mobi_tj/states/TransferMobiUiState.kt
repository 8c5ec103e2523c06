/*
 * Mutable UI state with phone input data and a button flag that starts false.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.states

import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

data class TransferMobiUiState(
    var phoneMobiResponseData: InputResponseData = InputResponseData(),
    var enableButton: Boolean = false,
)
