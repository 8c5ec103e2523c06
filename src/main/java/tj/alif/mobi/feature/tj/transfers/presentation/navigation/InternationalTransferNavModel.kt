/*
 * Holds the values passed to the payment step; account, phone number, gate, receive type and title
 * must be given, and the rest have defaults.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.navigation

import tj.alif.mobi.feature.tj.transfers.presentation.state.TransferByFioModel

data class InternationalTransferNavModel(
    val account: String,
    val phoneNumber: String,
    val gate: String,
    val receiveType: String,
    val transferByFioModel: TransferByFioModel? = null,
    val multiCurrency: List<String>? = null,
    val brand: String = "",
    val title: String,
)
