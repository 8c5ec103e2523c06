/*
 * Bundles merchant display fields with optional conditions, info and cashback; every field has a
 * default.
 */
package tj.alif.mobi.uz.payment.data.model

import tj.alif.mobi.core.model.bml.BmlCashBackModel
import tj.alif.mobi.core.model.bml.BmlCondition
import tj.alif.mobi.core.model.payment.nobilling.MerchantIkpu

/**
 * Built with no arguments, merchantId is 1 and every other field is empty or null.
 */
data class BmlConditionData(
    val merchantId: Int = 1,
    val name: String = "",
    val legalName: String = "",
    val legalNamePrefix: String = "",
    val image: String = "",
    val rights: List<String> = emptyList(),
    val conditions: List<BmlCondition>? = null,
    val info: MerchantIkpu? = null,
    val cashBack: BmlCashBackModel? = null
)
