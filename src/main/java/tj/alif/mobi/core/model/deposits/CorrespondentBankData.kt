/*
 * Holds a correspondent bank's account, address, name, SWIFT and BIC, each possibly null.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class CorrespondentBankData(
    val account: String?,
    val address: String?,
    val name: String?,
    val swift: String?,
    val bic: String?
)
