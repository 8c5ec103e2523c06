/*
 * Like BankInfo but every field is nullable, INN and KPP are absent, and it is not Parcelable.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class BeneficiaryBankInfo(
    val address: String?,
    val bik: String?,
    val correspondentaccount: String?,
    val name: String?,
    val swift: String?
) {

}
