/*
 * Provider object entry whose first four fields may be null, while code, region_code and amount
 * cannot.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class ProviderObjectInfo(
    val kpp: String?,
    val AddressKPP: String?,
    val bic: String?,
    val account: String?,
    val code: String,
    val region_code: String,
    val amount: String,
)
