/*
 * Wraps one optional banner image string in an immutable data class.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class InstallmentResponse(
    val bannerImg: String?
)
