/*
 * Holds the merchant addresses as a list that may itself be null.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentMerchantAddressPayload(
    val data: List<InstallmentMerchantAddress>?,
)
