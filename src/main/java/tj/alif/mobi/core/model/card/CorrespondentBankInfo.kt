/*
 * Carries a correspondent bank's name, SWIFT code and address, any of which may be null.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class CorrespondentBankInfo(
        val name: String?,
        val swift: String?,
        val address: String?
)
