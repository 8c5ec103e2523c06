package tj.alif.mobi.core.database.entity

/**
 * Only id, balance and status must be supplied; the optional strings default to "" but still
 * accept null.
 */
data class UzPaymentMethodEntity(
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
    val isBalanceQueryable: Boolean = false
)
