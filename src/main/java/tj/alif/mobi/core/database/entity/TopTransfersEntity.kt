/*
 * Describes one row of the topTransfers Room table: a saved transfer destination with its amount
 * and provider details, keyed by an id the caller supplies, with type defaulting to "ACCOUNT".
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep

/**
 * Keeps the class from being stripped or renamed by code shrinking.
 */
@Keep
@Entity(tableName = "topTransfers")
data class TopTransfersEntity(
    @PrimaryKey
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
