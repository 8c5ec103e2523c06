/*
 * Every field is nullable but defaults to zero or an empty string.
 */
package tj.alif.mobi.core.model.withdrawalscash

data class WithdrawalsTariff(
    val commission: Double? = 0.0,
    val limit: Int? = 0,
    val currency: String? = "",
    val depositType: String? = ""
)
