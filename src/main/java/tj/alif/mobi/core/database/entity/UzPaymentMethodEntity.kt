/*
 * Defines the Room table uzPaymentMethods, with one row per payment method keyed by its string id.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id, balance and status must be given; optional strings default to empty rather than null,
 * flags to false and positionOrder to 0.
 */
@Entity(tableName = "uzPaymentMethods")
data class UzPaymentMethodEntity(
    @PrimaryKey
    val id: String,
    var balance: String,
    var status: String,
    var maskedNumber: String? = "",
    val method: String? = "",
    val gate: String? = "",
    val accountName: String? = "",
    val currencyCode: String? = "",
    val isBalanceReliable: Boolean = false,
    val isDefault: Boolean = false,
    val needUpdateBalance: Boolean = false,
    val positionOrder: Int = 0,
    val providerMethod: String? = "",
    val isBalanceQueryable: Boolean = false, val cardName: String? = "",
    val accountType: String? = "",
    var cashbackBalance: String? = ""
)
