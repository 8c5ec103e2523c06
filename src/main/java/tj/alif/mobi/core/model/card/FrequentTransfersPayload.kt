package tj.alif.mobi.core.model.card

import androidx.annotation.Keep
import tj.alif.mobi.core.model.transfer.Params

/**
 * A frequent (top) transfer as the server sends it. The cached TopTransfersEntity and the UI's
 * FrequentTransferData are made from it by a Gson round trip, so the field names must match
 * theirs.
 */
@Keep
data class FrequentTransfersPayload(
    val id: Int,
    val destAccount: String,
    val destAccountName: String,
    val destAccountDisplayName: String,
    val destAccountType: String,
    val destAccountGate: String,
    val destAccountAddressMethod: String,
    var amount: String,
    var providerID: Int,
    var providerFuncPrefix: String,
    var type: String = "ACCOUNT",
    val params: Params? = null,
    val color: String? = null,
    val lineID: String? = "",
)
