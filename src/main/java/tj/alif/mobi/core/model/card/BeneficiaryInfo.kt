/*
 * Holds a beneficiary's details as nullable text fields, any of which may be absent.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class BeneficiaryInfo(
    val address: String?,
    val correspondentaccount: String?,
    val name: String?,
    val tin: String?,
    val uin: String?,
    val bik: String?,
    val swift: String?
)
