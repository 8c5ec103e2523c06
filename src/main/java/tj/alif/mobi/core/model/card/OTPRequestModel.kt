/*
 * Holds one code string, which is empty when no value is given.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class OTPRequestModel(
    val otp: String = "",
)
