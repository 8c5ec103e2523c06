/*
 * Carries a merchant's details and its list of BmlCondition entries as parsed by Moshi, with every
 * field nullable so a missing key yields null.
 */
package tj.alif.mobi.core.model.bml

import androidx.annotation.Keep

import com.squareup.moshi.Json

import tj.alif.mobi.core.model.payment.nobilling.MerchantIkpu

@Keep
data class BmlConditionResponse(
    @Json(name = "merchant_id")
    val merchantId: Int?,
    val name: String?,
    @Json(name = "legal_name")
    val localName: String?,
    @Json(name = "legal_name_prefix")
    val legalNamePrefix: String?,
    val pic: String?,
    val rights: List<String>?,
    val condition: List<BmlCondition>?,
    @Json(name = "merchant_ikpu")
    val merchantInfo: MerchantIkpu?,
    val cashBackModel: BmlCashBackModel?
)
