package tj.alif.mobi.core.database.entity

import androidx.annotation.Keep

@Keep
data class TopTransfersEntity(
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
    var type: String = "ACCOUNT"
)
