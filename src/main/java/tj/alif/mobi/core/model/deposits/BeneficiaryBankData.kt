/*
 * Describes the receiving bank by its codes, accounts and address; every field is nullable, so any
 * may be absent.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class BeneficiaryBankData(val account: String?, val address: String?, val name: String?, val swift: String?,
                               val bic: String?, val inn: String?, val kpp: String?, val beneficiaryAccount: String?,
                               val correspondentAccount: String?)
