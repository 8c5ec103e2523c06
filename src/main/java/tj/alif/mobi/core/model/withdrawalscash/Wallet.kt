/*
 * Moshi model of the wallet as a withdrawal source, which can be turned into a tariff or into a
 * cash account for the account list.
 */
package tj.alif.mobi.core.model.withdrawalscash

import androidx.annotation.Keep
import com.squareup.moshi.Json
import tj.alif.mobi.core.model.cashout.CashAccount
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate

@Keep
data class Wallet(
    @Json(name = "balance")  val balance: String? = "",
    @Json(name = "phone")   val phone: String? = "",
    val commission: Double? = 0.0,
    val limit: Int? = 0
) {
    /**
     * Commission is passed on as is, even when null, while a null limit becomes 0.
     */
    fun toTariff(): WithdrawalsTariff = WithdrawalsTariff(
        commission = commission,
        limit = limit ?: 0
    )

    /**
     * Builds a cash_register withdrawal with the phone as the source account and an empty name; a
     * null phone or balance becomes an empty string.
     */
    fun toWithdrawalsAccount(): CashAccount {
        return CashAccount(
            withdrawalsType = "cash_register",
            sourceAccount = phone ?: "",
            sourceAccountType = AccountType.WALLET.value,
            sourceAccountGate = Gate.WALLET.type,
            name = "",
            balance = balance ?: ""
        )
    }
}
