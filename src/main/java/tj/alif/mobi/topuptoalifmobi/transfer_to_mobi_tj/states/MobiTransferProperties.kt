/*
 * Optional account details, and only contactThumbUrl can change after construction.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.states

data class MobiTransferProperties(
    val account: String? = null,
    val walletHolderName: String? = null,
    var contactThumbUrl: String? = null
)
